/*
 * Runs a ten-question quiz screen. Each question shows one picture and four answer buttons, whose
 * labels come from string resources named by a number from 1 to 161 and the language code in
 * MainParams. onCreate sets up ads, labels and counters, and then pre_start and start fill the
 * buttons. findTruevar picks the correct button, records it through set_o and shows its picture. A
 * tap goes through selectTrueVar, check_result and pre_next_quesion to show right or wrong, and
 * next_quesion_func either starts the next question or opens ViewResult, which reads
 * MainParams.true_answers.
 */
package val.val_games_apps.what_is_country_money;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class PlayGame extends Activity {
	
Random rand;
int randomInt;
/**
 * Numbers shown on buttons 1 to 4 in the current question. start checks each new draw against all
 * four, so while a question is being filled, the buttons not yet refilled still hold the previous
 * question's numbers.
 */
int d1, d2, d3, d4;
/**
 * true_int is the number of the correct answer, used for its picture, its description string and
 * set_o. screen_width is the display width in pixels that setTrueImage scales the picture to.
 */
int img_width, img_height, truevar, screen_width, true_int;
Intent view_result, back_menu_activity;
Button var_1_button, var_2_button, var_3_button, var_4_button,
next_quesion, menu_game_btn, music_game_btn;
TextView number_quesion, true_or_false_text, text_to_player;
/**
 * number_quesion_int counts questions from 1 to 10 and decides whether the next button continues
 * the game or opens the result screen.
 */
int number_quesion_int, button_to_fill, answer_slot, coef3;
/**
 * truevarFinal is the correct button's label and finalChoise is the tapped button's label; an
 * answer is judged by comparing these two texts.
 */
String truevarFinal, finalChoise;
ImageView true_var_pic;
LinearLayout res_prom_layoute;
private AdView mAdView;
private InterstitialAd mInterstitial;

   @Override
   protected void onCreate( Bundle savedInstanceState ) {
      super.onCreate( savedInstanceState );
      setContentView( R.layout.play_game );
      
      mAdView = (AdView)findViewById( R.id.adView );
      mAdView.setAdListener( new ToastAdListener( this ) );
      mAdView.loadAd( new AdRequest.Builder().build() );
      
      mInterstitial = new InterstitialAd( this );
      mInterstitial.setAdUnitId( getResources().getString(R.string.ad_unit_id2) );
      // Shows the interstitial as soon as it finishes loading, so calling loadInterstitial is
      // enough to display it.
      mInterstitial.setAdListener( new ToastAdListener( this ) {
         @Override
         public void onAdLoaded() {
            super.onAdLoaded();
            mInterstitial.show();
         }
      } );
      
      loadInterstitial();
      // button_to_fill picks which button start() fills next. answer_slot starts at 0 so the first
      // pre_start() moves it to slot 1.
      button_to_fill = 1;
      answer_slot = 0;

      true_var_pic = (ImageView)findViewById( R.id.true_var_pic );
      number_quesion = (TextView)findViewById( R.id.number_quesion );

      var_1_button = (Button)findViewById( R.id.var_1_button );
      var_2_button = (Button)findViewById( R.id.var_2_button );
      var_3_button = (Button)findViewById( R.id.var_3_button );
      var_4_button = (Button)findViewById( R.id.var_4_button );
      music_game_btn = (Button)findViewById( R.id.music_game_btn );
      menu_game_btn = (Button)findViewById( R.id.menu_game_btn );
      
      // Fills the shared metrics before widthPixels is read into screen_width below.
      getWindowManager().getDefaultDisplay().getMetrics( MainParams.metrics );
      // Labels are looked up by building a string resource name from a prefix and MainParams.lang,
      // for example music_ followed by the language code; every text on this screen uses the same
      // pattern.
      music_game_btn.setText( getString(this.getResources().
            getIdentifier("music_"+MainParams.lang, "string", this.getPackageName())) );
      menu_game_btn.setText( getString(this.getResources().
            getIdentifier("back_"+MainParams.lang, "string", this.getPackageName())) );
      number_quesion_int = 1;
      number_quesion.setText( Integer.toString(number_quesion_int) );
      // Resets the score at the start of each game, because the count lives in MainParams and
      // ViewResult reads it later.
      MainParams.true_answers = 0;
      screen_width = MainParams.metrics.widthPixels;
      res_prom_layoute = (LinearLayout)findViewById( R.id.res_prom_layoute );
      // The result area stays hidden until check_result shows it after the first answer.
      res_prom_layoute.setVisibility( View.GONE );
      back_menu_activity = new Intent( this,  MainMenu.class );
      
      // Red marks music as off and the brown tone marks it as on, matching the colours
      // music_on_off sets when it toggles.
      if ( MainParams.mus_off == 1 )
         music_game_btn.setTextColor( Color.rgb( 255, 0, 0 ) );
      else if ( MainParams.mus_off == 0 )
         music_game_btn.setTextColor( Color.rgb( 153, 97, 0 ) );
      
      pre_start();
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

   /**
    * Advances answer_slot, the o1..o10 slot that will receive this question's correct answer,
    * wrapping from 11 back to 1, and then fills the buttons. Within one game it is called once per
    * question, so the slots go from 1 to 10 in order.
    */
   public void pre_start() {
      answer_slot = answer_slot + 1;
      if ( answer_slot > 10 ) {
         answer_slot = 1;
         start();
      }
      else
         start();
   }
   
   // Fills the four answer buttons one by one with random options that were
   // neither a previous correct answer nor already shown in this question.
   public void start() {
      switch ( button_to_fill ) {
         case 1:
            rand = new Random();
            // Draws a number from 1 to 161 inclusive; each number names a var_<n>_<lang> label
            // string, a p<n> picture and a description string.
            randomInt = rand.nextInt(161) + 1;
            
            // A rejected draw calls start again without changing button_to_fill, so it retries the
            // same button until an unused number comes up. o1..o10 are static in MainParams and
            // onCreate does not clear them, so answers from an earlier game stay excluded until
            // their slot is overwritten.
            if ( randomInt == MainParams.o1 || randomInt == MainParams.o2
               || randomInt == MainParams.o3
               || randomInt == MainParams.o4
               || randomInt == MainParams.o5
               || randomInt == MainParams.o6
               || randomInt == MainParams.o7 || randomInt == MainParams.o8
            || randomInt == MainParams.o9
               || randomInt == MainParams.o10
               || randomInt == d1 || randomInt == d2
               || randomInt == d3 || randomInt == d4 )
               start();
            else {
               var_1_button.setText( getString(this.getResources().
                  getIdentifier("var_"+randomInt+"_"+MainParams.lang, "string", this.getPackageName())) );
               d1 = randomInt;
               // Moves on to the next button and recurses. A full fill therefore needs
               // button_to_fill to be 1 on entry.
               button_to_fill = button_to_fill + 1 ;
               start();
            }
            break;
            
         case 2:
            rand = new Random();
            randomInt = rand.nextInt(161) + 1;
            
            if ( randomInt == MainParams.o1 
            || randomInt == MainParams.o2
              || randomInt == MainParams.o3
              || randomInt == MainParams.o4
              || randomInt == MainParams.o5
              || randomInt == MainParams.o6
              || randomInt == MainParams.o7 || randomInt == MainParams.o8
             || randomInt == MainParams.o9
             || randomInt == MainParams.o10
                || randomInt == d1 || randomInt == d2
                || randomInt == d3 || randomInt == d4)
               start();
            else {
               var_2_button.setText( getString(this.getResources().
                  getIdentifier("var_"+randomInt+"_"+MainParams.lang, "string", this.getPackageName())) );
               d2 = randomInt;
               button_to_fill = button_to_fill + 1 ;
               start();
            }
            break;
            
         case 3:
            rand = new Random();
            randomInt = rand.nextInt(161) + 1;
            
            if ( randomInt == MainParams.o1 
            || randomInt == MainParams.o2
              || randomInt == MainParams.o3
              || randomInt == MainParams.o4
             || randomInt == MainParams.o5
             || randomInt == MainParams.o6
             || randomInt == MainParams.o7
             || randomInt == MainParams.o8
             || randomInt == MainParams.o9
             || randomInt == MainParams.o10
                || randomInt == d1 || randomInt == d2
                || randomInt == d3 || randomInt == d4 )
               start();
            else {
               var_3_button.setText( getString(this.getResources().
                  getIdentifier("var_"+randomInt+"_"+MainParams.lang, "string", this.getPackageName())) );
               d3 = randomInt;
               button_to_fill = button_to_fill + 1 ;
               start();
            }
            break;
            
         case 4:
            rand = new Random();
            randomInt = rand.nextInt(161) + 1;
            
            if ( randomInt == MainParams.o1 
            || randomInt == MainParams.o2
              || randomInt == MainParams.o3
              || randomInt == MainParams.o4
             || randomInt == MainParams.o5
             || randomInt == MainParams.o6
             || randomInt == MainParams.o7
             || randomInt == MainParams.o8
                || randomInt == MainParams.o9
                || randomInt == MainParams.o10              
                || randomInt == d1 
                || randomInt == d2
             || randomInt == d3
             || randomInt == d4)
               start();
            else {
               var_4_button.setText( getString(this.getResources().
                  getIdentifier("var_"+randomInt+"_"+MainParams.lang, "string", this.getPackageName())) );
               d4 = randomInt;
               // Resets button_to_fill so the next question starts again at button 1. The correct
               // answer is picked only once all four buttons are filled.
               button_to_fill = 1;
               findTruevar();
            }
         break;
      }
   }
  
   /**
    * Runs only after start has filled all four buttons, and it sets true_int, which setTrueImage
    * and pre_next_quesion read afterwards.
    */
   public void findTruevar() {
      rand = new Random();
      // Picks the correct button evenly from 1 to 4 and copies its label and number, so the right
      // answer is always one of the four shown.
      truevar = rand.nextInt(4) + 1;
      switch ( truevar ) {
         case 1:
            truevarFinal = var_1_button.getText().toString();
            true_int = d1;
         break;
         
         case 2:
            truevarFinal = var_2_button.getText().toString();
            true_int = d2;
         break;
         
         case 3:
            truevarFinal = var_3_button.getText().toString();
            true_int = d3;
         break;
         
         case 4:
            truevarFinal = var_4_button.getText().toString();
            true_int = d4;
         break;
      }
      // Stores the answer in answer_slot so that later questions cannot offer it again.
      set_o( true_int );
      setTrueImage( true_int );
   }
   
   /**
    * Writes trueValue into o1..o10, chosen by answer_slot. An answer_slot outside 1..10 writes
    * nothing.
    */
   public void set_o( int trueValue ){
      switch ( answer_slot ) {
      case 1:
         MainParams.o1 = trueValue;
      break;

      case 2:
         MainParams.o2 = trueValue;
      break;

      case 3:
         MainParams.o3 = trueValue;
      break;

      case 4:
         MainParams.o4 = trueValue;
      break;

      case 5:
         MainParams.o5 = trueValue;
      break;

      case 6:
         MainParams.o6 = trueValue;
      break;

      case 7:
         MainParams.o7 = trueValue;
      break;
        
      case 8:
         MainParams.o8 = trueValue;
      break;
      
      case 9:
         MainParams.o9 = trueValue;
      break;
      
      case 10:
         MainParams.o10 = trueValue;
      break;
      }
   }

   public void setTrueImage( int trueValue ) {
      // The picture resource name is p followed by the number, for example p42 for answer 42.
      // setImageResource must run first because the bitmap size is read from the drawable it sets.
      int imageID = this.getResources().getIdentifier( "p"+true_int, "drawable", this.getPackageName() );
      true_var_pic.setImageResource( imageID );
      img_width = ( (BitmapDrawable)true_var_pic.getDrawable() ).getBitmap().getWidth();
      img_height = ( (BitmapDrawable)true_var_pic.getDrawable() ).getBitmap().getHeight();
      // Scales the picture to the screen width and keeps its aspect ratio: for a 1080 pixel screen
      // and a 540 by 360 bitmap, scale is 2.0 and the view becomes 1080 by 720.
      double scale = screen_width / ((double)img_width);
      true_var_pic.getLayoutParams().width = (int) ( img_width * scale );
      true_var_pic.getLayoutParams().height = (int) ( scale * img_height );
   }
   
   /**
    * Click handler for the four answer buttons; a label that matches truevarFinal is passed on as
    * 1 and any other label as 2.
    */
   public void selectTrueVar( View v ) {
      switch ( v.getId() ) {
         case R.id.var_1_button:
            finalChoise = var_1_button.getText().toString();
         break;
         
         case R.id.var_2_button:
            finalChoise = var_2_button.getText().toString();
         break;
         
         case R.id.var_3_button:
            finalChoise = var_3_button.getText().toString();
         break;
         
         case R.id.var_4_button:
            finalChoise = var_4_button.getText().toString();
         break;
      }
      
      // Exactly one of the two checks below holds, so check_result runs once per tap.
      if ( finalChoise.equals( truevarFinal ) ) {
         check_result( 1 );
      }
      
      if ( !finalChoise.equals( truevarFinal ) ) {
         check_result( 2 );
      }
   }
   
   /**
    * Hides the answer buttons and shows the result area, then passes 1 for right or 2 for wrong on
    * to pre_next_quesion; any other value only hides and shows views.
    */
   public void check_result( int if_true ) {
      var_1_button.setVisibility( View.GONE );
      var_2_button.setVisibility( View.GONE );
      var_3_button.setVisibility( View.GONE );
      var_4_button.setVisibility( View.GONE );
      res_prom_layoute.setVisibility( View.VISIBLE ); 
      
      switch ( if_true ) {
         case 1:
            pre_next_quesion( 1 );
         break;
         
         case 2:
            pre_next_quesion( 2 );
         break;
      }
   }
   
   private void pre_next_quesion( int true_false_coef ) {
      // Looks up the result views on each answer. set_vis_but uses these fields, so it works only
      // after an answer has been judged.
      text_to_player = (TextView)findViewById( R.id.text_to_player );
      true_or_false_text = (TextView)findViewById( R.id.true_or_false_text );
      next_quesion = (Button)findViewById( R.id.next_quesion );
      
      text_to_player.setVisibility( View.VISIBLE );
      next_quesion.setVisibility( View.VISIBLE );
      true_or_false_text.setVisibility( View.VISIBLE );
      
      switch ( true_false_coef ) {
         case 1:
             true_or_false_text.setText( getString(this.getResources().
                  getIdentifier( "true_"+MainParams.lang, "string", this.getPackageName()) ) );
             text_to_player.setText( getString( this.getResources().
                  getIdentifier( "var_"+true_int+"_discription_"+MainParams.lang,
                        "string", this.getPackageName() ) ) );
            
            // Counts only correct answers; a wrong answer leaves the score unchanged.
            MainParams.true_answers++;
         break;
         
         case 2:
            // A wrong answer hides the description, so only the right-or-wrong text and the next
            // button are shown.
            text_to_player.setVisibility( View.GONE );
             true_or_false_text.setText( getString(this.getResources().
                  getIdentifier( "false_"+MainParams.lang, "string", this.getPackageName() ) ) );
         break;
      }
      
      // On question 10 the button shows the result label, matching next_quesion_func, which opens
      // ViewResult at that point instead of another question.
      if ( number_quesion_int > 9 )
         next_quesion.setText( getString(this.getResources().
              getIdentifier( "result_"+MainParams.lang, "string", this.getPackageName() ) ) );
      else 
         next_quesion.setText( getString(this.getResources().
            getIdentifier( "next_"+MainParams.lang, "string", this.getPackageName() ) ) );
   }
   
   /**
    * Handler for the next button: below 10 it advances the counter, restores the answer buttons
    * and fills a new question; at 10 it opens ViewResult.
    */
   public void next_quesion_func( View v ) {
      if ( number_quesion_int < 10 ) {
         number_quesion_int = number_quesion_int + 1;
         number_quesion.setText( Integer.toString(number_quesion_int) );
         set_vis_but();
         pre_start();
      }
      else {
         view_result = new Intent( this,  ViewResult.class );
         startActivity( view_result );
      }
   }
   
   /**
    * Undoes the visibility changes of check_result and pre_next_quesion on the answer buttons and
    * result texts before the next question is filled.
    */
   public void set_vis_but() {
      var_1_button.setVisibility( View.VISIBLE );
      var_2_button.setVisibility( View.VISIBLE );
      var_3_button.setVisibility( View.VISIBLE );
      var_4_button.setVisibility( View.VISIBLE );
      text_to_player.setVisibility( View.GONE );
      next_quesion.setVisibility( View.GONE );
      true_or_false_text.setVisibility( View.GONE );
   }
   
   public void backMenu( View v ) {
      startActivity( back_menu_activity );
   }
   
   /**
    * Toggles background music: with mus_off at 0 it stops the MusicParams service and sets 1, with
    * 1 it starts the service and sets 0, and any other value does nothing.
    */
   public void music_on_off( View v ) {
      switch ( MainParams.mus_off ) {
         case 0:
           stopService(new Intent( this, MusicParams.class ));
           MainParams.mus_off = 1;
           music_game_btn.setTextColor( Color.rgb(255, 0, 0) );
         break;
         
         case 1:
            startService(new Intent( this, MusicParams.class ));
            MainParams.mus_off = 0;
            music_game_btn.setTextColor( Color.rgb(153, 97, 0) );
         break;
      }
   }
}
