package val.val_games_apps.what_is_country_money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The start, the language choice, the menu, Options, How to play, About, the music and the ads.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		MainParams.lang = "";
		MainParams.spiner_lang_select = 0;
		MainParams.mus_off = 0;
	}

	/** Starts the launcher's activity as the home screen would, and picks a language on it. */
	Activity startIn(int button) {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity start = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		start.findViewById(button).performClick();
		return open(start);
	}

	/** Opens the activity that the given one has just started. */
	Activity open(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		try {
			return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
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
		assertEquals(MainParams.metrics.widthPixels / 2, rus.getLayoutParams().width);
		assertEquals(MainParams.metrics.heightPixels / 6, rus.getLayoutParams().height);
		assertEquals("Українська", text(start, R.id.btn_ukr));
	}

	@Test
	public void eachLanguageOpensTheMenuInIt() {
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
		assertEquals(MusicParams.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals("Ad loaded", ShadowToast.getTextOfLatestToast());
		assertEquals("How to play", text(menu, R.id.instructions));
		int[] buttons = {R.id.play, R.id.instructions, R.id.options, R.id.about};
		Class<?>[] screens = {PlayGame.class, HowToPlay.class, Options.class, About.class};
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void menuStopsMusicWhenOffAndBackGoesHome() {
		MainParams.mus_off = 1;
		Activity menu = startIn(R.id.btn_eng);
		assertNull(shadowOf(app).getNextStartedService());
		assertEquals(MusicParams.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());

		MainParams.mus_off = 0;
		menu.onBackPressed();
		assertEquals(MusicParams.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
		Intent home = shadowOf(menu).getNextStartedActivity();
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void optionsSwitchLanguageAndMusicAndGoBack() {
		Activity menu = startIn(R.id.btn_eng);
		menu.findViewById(R.id.options).performClick();
		Activity options = open(menu);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull("the stored choice reopens nothing", shadowOf(options).getNextStartedActivity());
		assertEquals("Language", text(options, R.id.lang_text));

		((Spinner) options.findViewById(R.id.lang_select)).setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("ukr", MainParams.lang);
		Activity ukrainian = open(options);
		assertEquals("Мова", text(ukrainian, R.id.lang_text));

		shadowOf(app).clearStartedServices();
		((Spinner) ukrainian.findViewById(R.id.music_on_off)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, MainParams.mus_off);
		Activity silent = open(ukrainian);
		assertEquals(MusicParams.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());

		silent.findViewById(R.id.back_menu).performClick();
		assertEquals(MainMenu.class.getName(),
				shadowOf(silent).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void howToPlayShowsTheRulesAndGoesBack() {
		Activity menu = startIn(R.id.btn_rus);
		menu.findViewById(R.id.instructions).performClick();
		Activity rules = open(menu);
		assertTrue(text(rules, R.id.rules_text).startsWith("Показано изображение валюты"));
		Button back = rules.findViewById(R.id.back_menu);
		assertEquals("В меню", back.getText().toString());
		assertEquals(MainParams.metrics.widthPixels / 2, back.getLayoutParams().width);
		assertEquals(MainParams.metrics.heightPixels / 8, back.getLayoutParams().height);
		back.performClick();
		assertEquals(MainMenu.class.getName(),
				shadowOf(rules).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aboutTellsOfTheGameInTheLanguage() {
		Activity menu = startIn(R.id.btn_ukr);
		menu.findViewById(R.id.about).performClick();
		assertTrue(text(open(menu), R.id.about_text).contains("вікторина про валюти світу"));
	}

	@Test
	public void musicLoopsWhileStartedAndIsReleasedWhenStopped() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ app.getPackageName() + "/" + R.raw.music), new ShadowMediaPlayer.MediaInfo(1000, 0));
		MusicParams music = Robolectric.buildService(MusicParams.class).create().startCommand(0, 1).get();
		MediaPlayer player = music.player;
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());
		music.onDestroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}
}
