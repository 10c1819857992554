package ankit.cashcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Timer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The splash's single move to the main screen, the transactions screen's exit wait, review and consent stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdsTest {

    /**
     * Clears the log so logged() sees only this test's entries. Only the database singleton is
     * dropped; the file is kept.
     */
    @Before
    public void fresh() {
        if (CashCalculatorDatabase.INSTANCE != null) {
            CashCalculatorDatabase.INSTANCE.close();
        }
        CashCalculatorDatabase.INSTANCE = null;
        ShadowLog.clear();
    }

    /** Lets the real timers run for ms and runs on the main looper what they posted. */
    private static void waitAndIdle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        // Runs at least once. Each pass sleeps 20 ms of real time so Timer threads can fire before
        // what they posted is run, so the wait rounds up to whole passes.
        do {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        } while (System.currentTimeMillis() < end);
    }

    /** Waits (up to 3 s) for the splash to start the next screen and checks it is the main screen. */
    private static void assertOpensMain(Activity splash) throws InterruptedException {
        Intent next = shadowOf(splash).getNextStartedActivity();
        for (int i = 0; i < 150 && next == null; i++) {
            waitAndIdle(20);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash did not move on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * A substring match over every entry for the tag.
     */
    private static boolean logged(String tag, String part) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(part)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void splashOpensMainOnceAfterTheAdLoadFails() throws Exception {
        AppOpenAdActivity splash = Robolectric.buildActivity(AppOpenAdActivity.class).setup().get();
        // TimedTask 0 loads at 300 ms; the stand-in answers no fill and AdLoadHandler moves on.
        assertOpensMain(splash);
        // The fallback arriving afterwards must not open a second main screen.
        new TimedTask(splash, 1).run();
        waitAndIdle(100);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // An ad that still arrives is not shown and gets its callback without a crash.
        boolean[] callbackSet = {false};
        // show throws, so any attempt to show this ad fails the test. The flag records that the
        // callback was set.
        new AdLoadHandler(splash, 0).onAdLoaded(new InterstitialAd() {
            @Override public void setFullScreenContentCallback(FullScreenContentCallback callback) { callbackSet[0] = true; }
            @Override public void show(Activity activity) { throw new AssertionError("shown after the splash ended"); }
        });
        assertTrue(callbackSet[0]);
        assertNull(splash.interstitialAd);
    }

    @Test
    public void splashFallbackOpensMainOnceBeforeTheAdAnswers() throws Exception {
        AppOpenAdActivity splash = Robolectric.buildActivity(AppOpenAdActivity.class).setup().get();
        // The 10 s fallback, fired (on a real Timer) before the 300 ms ad load has answered.
        splash.timer.cancel();
        // A real Timer runs the task on another thread, as the splash's own timer would.
        new Timer().schedule(new TimedTask(splash, 1), 0L);
        assertOpensMain(splash);
        // The late no-fill answer from the 300 ms load must not navigate again.
        waitAndIdle(500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(1, splash.navigationState);
    }

    @Test
    public void splashBackDoesNotLeave() {
        // Not idled, so the ad load's answer cannot move the splash on meanwhile.
        AppOpenAdActivity splash = Robolectric.buildActivity(AppOpenAdActivity.class).create().start().resume().get();
        splash.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(splash.isFinishing());
    }

    @Test
    public void leavingTransactionsWithTheInterstitialPendingStillCloses() throws Exception {
        // Resumed but not yet idled: the no-fill answer to the load is still queued on the main looper.
        TransactionActivity screen = Robolectric.buildActivity(TransactionActivity.class).create().start().resume().get();
        // First run: not premium, no recent ad, so the interstitial load went out.
        assertEquals(1, screen.adState);
        // While the ad load is pending, back shows the loading dialog instead of closing the
        // screen.
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.loadingDialog.isShowing());
        assertFalse(screen.isFinishing());
        // ExitTimerTask 1 waits 3 s for a late ad; the load ends in no fill, so the screen closes.
        long end = System.currentTimeMillis() + 4000;
        while (!screen.isFinishing() && System.currentTimeMillis() < end) {
            waitAndIdle(100);
        }
        assertTrue(screen.isFinishing());
        assertFalse(screen.loadingDialog.isShowing());
        assertNull(screen.interstitialAd);
    }

    @Test
    public void reviewRequestFailsWithoutPlayStoreAndReachesTheListener() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("country", Context.MODE_PRIVATE).edit().putString("country", "IN").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // No review service is bound here, so the request fails with code -1 and the listener logs
        // it.
        assertNull(main.reviewManager.client.service);
        assertTrue(logged("ReviewCompleteListener", "Review Error(-1)"));
        // The failure never writes rateDialogTime, so the default 0 comes back.
        assertEquals(0L, context.getSharedPreferences("rateDialogTime", Context.MODE_PRIVATE).getLong("rateDialogTime", 0));
    }

    @Test
    public void privacyRowOpensAndClosesTheConsentForm() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The form cannot load here. The listener logs this and the settings screen stays open.
        settings.binding.privacyRow.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(logged("PrivacyFormListener", "privacy options form could not be loaded"));
        assertFalse(settings.isFinishing());
    }
}
