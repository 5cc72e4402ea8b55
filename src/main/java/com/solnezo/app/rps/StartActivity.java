/*
 * Main menu that starts a game, opens upgrades, exits, or shows the high-score leaderboard. The
 * leaderboard takes two steps: a tap sets pendingAction and begins sign-in, and on connection
 * onGameConnected submits the score and opens the board. Data setup runs in onCreate.
 */
package com.solnezo.app.rps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.games.Games;
import com.solnezo.app.rps.data.DataInitializer;
import com.solnezo.app.rps.data.LeaderboardReporter;
import com.solnezo.app.rps.data.ScoreReporter;
import com.solnezo.app.rps.gms.BaseGameActivity;
import com.solnezo.app.rps_wars.R;

public class StartActivity extends BaseGameActivity implements View.OnClickListener {

    /**
     * Remembered across the asynchronous sign-in; NONE means a connection opens nothing.
     */
    private StartAction pendingAction = StartAction.NONE;

    @Override
    public final void onGameConnected() {
        if (pendingAction == StartAction.LEADERBOARD) {
            ScoreReporter leaderboard = new LeaderboardReporter(this, getGameHelper());
            leaderboard.prepare();
            leaderboard.submit();

            final int requestCode = 0;
            startActivityForResult(
                    Games.Leaderboards.getLeaderboardIntent(getApiClient(), getString(R.string.leaderboard_high_score)), requestCode);
            // Reset after use so a later reconnection without a new tap does not reopen the
            // leaderboard.
            pendingAction = StartAction.NONE;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.rps_start_button:
            // Each tap starts a new game activity on top of the menu.
            startActivity(new Intent(this, RPSActivity.class));
            break;
        case R.id.rps_ranking_button:
            // the leaderboard is shown once sign-in has completed
            pendingAction = StartAction.LEADERBOARD;
            beginSignIn();
            break;
        case R.id.rps_upgrade_button:
            startActivity(new Intent(this, UpgradeActivity.class));
            break;
        case R.id.rps_exit_button:
            finish();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_start);

        findViewById(R.id.rps_start_button).setOnClickListener(this);
        findViewById(R.id.rps_ranking_button).setOnClickListener(this);
        findViewById(R.id.rps_upgrade_button).setOnClickListener(this);
        findViewById(R.id.rps_exit_button).setOnClickListener(this);

        DataInitializer initializer = new DataInitializer(this);
        // Runs on every creation of the menu, before any button can be tapped.
        initializer.init();
    }

}
