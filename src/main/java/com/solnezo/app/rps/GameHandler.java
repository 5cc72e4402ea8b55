/*
 * Applies each round's outcome, posted by RPSActivity, to the activity's shared state on the
 * looper of the thread that constructed it. A win heals, advances the stage and then falls through
 * to show the result as a draw does. A loss deals damage and, once HP is gone, builds, scores and
 * submits a BattleResult and attaches the game-over overlay.
 */
package com.solnezo.app.rps;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.solnezo.app.rps.data.BattleResult;
import com.solnezo.app.rps_wars.R;

final class GameHandler extends Handler {

    static final int MSG_WIN = -1426128864;
    static final int MSG_LOSE = -1426128848;
    static final int MSG_DRAW = -1426128832;

    final RPSActivity activity;

    GameHandler(RPSActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {

        if (msg != null) {
            switch (msg.what) {
            case MSG_WIN:
                activity.hpBar.heal();
                final int stage = activity.stageCounter.advanceStage();
                activity.stageTitle.setStage(stage);
                // a win also shows the result, like a draw
            case MSG_DRAW:
                activity.titleResultView.show();
                break;
            case MSG_LOSE:
                // Damage is the current stage number, read before any change, so stage 3 calls
                // takeDamage(3).
                final int damage = activity.stageCounter.getStage();
                activity.hpBar.takeDamage(damage);

                activity.titleResultView.show();
                // When HP runs out, the score is calculated and submitted, and the game-over
                // overlay is attached. Its restart leads to onRestart.
                if (!activity.hpBar.isAlive()) {
                    final int currentStage = activity.stageCounter.getStage();
                    activity.battle = new BattleResult(activity, currentStage);
                    activity.battle.calculate();
                    activity.battle.submit();
                    activity.gameOverView.attachTo((ViewGroup) activity.findViewById(R.id.rps_main_layer));
                }
                break;
            }
            // Runs for every non-null message, including the unmatched what 0, so the buttons are
            // reset after each spin.
            activity.rockButton.setSelected(false);
            activity.paperButton.setSelected(false);
            activity.scissorsButton.setSelected(false);
            activity.setButtonsEnabled(true);
        }
    }

}
