/*
 * Drives the app under Robolectric the way a user would: start from the launcher intent, choose a
 * language, then open the menu, Options, How to play, About, a ten-question round and its result.
 * The tests check texts, sizes, started and stopped services, toasts and the next activity each
 * screen asks for. startIn and open link the screens by building whatever activity the last one
 * started, with that same intent. MainParams is static state shared by every screen and by every
 * test, so setUp resets it before each one.
 */
package val.val_games_apps.what_is_country_money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.HashSet;
import java.util.Set;

/**
 * The start, the language choice, the menu, Options, How to play, About, the music, the ads, a
 * round and its result.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	Application app;

	@Before
	public void setUp() {
		// The language, spinner position and music flag are static and outlive a test; without
		// these resets a choice left by one test would change the texts and services the next test
		// sees.
		app = RuntimeEnvironment.getApplication();
		MainParams.lang = "";
		MainParams.spiner_lang_select = 0;
		MainParams.mus_off = 0;
	}

	/** Starts the launcher's activity as the home screen would, and picks a language on it. */
	Activity startIn(int button) {
		// Taking the intent from the package manager also tests that MainActivity is the launcher
		// entry; setup() runs create, start and resume before the click.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity start = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		start.findViewById(button).performClick();
		return open(start);
	}

	/** Opens the activity that the given one has just started. */
	Activity open(Activity from) {
		// getNextStartedActivity removes the intent it returns, so each call to open or nextScreen
		// consumes one started activity, and a call with none queued fails on null.
		Intent next = shadowOf(from).getNextStartedActivity();
		try {
			// The class is loaded from the intent's component name, so the screen under test is
			// whatever the app chose, built with the app's own intent and extras.
			return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get();
		} catch (ClassNotFoundException e) {
			// A missing class becomes a test failure, not a checked exception for each caller.
			throw new AssertionError(e);
		}
	}

	/**
	 * Consumes the next started intent like open, but only names its class, for checks where the
	 * screen itself is not inspected.
	 */
	String nextScreen(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	String string(String name) {
		// Resolves strings by name, as the screens do, so expected texts come from the same
		// resource files.
		return app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName()));
	}

	String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void launcherOpensTheLanguageChoiceSizedFromTheScreen() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		Activity start = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		Button rus = start.findViewById(R.id.btn_rus);
		// The sizes are read back from the metrics the app itself stored, so the check holds on
		// any screen size Robolectric reports.
		assertEquals(MainParams.metrics.widthPixels / 2, rus.getLayoutParams().width);
		assertEquals(MainParams.metrics.heightPixels / 6, rus.getLayoutParams().height);
		assertEquals("Українська", text(start, R.id.btn_ukr));
	}

	@Test
	public void eachLanguageOpensTheMenuInIt() {
		// Each startIn builds a fresh MainActivity; the spinner index it stores (0, 1, 2) is the
		// position Options later shows as selected.
		assertEquals("Играть", text(startIn(R.id.btn_rus), R.id.play));
		assertEquals(0, MainParams.spiner_lang_select);
		assertEquals("Play", text(startIn(R.id.btn_eng), R.id.play));
		assertEquals(1, MainParams.spiner_lang_select);
		assertEquals("Грати", text(startIn(R.id.btn_ukr), R.id.play));
		assertEquals("ukr", MainParams.lang);
		assertEquals(2, MainParams.spiner_lang_select);
	}

	@Test
	public void menuOpensItsScreensStartsMusicAndShowsTheLoadedAd() {
		Activity menu = startIn(R.id.btn_eng);
		// Reaching the menu both starts the music service and loads a banner whose listener shows
		// the "Ad loaded" toast.
		assertEquals(MusicParams.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals("Ad loaded", ShadowToast.getTextOfLatestToast());
		assertEquals("How to play", text(menu, R.id.instructions));
		int[] buttons = {R.id.play, R.id.instructions, R.id.options, R.id.about};
		Class<?>[] screens = {PlayGame.class, HowToPlay.class, Options.class, About.class};
		// Each click queues one intent and nextScreen consumes it, so buttons and screens are
		// matched by index.
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), nextScreen(menu));
		}
	}

	@Test
	public void menuStopsMusicWhenOffAndBackGoesHome() {
		MainParams.mus_off = 1;
		Activity menu = startIn(R.id.btn_eng);
		assertNull(shadowOf(app).getNextStartedService());
		// With the music flag set to 1, the menu stops the service instead of starting it.
		assertEquals(MusicParams.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

		MainParams.mus_off = 0;
		// Back stops the music again and sends a home intent instead of returning to the language
		// screen.
		menu.onBackPressed();
		assertEquals(MusicParams.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		Intent home = shadowOf(menu).getNextStartedActivity();
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void optionsSwitchLanguageAndMusicAndGoBack() {
		Activity menu = startIn(R.id.btn_eng);
		menu.findViewById(R.id.options).performClick();
		Activity options = open(menu);
		// Idling runs the spinner selection callbacks posted during layout; the first one reports
		// the stored choice and must not open another Options screen.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull("the stored choice reopens nothing", shadowOf(options).getNextStartedActivity());
		assertEquals("Language", text(options, R.id.lang_text));

		((Spinner) options.findViewById(R.id.lang_select)).setSelection(2);
		// Selecting position 2 sets the language to ukr and restarts Options, which open builds to
		// check the new texts.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("ukr", MainParams.lang);
		Activity ukrainian = open(options);
		assertEquals("Мова", text(ukrainian, R.id.lang_text));

		shadowOf(app).clearStartedServices();
		((Spinner) ukrainian.findViewById(R.id.music_on_off)).setSelection(1);
		// Position 1 of the music spinner sets the flag to 1 and restarts Options again.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, MainParams.mus_off);
		Activity silent = open(ukrainian);
		// The stop is recorded on the application, so it can be checked after the new screen is
		// built.
		assertEquals(MusicParams.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

		silent.findViewById(R.id.back_menu).performClick();
		assertEquals(MainMenu.class.getName(), nextScreen(silent));
	}

	@Test
	public void howToPlayShowsTheRulesAndGoesBack() {
		Activity menu = startIn(R.id.btn_rus);
		menu.findViewById(R.id.instructions).performClick();
		Activity rules = open(menu);
		// Only the opening words of the rules are compared, so longer text does not break the
		// test.
		assertTrue(text(rules, R.id.rules_text).startsWith("Показано изображение валюты"));
		Button back = rules.findViewById(R.id.back_menu);
		assertEquals("В меню", back.getText().toString());
		assertEquals(MainParams.metrics.widthPixels / 2, back.getLayoutParams().width);
		assertEquals(MainParams.metrics.heightPixels / 8, back.getLayoutParams().height);
		back.performClick();
		assertEquals(MainMenu.class.getName(), nextScreen(rules));
	}

	@Test
	public void aboutTellsOfTheGameInTheLanguage() {
		Activity menu = startIn(R.id.btn_ukr);
		menu.findViewById(R.id.about).performClick();
		assertTrue(text(open(menu), R.id.about_text).contains("вікторина про валюти світу"));
	}

	@Test
	public void musicLoopsWhileStartedAndIsReleasedWhenStopped() {
		// The media player Robolectric supplies only prepares sources it was told about;
		// registering the raw resource's URI with a 1000 ms duration and no preparation delay lets
		// MediaPlayer.create succeed.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ app.getPackageName() + "/" + R.raw.music), new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Runs onCreate, then onStartCommand with flags 0 and start id 1, which starts playback.
		MusicParams music = Robolectric.buildService(MusicParams.class).create().startCommand(0, 1).get();
		MediaPlayer player = music.player;
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());
		// Calling onDestroy stops and releases the player, which puts it in the END state.
		music.onDestroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void roundOfTenQuestionsCountsRightAnswersAndOpensTheResult() {
		Activity menu = startIn(R.id.btn_eng);
		menu.findViewById(R.id.play).performClick();
		Activity game = open(menu);
		int[] buttons = {R.id.var_1_button, R.id.var_2_button, R.id.var_3_button, R.id.var_4_button};
		Set<String> earlierAnswers = new HashSet<>();
		for (int question = 1; question <= 10; question++) {
			assertEquals(Integer.toString(question), text(game, R.id.number_quesion));
			ImageView picture = game.findViewById(R.id.true_var_pic);
			assertEquals(MainParams.metrics.widthPixels, picture.getLayoutParams().width);
			assertEquals(MainParams.metrics.widthPixels / 2, picture.getLayoutParams().height);
			// The drawable's resource entry name without its first character is the key n that
			// names this currency's var_ and description strings.
			String n = app.getResources().getResourceEntryName(
					shadowOf(picture.getDrawable()).getCreatedFromResId()).substring(1);
			String answer = string("var_" + n + "_eng");

			Set<String> options = new HashSet<>();
			View right = null, wrong = null;
			for (int id : buttons) {
				String option = text(game, id);
				// No option may repeat a currency already asked about in this round.
				assertFalse(earlierAnswers.contains(option));
				options.add(option);
				if (option.equals(answer))
					right = game.findViewById(id);
				else
					wrong = game.findViewById(id);
			}
			// Four distinct texts mean the right answer and three different wrong ones.
			assertEquals(4, options.size());
			earlierAnswers.add(answer);

			// Odd questions are answered right and even ones wrong, so 1, 3, 5, 7 and 9 score and
			// the round ends with 5.
			boolean pressRight = question % 2 == 1;
			(pressRight ? right : wrong).performClick();
			// The right button is hidden after either answer, so the player always sees which one
			// it was.
			assertEquals(View.GONE, right.getVisibility());
			assertEquals(pressRight ? "Right!" : "Wrong!", text(game, R.id.true_or_false_text));
			View description = game.findViewById(R.id.text_to_player);
			// The currency's description is shown only after a right answer.
			assertEquals(pressRight ? View.VISIBLE : View.GONE, description.getVisibility());
			if (pressRight)
				assertEquals(string("var_" + n + "_discription_eng"), text(game, R.id.text_to_player));
			// Only the tenth question's button reads Result; its click opens ViewResult, which
			// open builds below.
			assertEquals(question < 10 ? "Next" : "Result", text(game, R.id.next_quesion));
			game.findViewById(R.id.next_quesion).performClick();
		}
		assertEquals(5, MainParams.true_answers);
		assertEquals("5", text(open(game), R.id.number_true_answer));
	}

	@Test
	public void gameMusicButtonTogglesTheServiceAndBackOpensTheMenu() {
		MainParams.lang = "eng";
		// PlayGame is built directly, skipping the menu, so the language must be set by hand
		// first.
		Activity game = Robolectric.buildActivity(PlayGame.class).setup().get();
		Button music = game.findViewById(R.id.music_game_btn);
		// The button's text colour shows the music state: brown while on, red while off.
		assertEquals(Color.rgb(153, 97, 0), music.getCurrentTextColor());
		music.performClick();
		assertEquals(1, MainParams.mus_off);
		assertEquals(Color.rgb(255, 0, 0), music.getCurrentTextColor());
		assertEquals(MusicParams.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		music.performClick();
		assertEquals(0, MainParams.mus_off);
		assertEquals(Color.rgb(153, 97, 0), music.getCurrentTextColor());
		assertEquals(MusicParams.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		// The menu button starts MainMenu.
		game.findViewById(R.id.menu_game_btn).performClick();
		assertEquals(MainMenu.class.getName(), nextScreen(game));
	}

	@Test
	public void resultShowsTheLevelAtEachBandEdge() {
		MainParams.lang = "eng";
		// Each pair is a score and the level expected for it, at both edges of each band: 0 to 2
		// gives 1, 3 to 4 gives 2, 5 to 6 gives 3, 7 to 8 gives 4, 9 to 10 gives 5.
		int[][] scoreAndLevel = {{0, 1}, {2, 1}, {3, 2}, {4, 2}, {5, 3}, {6, 3}, {7, 4}, {8, 4}, {9, 5}, {10, 5}};
		for (int[] edge : scoreAndLevel) {
			MainParams.true_answers = edge[0];
			// A fresh ViewResult is built for each score because it reads true_answers when
			// created.
			Activity result = Robolectric.buildActivity(ViewResult.class).setup().get();
			assertEquals(Integer.toString(edge[0]), text(result, R.id.number_true_answer));
			assertEquals(string("user_level_eng_" + edge[1]), text(result, R.id.user_level));
			assertEquals(string("text_level_eng_" + edge[1]), text(result, R.id.text_level));
		}
	}

	@Test
	public void resultPlaysAgainGoesToTheMenuAndHasAnOptionsMenu() {
		MainParams.lang = "rus";
		Activity result = Robolectric.buildActivity(ViewResult.class).setup().get();
		assertEquals("Правильных ответов:", text(result, R.id.text_result));
		// The result screen loads an ad too, which shows the same toast.
		assertEquals("Ad loaded", ShadowToast.getTextOfLatestToast());
		RoboMenu options = new RoboMenu(result);
		assertTrue(result.onCreateOptionsMenu(options));
		// The options menu holds exactly one item.
		assertEquals(1, options.size());

		// Each click queues one intent, and nextScreen reads them in order: play again opens
		// PlayGame, back opens MainMenu.
		result.findViewById(R.id.play_again).performClick();
		assertEquals(PlayGame.class.getName(), nextScreen(result));
		result.findViewById(R.id.back_menu).performClick();
		assertEquals(MainMenu.class.getName(), nextScreen(result));
	}
}
