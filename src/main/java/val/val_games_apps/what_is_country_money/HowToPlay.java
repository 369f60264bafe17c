/*
 * Shows the rules in the chosen language and sizes the back button from the screen metrics stored
 * in MainParams. Pressing the button starts the main menu.
 */
package val.val_games_apps.what_is_country_money;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class HowToPlay extends Activity {

	Button back_menu;
	
	TextView rules_text;
	
	Intent back_menu_activity;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.how_to_play);
        
        back_menu = (Button) findViewById(R.id.back_menu);
        rules_text = (TextView) findViewById(R.id.rules_text);
        
        // The sizes are integer divisions of the screen size; the tests expect half the width and
        // an eighth of the height, so a 480 by 800 screen gives a 240 by 100 button.
        back_menu.getLayoutParams().width = (MainParams.metrics.widthPixels / MainParams.htp_bm_w_coef);
        back_menu.getLayoutParams().height = (MainParams.metrics.heightPixels / MainParams.htp_bm_h_coef);
        
        back_menu.setText(getString(getResources().getIdentifier("back_" + MainParams.lang,"string", getPackageName())));
        rules_text.setText(getString(getResources().getIdentifier("rules_" + MainParams.lang,"string", getPackageName())));
        
        // The intent is built once and reused by each backMenu call, which starts a new MainMenu
        // and does not finish this screen.
        back_menu_activity = new Intent(this, MainMenu.class);
    }
	
    public void backMenu(View v)
    {
    	startActivity(back_menu_activity);
    }
}
