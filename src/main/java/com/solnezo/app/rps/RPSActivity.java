/*
 * Runs one game session. A button tap stores the player's stage, disables the buttons and starts
 * the enemy spin. When the spin reports finished, onFinished plays the choice against the enemy's
 * stage and posts the outcome to GameHandler, which updates HP, stage and overlays through this
 * activity's package-private fields. When the game-over overlay restarts, onRestart opens
 * ResultActivity with the battle's score and gold and then finishes. onCreate wires every view
 * before any click can arrive, and onDestroy stops the spin and releases the result provider, the
 * overlay and the ad.
 */
package com.solnezo.app.rps;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdView;
import com.solnezo.app.rps.data.BattleResult;
import com.solnezo.app.rps.data.ResultData;
import com.solnezo.app.rps.model.Outcome;
import com.solnezo.app.rps.model.Stage;
import com.solnezo.app.rps.model.StageEnd;
import com.solnezo.app.rps.model.StageMiddle;
import com.solnezo.app.rps.model.StageStart;
import com.solnezo.app.rps.progress.StageCounter;
import com.solnezo.app.rps.ui.ArrowOverlay;
import com.solnezo.app.rps.ui.GameOverView;
import com.solnezo.app.rps.ui.HpBar;
import com.solnezo.app.rps.ui.OnFinishListener;
import com.solnezo.app.rps.ui.OnRestartListener;
import com.solnezo.app.rps.ui.OutcomeProvider;
import com.solnezo.app.rps.ui.RpsView;
import com.solnezo.app.rps.ui.StageTitle;
import com.solnezo.app.rps.ui.TitleResultView;
import com.solnezo.app.rps_wars.R;

public class RPSActivity extends Activity implements View.OnClickListener, OnFinishListener, OnRestartListener, OutcomeProvider {

    private RpsView enemyView = null;
    ImageButton rockButton = null;
    ImageButton paperButton = null;
    ImageButton scissorsButton = null;

    /**
     * The player's stage for the round; it is null until the first tap, and onFinished does
     * nothing while it is null.
     */
    private Stage choice = null;
    HpBar hpBar = null;
    StageTitle stageTitle = null;
    StageCounter stageCounter = null;
    TitleResultView titleResultView = null;
    /**
     * Outcome of the latest round, handed to the result view through getOutcome.
     */
    private Outcome result = null;
    GameOverView gameOverView = null;
    private ArrowOverlay arrowOverlay = null;
    /**
     * Set by GameHandler only when HP runs out; onRestart shows results only if it is non-null.
     */
    BattleResult battle = null;
    private AdController adController = null;
    /**
     * Created during construction, so it posts to the thread that built the activity, where the
     * views may be touched.
     */
    private Handler handler = new GameHandler(this);

    /**
     * Package-private so GameHandler can re-enable input after each round.
     */
    final void setButtonsEnabled(boolean enabled) {
        rockButton.setEnabled(enabled);
        paperButton.setEnabled(enabled);
        scissorsButton.setEnabled(enabled);
    }

    @Override
    public final void onFinished() {
        // Finish callbacks that arrive while the enemy still spins, or before any pick, produce no
        // message.
        if (!enemyView.isSpinning() && choice != null) {
            Stage enemyChoice = enemyView.currentStage();
            result = choice.playAgainst(enemyChoice);
            if (result != null) {
                if (result == Outcome.WIN) {
                    handler.sendEmptyMessage(GameHandler.MSG_WIN);
                }
                else if (result == Outcome.LOSE) {
                    handler.sendEmptyMessage(GameHandler.MSG_LOSE);
                }
                else {
                    handler.sendEmptyMessage(GameHandler.MSG_DRAW);
                }
            }
            else {
                // A null outcome posts what 0, which no GameHandler case matches but which still
                // resets the buttons.
                handler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    public final Outcome getOutcome() {
        return result;
    }

    @Override
    public final void onRestart() {
        // This also overrides Activity.onRestart, whose lifecycle call needs the super call.
        super.onRestart();
        if (battle != null) {
            ResultData result = battle.getResult();
            startActivity(ResultActivity.createIntent(this, result.score, result.gold));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        new com.solnezo.app.rps.ui.dialog.ExitDialog(this).show();
    }

    @Override
    public void onClick(View v) {
        // Rock maps to StageMiddle, scissors to StageEnd and paper to StageStart; any other id
        // keeps the previous choice.
        switch (v.getId()) {
        case R.id.rps_r_button:
            choice = new StageMiddle();
            break;
        case R.id.rps_s_button:
            choice = new StageEnd();
            break;
        case R.id.rps_p_button:
            choice = new StageStart();
            break;
        }
        // After HP is gone a tap still selects and disables, but no spin starts, so no further
        // round is played.
        if (enemyView != null && hpBar != null) {
            v.setSelected(true);
            setButtonsEnabled(false);
            if (hpBar.isAlive()) {
                enemyView.startSpin();
            }
        }
        if (titleResultView != null) {
            titleResultView.hide();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main);

        enemyView = (RpsView) findViewById(R.id.rps_enemy_view);
        enemyView.setFinishListener(this);
        enemyView.speedUp();

        rockButton = (ImageButton) findViewById(R.id.rps_r_button);
        rockButton.setOnClickListener(this);
        paperButton = (ImageButton) findViewById(R.id.rps_p_button);
        paperButton.setOnClickListener(this);
        scissorsButton = (ImageButton) findViewById(R.id.rps_s_button);
        scissorsButton.setOnClickListener(this);

        hpBar = new HpBar(this);
        hpBar.show();
        stageTitle = new StageTitle(this);
        stageTitle.show();
        titleResultView = new TitleResultView(this, (ViewGroup) findViewById(R.id.rps_game_layer));
        titleResultView.setOutcomeProvider(this);
        gameOverView = new GameOverView(this);
        gameOverView.setListener(this);

        arrowOverlay = new ArrowOverlay(this, rockButton, paperButton, scissorsButton);
        arrowOverlay.show();
        stageCounter = new StageCounter();

        // From here until destroyAd, uncaught exceptions go through AdController's handler.
        adController = new AdController((AdView) findViewById(R.id.ADMobAD));
        adController.loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (enemyView != null) {
            enemyView.stopSpin();
        }
        if (titleResultView != null) {
            titleResultView.clearOutcomeProvider();
        }
        if (gameOverView != null) {
            gameOverView.detach();
        }
        if (adController != null) {
            adController.destroyAd();
        }
    }

}
