/*
 * Implements ScoreReporter for the game-services leaderboard. prepare reads the stored best score
 * into a field, and submit sends that field, so prepare must run first or 0 is sent. The
 * leaderboard id comes from a string resource, and the client comes from the shared GameHelper.
 */
package com.solnezo.app.rps.data;

import android.app.Activity;

import com.google.android.gms.games.Games;
import com.solnezo.app.rps.gms.GameHelper;
import com.solnezo.app.rps_wars.R;

/**
 * Submits the best score to the high-score leaderboard.
 */
public final class LeaderboardReporter implements ScoreReporter {

    private final Activity activity;
    private final GameHelper gameHelper;
    private int score = 0;

    public LeaderboardReporter(Activity activity, GameHelper gameHelper) {
        this.activity = activity;
        this.gameHelper = gameHelper;
    }

    @Override
    public final void prepare() {
        score = DataInitializer.preferences(activity).getInt(BattleResult.BEST_SCORE_KEY, 0);
    }

    @Override
    public final void submit() {
        Games.Leaderboards.submitScore(gameHelper.getApiClient(), activity.getString(R.string.leaderboard_high_score), score);
    }
}
