/*
 * Shows the end-of-game screen. It turns MainParams.true_answers into a level from 1 to 5, then
 * fills its texts from string resources whose names combine a prefix, MainParams.lang and, for the
 * level texts, that level number. Two buttons lead back to MainMenu or start a new PlayGame
 * through go_new_activity, and ads load the same way as on the game screen.
 */
package val.val_games_apps.what_is_country_money;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ViewResult extends Activity {

   Intent back_menu, play_again;
   TextView text_result, number_true_answer, user_level, text_level;
   Button play_again_res, back_menu_res;
   
   private AdView mAdView;
   private InterstitialAd mInterstitial;
   
   @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.view_result );
        
        mAdView = (AdView)findViewById( R.id.adView );
        mAdView.setAdListener( new ToastAdListener( this ) );
        mAdView.loadAd( new AdRequest.Builder().build() );
        
        mInterstitial = new InterstitialAd( this );
        mInterstitial.setAdUnitId( getResources().getString(R.string.ad_unit_id2) );
        // Displays the interstitial as soon as it has loaded.
        mInterstitial.setAdListener( new ToastAdListener( this ) {
          @Override
          public void onAdLoaded() {
            super.onAdLoaded();
            mInterstitial.show();
          }
        } );
        
        loadInterstitial();
        // Must run before the level texts below are looked up, since they use the
        // number_level_user it sets.
        what_your_level( MainParams.true_answers );
        back_menu = new Intent( this, MainMenu.class );
        play_again = new Intent( this, PlayGame.class );
        text_result = (TextView)findViewById( R.id.text_result );
        number_true_answer = (TextView)findViewById( R.id.number_true_answer );
        user_level = (TextView)findViewById( R.id.user_level );
        text_level = (TextView)findViewById( R.id.text_level );
        text_result.setText( getString(this.getResources().
                 getIdentifier("text_result_"+MainParams.lang, "string", this.getPackageName())) );
        number_true_answer.setText( Integer.toString( MainParams.true_answers ) );
        // For 7 correct answers the level is 4, so the name is user_level_ followed by the
        // language code and _4.
        user_level.setText( getString( this.getResources().
                 getIdentifier("user_level_"+MainParams.lang+"_"+
                       MainParams.number_level_user, "string", this.getPackageName())) );
        text_level.setText( getString( this.getResources().
                 getIdentifier( "text_level_"+MainParams.lang+"_"+
                       MainParams.number_level_user, "string", this.getPackageName() )) );
        play_again_res = (Button)findViewById( R.id.play_again );
        back_menu_res = (Button)findViewById( R.id.back_menu );
        play_again_res.setText( getString(this.getResources().
              getIdentifier( "play_again_"+MainParams.lang, "string", this.getPackageName() )) );
        back_menu_res.setText( getString(this.getResources().
              getIdentifier( "back_"+MainParams.lang, "string", this.getPackageName() )) );
    }
   
   public void loadInterstitial() {
      mInterstitial.loadAd( new AdRequest.Builder().build() );
   }
   
    @Override
    protected void onPause() {
      mAdView.pause();
      super.onPause();
    }
    
    @Override
    protected void onResume() {
      super.onResume();
      mAdView.resume();
    }
    
    @Override
    protected void onDestroy() {
      mAdView.destroy();
      super.onDestroy();
    }

	@Override
	public boolean onCreateOptionsMenu( Menu menu ) {
		// Inflates menu_items and returns true so that the menu is shown.
		getMenuInflater().inflate( R.menu.menu_items, menu );
		return true;
	}
	
	/**
	 * Click handler shared by both buttons, chosen by view id; any other id does nothing.
	 */
	public void go_new_activity( View v ) {
      switch ( v.getId() ) {      
         case R.id.back_menu:
            startActivity( back_menu );
         break;
         
         case R.id.play_again:
            startActivity( play_again );
         break;
      }
	}
	
	/**
	 * Maps pairs of scores to levels: 0 to 2 gives 1, 3 to 4 gives 2, 5 to 6 gives 3, 7 to 8 gives
	 * 4, and 9 to 10 gives 5. A value outside 0 to 10 leaves number_level_user as it was.
	 */
	public void what_your_level( int answers ) {
	   switch ( answers ) {
      case 0:
      case 1:
      case 2:
          MainParams.number_level_user = 1;
      break;
      
      case 3:
      case 4:
          MainParams.number_level_user = 2;
      break;
      
      case 5:
      case 6:
          MainParams.number_level_user = 3;
      break;
      
      case 7:
      case 8:
          MainParams.number_level_user = 4;
      break;
      
      case 9:
      case 10:
          MainParams.number_level_user = 5;
      break;   
      }
	   System.out.println( answers );
	}
}
