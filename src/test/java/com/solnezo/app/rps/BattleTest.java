/*
 * Robolectric tests that drive the battle screen through its views. openBattle clicks the start
 * screen's button and reuses the intent it fires, so the battle opens the way the app opens it.
 * One test waits on the real spinning reel and checks the screen against the outcome StageStart
 * computes for the enemy's final hand. Another checks the full win table of the three hands, and
 * the last drives the exit dialog through back presses.
 */
package com.solnezo.app.rps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.solnezo.app.rps.model.Outcome;
import com.solnezo.app.rps.model.Stage;
import com.solnezo.app.rps.model.StageEnd;
import com.solnezo.app.rps.model.StageMiddle;
import com.solnezo.app.rps.model.StageStart;
import com.solnezo.app.rps.ui.RpsView;
import com.solnezo.app.rps_wars.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BattleTest {

    /** Opens the battle with the intent the start screen's button sends. */
    static RPSActivity openBattle() {
        // setup takes the start activity through create, start and resume, so its layout and
        // button exist before the click.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.rps_start_button).performClick();
        // Under Robolectric the click only records the started intent; nothing runs until
        // buildActivity is given that intent.
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(RPSActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RPSActivity.class, intent).setup().get();
    }

    static String text(RPSActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startButtonOpensTheBattleAtStageOneWithFullHp() {
        RPSActivity activity = openBattle();
        assertEquals("Stage 1", text(activity, R.id.title_stage_text));
        assertEquals("100/100", text(activity, R.id.hp_text));
    }

    @Test
    public void aRoundSpinsTheReelAndAppliesTheOutcome() throws InterruptedException {
        RPSActivity activity = openBattle();
        // The test treats this button as paper, scoring the round with StageStart below. Right
        // after the click the hand buttons must be disabled.
        activity.findViewById(R.id.rps_p_button).performClick();
        assertFalse(activity.rockButton.isEnabled());

        // The reel spins on its own thread; GameHandler's message arrives on the main looper.
        long deadline = System.currentTimeMillis() + 20000;
        // Idling runs the queued main-looper messages. The loop ends when the rock button is
        // re-enabled or after 20 seconds, and the asserts below then fail if the round never
        // finished.
        while (!activity.rockButton.isEnabled() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.paperButton.isEnabled());
        assertFalse(activity.paperButton.isSelected());

        RpsView enemyView = (RpsView) activity.findViewById(R.id.rps_enemy_view);
        // The enemy's hand is read after the reel stops, so the expected outcome uses the same
        // hand the activity scored.
        Outcome outcome = new StageStart().playAgainst(enemyView.currentStage());
        // Indexed by ordinal, so this order must follow WIN, LOSE, DRAW in Outcome.
        String[] titles = { "You win!", "You lose!", "Draw" };
        assertEquals(titles[outcome.ordinal()], text(activity, R.id.result_text));
        // Only a loss changes HP here, taking 10 from 100; a win or a draw leaves 100/100.
        assertEquals(outcome == Outcome.LOSE ? "90/100" : "100/100", text(activity, R.id.hp_text));
        // Only a win advances the stage counter.
        assertEquals(outcome == Outcome.WIN ? "Stage 2" : "Stage 1", text(activity, R.id.title_stage_text));
    }

    @Test
    public void eachHandBeatsOneAndLosesToOne() {
        Stage paper = new StageStart();
        Stage rock = new StageMiddle();
        Stage scissors = new StageEnd();
        Stage[] hands = { paper, rock, scissors };
        // row: the player's hand, column: the enemy's, in the order paper, rock, scissors
        Outcome[][] expected = {
                { Outcome.DRAW, Outcome.WIN, Outcome.LOSE },
                { Outcome.LOSE, Outcome.DRAW, Outcome.WIN },
                { Outcome.WIN, Outcome.LOSE, Outcome.DRAW } };
        for (int player = 0; player < 3; player++) {
            for (int enemy = 0; enemy < 3; enemy++) {
                // For example, row 1, column 2 is rock against scissors, a WIN, because (1+1)%3 =
                // 2.
                assertEquals(expected[player][enemy], hands[player].playAgainst(hands[enemy]));
            }
            // A null enemy gives null for every hand instead of an outcome.
            assertNull(hands[player].playAgainst(null));
        }
    }

    @Test
    public void backAsksBeforeLeavingTheBattle() {
        RPSActivity activity = openBattle();
        // Back must show a dialog instead of finishing; ShadowAlertDialog returns the most recent
        // one shown.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal posted by the button click run before the showing check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Under Robolectric, finish only marks the activity as finishing, which is what is
        // checked.
        assertTrue(activity.isFinishing());
    }
}
