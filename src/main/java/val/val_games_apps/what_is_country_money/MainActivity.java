/*
 * Lets the user pick one of three interface languages and opens the main menu. The choice is
 * stored in the shared MainParams statics as a language code and a spinner index. It also fills
 * the shared display metrics that later screens use to size their buttons.
 */
package val.val_games_apps.what_is_country_money;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity {

    Button btn_eng, btn_rus, btn_ukr;
	
    Intent go_menu;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        
    	btn_rus = (Button) findViewById(R.id.btn_rus);
        btn_eng = (Button) findViewById(R.id.btn_eng);
        btn_ukr = (Button) findViewById(R.id.btn_ukr);
        
        // This must run before MainMenu opens, because MainMenu reads MainParams.metrics without
        // filling it again.
        getWindowManager().getDefaultDisplay().getMetrics(MainParams.metrics);
        
        // The coefficients are integer divisors: on a 1080x1920 screen each button gets 1920/6 =
        // 320 px of height and 1080/2 = 540 px of width.
        btn_rus.getLayoutParams().height = (MainParams.metrics.heightPixels / MainParams.ma_b_l__h_coef);
        btn_eng.getLayoutParams().height = (MainParams.metrics.heightPixels / MainParams.ma_b_l__h_coef);
        btn_ukr.getLayoutParams().height = (MainParams.metrics.heightPixels / MainParams.ma_b_l__h_coef);
        
        btn_rus.getLayoutParams().width = (MainParams.metrics.widthPixels / MainParams.ma_b_l__w_coef);
        btn_eng.getLayoutParams().width = (MainParams.metrics.widthPixels / MainParams.ma_b_l__w_coef);
        btn_ukr.getLayoutParams().width = (MainParams.metrics.widthPixels / MainParams.ma_b_l__w_coef);
        
        go_menu = new Intent(this, MainMenu.class);
    }
	
    /**
     * The index stored beside each code matches the order of the language spinner in Options, so
     * that spinner opens on the current language.
     */
    public void onSelectLang(View v){
    	switch(v.getId()){
    	case R.id.btn_rus:
    		MainParams.lang = "rus";
    		MainParams.spiner_lang_select = 0;
    		break;
    	case R.id.btn_eng:
    		MainParams.lang = "eng";
    		MainParams.spiner_lang_select = 1;
    		break;
    	case R.id.btn_ukr:
    		MainParams.lang = "ukr";
    		MainParams.spiner_lang_select = 2;
    		break;
    	}
    	startActivity(go_menu);
    }
}
