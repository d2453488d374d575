package hu.gardazo.glossyplastic.icon.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Launcher package that the launcher button targets; the expected store link, launcher entry
     * and settings class are all built from it.
     */
    private static final String NOVA = "com.teslacoilsw.launcher";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // setup() runs create, start, postCreate, resume and visible, so the ad calls of that
        // first resume are already logged when a test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Returns, in logging order, the messages under the "Ads" tag that start with prefix; entries
     * logged during setup are included.
     */
    private List<String> ads(String prefix) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            if (item.msg.startsWith(prefix)) lines.add(item.msg);
        }
        return lines;
    }

    private Intent click(int button) {
        activity.findViewById(button).performClick();
        // The prefix carries the unit id, so a show with nothing loaded, logged as "interstitial
        // not loaded", leaves the count at zero and fails here.
        assertEquals(1, ads("interstitial shown " + activity.getString(R.string.ad_unit_id)).size());
        // Removes and returns the next started intent; it is null if the click started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsBothFragments() {
        for (int id : new int[] {R.id.rele81font05, R.id.open_third_party_app_button, R.id.rele81_google_play_button, R.id.adView}) {
            // isShown also requires every ancestor to be visible and attached to a window.
            assertTrue(activity.findViewById(id).isShown());
        }
    }

    @Test
    public void textsHaveTheAssetFontAndLinks() {
        for (int id : new int[] {R.id.rele81font01, R.id.rele81font02, R.id.rele81font03, R.id.rele81font04, R.id.rele81font05}) {
            TextView text = (TextView) activity.findViewById(id);
            // Robolectric's shadow typeface records the asset path it was loaded from as the
            // family name.
            assertEquals("fonts/rele81font_a.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
            assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
            assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class).length);
        }
    }

    @Test
    public void storeButtonOpensTheMakersPage() {
        Intent intent = click(R.id.rele81_google_play_button);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", intent.getDataString());
    }

    @Test
    public void launcherButtonGetsTheLauncherWhenMissing() {
        Intent intent = click(R.id.open_third_party_app_button);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Nothing is registered for NOVA in this test, so it counts as missing and its store page
        // opens instead.
        assertEquals("market://details?id=" + NOVA, intent.getDataString());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void launcherButtonOpensItsSettingsWhenInstalled() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = NOVA;
        info.activityInfo.name = NOVA + ".Launcher";
        // Makes NOVA look installed to package-manager lookups of this main/launcher intent.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(NOVA), info);
        Intent intent = click(R.id.open_third_party_app_button);
        assertEquals(NOVA + ".preferences.SettingsActivity", intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interstitialLoadsOnEveryResume() {
        String unit = activity.getString(R.string.ad_unit_id);
        // The unit is set once, while a load follows every resume: setup's resume plus the
        // explicit one give two loads.
        assertEquals(List.of("interstitial unit " + unit), ads("interstitial unit"));
        controller.pause().resume();
        assertEquals(2, ads("interstitial loaded " + unit).size());
    }

    @Test
    public void bannerFollowsItsFragment() {
        controller.pause().resume().destroy();
        // Setup gives load and resume, the explicit calls give a pause and a resume, and destroy
        // gives a pause before destroyed.
        assertEquals(List.of("banner loaded", "banner resumed", "banner paused", "banner resumed", "banner paused", "banner destroyed"), ads("banner"));
    }

    @Test
    public void themeActionsOpenTheThemeActivity() {
        for (String action : new String[] {"org.adw.launcher.THEMES", "com.novalauncher.THEME"}) {
            // MATCH_DEFAULT_ONLY keeps only intent filters that also carry the default category.
            ResolveInfo info = activity.getPackageManager().resolveActivity(new Intent(action), PackageManager.MATCH_DEFAULT_ONLY);
            assertEquals(ActivityMyTheme.class.getName(), info.activityInfo.name);
        }
        // The theme activity must not finish itself while it is created and resumed.
        assertFalse(Robolectric.buildActivity(ActivityMyTheme.class).setup().get().isFinishing());
    }
}
