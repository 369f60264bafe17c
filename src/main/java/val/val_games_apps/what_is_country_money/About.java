/*
 * Shows the About screen, filling its text view with the string resource whose name is about_text_
 * followed by the language code held in MainParams.lang.
 */
package val.val_games_apps.what_is_country_money;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class About extends Activity {

	TextView about_text;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        
        about_text = (TextView) findViewById(R.id.about_text);
        // The id is looked up by name at run time, so each language code needs its own about_text_
        // string; with lang "ukr" this reads about_text_ukr.
        about_text.setText(getString(getResources().getIdentifier("about_text_" + MainParams.lang,"string", getPackageName())));
    }
}
