/*
 * Holds app-wide state as mutable statics shared by every screen. This includes the chosen
 * language code, spinner indexes, the music flag, the display metrics filled by MainActivity, and
 * per-screen divisors for sizing buttons. The values are not saved anywhere and last only as long
 * as the process.
 */
package val.val_games_apps.what_is_country_money;

import android.util.DisplayMetrics;

public class MainParams {
	/**
	 * Stays empty until MainActivity sets "rus", "eng" or "ukr"; it is used as the suffix of
	 * string resource names.
	 */
	public static String lang = "";
	public static int spiner_lang_select = 0; //spiner_lang_select can get 0, 1, 2
	public static int spiner_sounds_select = 0;
	public static int true_answers = 0;
	public static int number_level_user = 0;
	/**
	 * 0 means music plays and 1 means it is stopped; the value is also the music spinner position.
	 */
	public static int mus_off = 0;
	public static DisplayMetrics metrics = new DisplayMetrics();
	public static int o1=0, o2=0, o3=0, o4=0, o5=0, o6=0, o7=0, o8=0, o9=0, o10=0;
	
	//MainActivity parameters
	public static int ma_b_l__h_coef = 6;
	/**
	 * These and the following coefficients divide a screen dimension, so a larger value gives a
	 * smaller view; e.g. a 1920 px height divided by 6 gives 320 px.
	 */
	public static int ma_b_l__w_coef = 2;
	public static int ma_t_l__coef = 50;
	
	//MainMenu(activity) parameters
	public static int mm_b_all__h_coef = 8;
	public static int mm_b_all__w_coef = 2;
	
	//Options(activity) parameters
	public static int op_b_bm_h_coef = 8;
	public static int op_b_bm_w_coef = 2;
	public static int op_sp_h_coef = 8;
	public static int op_sp_w_coef = 2;
	
	//Play game(activity) parameters
	public static int pg_b_v_h_coef = 12;
	public static int pg_b_v_w_coef = 2;
	public static int pg_b_op_h_coef = 13;
	public static int pg_b_op_w_coef = 5;
	
	//Victory(activity) parameters
	public static int vr_b_h_coef = 8;
	public static int vr_b_w_coef = 1;
	
	//How to play (activity) parameters
	public static int htp_bm_h_coef = 8;
	public static int htp_bm_w_coef = 2;
		
	//main_pic_size_coef
	public static int main_pic_size_coef = 3; //3 - coeficient
}
