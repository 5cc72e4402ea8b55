/*
 * Tests for the game-service and ad code, run against the stubbed Play services. A stored best
 * score must reach the leaderboard intent, the battle's banner must live exactly as long as the
 * activity, and the crash handler installed by AdController must swallow only the ad worker's
 * crash.
 */
package com.solnezo.app.rps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;


import com.google.android.gms.ads.AdView;
import com.solnezo.app.rps.data.BattleResult;
import com.solnezo.app.rps_wars.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameServicesTest {

    @Test
    public void rankingSubmitsTheBestScoreAndOpensTheLeaderboardOnce() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Preferences start empty, so no bonus is stored, and stage 4 gives 4*100 = 400 points,
        // which submit stores as the best score.
        BattleResult battle = new BattleResult(activity, 4);
        battle.calculate();
        battle.submit();

        // The ranking click must submit the stored best to the stub's in-memory board and open its
        // intent for a result, so 400 comes back as best_score.
        activity.findViewById(R.id.rps_ranking_button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(activity.getString(R.string.leaderboard_high_score), started.intent.getStringExtra("leaderboard_id"));
        assertEquals(400L, started.intent.getLongExtra("best_score", -1));

        // The stub client connected during the click, so a later onGameConnected call must start
        // nothing more.
        activity.onGameConnected();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void battleLoadsTheBannerAndEndsItOnDestroy() {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // setup runs create through resume, where loadAd adds the stub's single placeholder child.
        ActivityController<RPSActivity> controller = Robolectric.buildActivity(RPSActivity.class).setup();
        AdView adView = (AdView) controller.get().findViewById(R.id.ADMobAD);
        assertEquals(1, adView.getChildCount());
        // destroy must call the AdView's destroy, which empties it, and must put back the default
        // handler captured before.
        controller.destroy();
        assertEquals(0, adView.getChildCount());
        assertSame(before, Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void adWorkerCrashesAreSwallowedAndOthersPassOn() {
        List<Thread> reached = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Installed before AdController is built, so AdController has an earlier handler to pass
        // other threads to.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> reached.add(thread));
        try {
            // Built with a null argument only for the default handler it installs.
            new AdController(null);
            Thread adWorker = new Thread("AdWorker 1");
            Thread other = new Thread("main loop");
            // The handler is called directly rather than by throwing, so the result is checked
            // without killing a thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(adWorker, new RuntimeException());
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(other, new RuntimeException());
            // Only the thread that is not the ad worker reaches the earlier handler; the AdWorker
            // crash stops in AdController's handler.
            assertEquals(List.of(other), reached);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
