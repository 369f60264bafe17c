/*
 * Settings screen with two spinners, one for the interface language and one for turning music on
 * or off. Picking a new value writes it to MainParams and starts a fresh Options activity. That
 * new screen reads the updated state, so its labels appear in the new language and the music
 * service is started or stopped. The back button returns to the main menu by starting a new
 * MainMenu activity.
 */
package val.val_games_apps.what_is_country_money;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

public class Options extends Activity {
	
	/**
	 * The order must match the indexes stored in spiner_lang_select: 0 rus, 1 eng, 2 ukr.
	 */
	String[] lang_spiner = {"Русский", "English", "Українська"};
	/**
	 * The position equals MainParams.mus_off: 0 on, 1 off.
	 */
	String[] music_spiner = {"On", "Off"};
	
	Button back_menu;
	
	Intent change_lang, back_menu_activity;
	
	TextView lang_text, music_text; 

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.options);
        
        
        ArrayAdapter<String> lang_spiner_adapter = new ArrayAdapter<String>(this, 
                android.R.layout.simple_spinner_item, lang_spiner);
    	       
        lang_spiner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        
        final Spinner spinner_lang = (Spinner) findViewById(R.id.lang_select);
        spinner_lang.setAdapter(lang_spiner_adapter);
        
        ArrayAdapter<String> music_spiner_adapter = new ArrayAdapter<String>(this, 
                android.R.layout.simple_spinner_item, music_spiner);
    	       
        music_spiner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        
        final Spinner spinner_music = (Spinner) findViewById(R.id.music_on_off);
        spinner_music.setAdapter(music_spiner_adapter);
        
        // Targets this same class, so starting it shows a fresh Options screen built from the new
        // settings.
        change_lang = new Intent(this, Options.class);
        
        // Selections are set from the stored state before the listeners are attached. A spinner
        // reports its initial selection once it is laid out, and the checks below then find no
        // change and skip the restart.
        spinner_lang.setSelection(MainParams.spiner_lang_select);
        spinner_music.setSelection(MainParams.mus_off);
        
        if(MainParams.mus_off == 0)   
            startService(new Intent(this, MusicParams.class));
          if(MainParams.mus_off == 1)   
            stopService(new Intent(this, MusicParams.class));

      spinner_lang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
     		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
     			
     			// Only a language different from the current one updates state and restarts the
     			// screen; e.g. choosing position 1 while lang is "eng" does nothing.
     			switch (position){
     			case 0:
     				if(MainParams.lang != "rus"){
         				MainParams.lang = "rus";
         				MainParams.spiner_lang_select = 0;
         				startActivity(change_lang);
     			}
     				break;
     			case 1:
     				if(MainParams.lang != "eng"){
         				MainParams.lang = "eng";
         				MainParams.spiner_lang_select = 1;
         				startActivity(change_lang);
     			}
     				break;
     			case 2:
     				if(MainParams.lang != "ukr"){
         				MainParams.lang = "ukr";
         				MainParams.spiner_lang_select = 2;
         				startActivity(change_lang);
     			}
     				break;
     			}
     		};
      	public void onNothingSelected(AdapterView<?> parent) {          
      	}});
		
      spinner_music.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
       		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
       			
       			// Music follows the same pattern: a changed position updates mus_off and restarts
       			// the screen, whose onCreate then starts or stops the service.
       			switch (position){
       			case 0:
       				if(MainParams.mus_off != 0){
           				MainParams.mus_off = 0;
           				startActivity(change_lang);
       			}
       				break;
       			case 1:
       				if(MainParams.mus_off != 1){
           				MainParams.mus_off = 1;
           				startActivity(change_lang);
       			}
       				break;
       			}
       		};
        	public void onNothingSelected(AdapterView<?> parent) {          
        	}});
        
        back_menu = (Button) findViewById(R.id.back_menu);
        back_menu_activity = new Intent(this, MainMenu.class);       
        lang_text = (TextView) findViewById(R.id.lang_text);
        music_text = (TextView) findViewById(R.id.music_text);
        
        // Texts are resolved by name using the current language suffix, e.g. "back_ukr".
        back_menu.setText(getString(getResources().getIdentifier("back_" + MainParams.lang,"string", getPackageName())));
        lang_text.setText(getString(getResources().getIdentifier("select_lang_" + MainParams.lang,"string", getPackageName())));
        music_text.setText(getString(getResources().getIdentifier("music_" + MainParams.lang,"string", getPackageName())));
    }
		
		
    /**
     * Opens a new main menu activity instead of finishing this one.
     */
    public void backMenu(View v)
    {
    	startActivity(back_menu_activity);
    }
}
