// Stand-in for Google Play services' Games API (not served here). Leaderboards keeps the best
// score of each board in memory; no server is reached.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {

    public static final class Leaderboards {

        private static final Map<String, Long> bestScores = new HashMap<>();

        /**
         * The client is ignored here, so no connection is needed; the real call needs a connected
         * client.
         */
        public static void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
            bestScores.merge(leaderboardId, score, Math::max);
        }

        /** An intent that shows the board, with its best score. */
        public static Intent getLeaderboardIntent(GoogleApiClient apiClient, String leaderboardId) {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD")
                    .putExtra("leaderboard_id", leaderboardId)
                    .putExtra("best_score", bestScores.get(leaderboardId));
        }
    }
}
