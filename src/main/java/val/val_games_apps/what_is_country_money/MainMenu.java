/*
 * Main menu screen that loads a banner ad, sizes and labels four buttons from the shared
 * MainParams state, and routes taps to the game, instructions, options or about screens. The
 * banner follows the activity's lifecycle through onPause, onResume and onDestroy. Each time the
 * screen is created, music is started or stopped according to the shared mus_off flag.
 */
package val.val_games_apps.what_is_country_money;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainMenu extends Activity {

	Button play, instructions, options, about;
	
	Intent go_play, go_instructions, go_options, go_about;
	
	private AdView mAdView;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu);
        
        mAdView = (AdView) findViewById(R.id.adView);
        mAdView.setAdListener(new ToastAdListener(this));

        
        // An empty builder requests an ad with no extra targeting.
        AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
        
        play = (Button) findViewById(R.id.play);
        instructions = (Button) findViewById(R.id.instructions);
        options = (Button) findViewById(R.id.options);
        about = (Button) findViewById(R.id.about);
        
        // All four buttons share one size: on a 1080x1920 screen the width is 1080/2 = 540 px and
        // the height is 1920/8 = 240 px.
        play.getLayoutParams().width = (MainParams.metrics.widthPixels / MainParams.mm_b_all__w_coef);
        instructions.getLayoutParams().width = (MainParams.metrics.widthPixels / MainParams.mm_b_all__w_coef);
        options.getLayoutParams().width = (MainParams.metrics.widthPixels / MainParams.mm_b_all__w_coef);
        about.getLayoutParams().width = (MainParams.metrics.widthPixels / MainParams.mm_b_all__w_coef);
        
        play.getLayoutParams().height = (MainParams.metrics.heightPixels / MainParams.mm_b_all__h_coef);
        instructions.getLayoutParams().height = (MainParams.metrics.heightPixels / MainParams.mm_b_all__h_coef);
        options.getLayoutParams().height = (MainParams.metrics.heightPixels / MainParams.mm_b_all__h_coef);
        about.getLayoutParams().height = (MainParams.metrics.heightPixels / MainParams.mm_b_all__h_coef);
        
        // Labels are looked up by resource name, e.g. "play_eng". MainParams.lang must already be
        // set, because an unknown name gives identifier 0 and getString then throws.
        play.setText(getString(getResources().getIdentifier("play_" + MainParams.lang,"string", getPackageName())));
        instructions.setText(getString(getResources().getIdentifier("instructions_" + MainParams.lang,"string", getPackageName())));
        options.setText(getString(getResources().getIdentifier("options_" + MainParams.lang,"string", getPackageName())));
        about.setText(getString(getResources().getIdentifier("about_" + MainParams.lang,"string", getPackageName())));
        
        go_play = new Intent (this, PlayGame.class);
        go_instructions = new Intent (this, HowToPlay.class);
        go_options = new Intent (this, Options.class);
        go_about = new Intent (this, About.class);
        
        // mus_off is 0 for music on and 1 for off, the same as the music spinner position in
        // Options. Starting a service that is already running does not create a second copy.
        if(MainParams.mus_off == 0)   
            startService(new Intent(this, MusicParams.class));
          if(MainParams.mus_off == 1)   
            stopService(new Intent(this, MusicParams.class));
    }
	
	/**
	 * The ad is paused before the superclass call and resumed after it, so the banner stays idle
	 * while the screen is hidden.
	 */
	protected void onPause() {
	    mAdView.pause();
	    super.onPause();
	}

	protected void onResume() {
	    super.onResume();
	    mAdView.resume();
	}
	
	protected void onDestroy() {
	    mAdView.destroy();
	    super.onDestroy();
	}
	
    /**
     * Shared click handler for the four buttons, dispatched on view id; the intents were built
     * once in onCreate.
     */
    public void go_next_activity(View v)
    {
    	switch(v.getId()){
    	case R.id.play:
    		startActivity(go_play);
    		break;
    	case R.id.about:
    		startActivity(go_about);
    		break;
    	case R.id.instructions:
    		startActivity(go_instructions);
    		break;
    	case R.id.options:
    		startActivity(go_options);
    		break;
    	}
    }
    
    /**
     * Back does not finish this activity: it stops the music and sends the user to the home
     * screen, leaving this activity in its task.
     */
    public void onBackPressed(){
    	stopService(new Intent(this, MusicParams.class));
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
