/*
 * Writes the first-run defaults into the one preferences file that every data class reads through
 * preferences, skipping any key that is already present. Max HP and heal go in as strings, and the
 * wallet, both bonus levels and the best score go in as ints, matching how their readers fetch
 * them. Because present keys are skipped, a second call leaves stored progress as it was.
 */
package com.solnezo.app.rps.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the first-run values of the player's data. A value already stored is never overwritten.
 */
public final class DataInitializer {

    private final Context context;

    public DataInitializer(Context context) {
        this.context = context;
    }

    /** All player data lives in this one preferences file, each value under its own key. */
    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("rps_wars", Context.MODE_PRIVATE);
    }

    public final void init() {
        SharedPreferences preferences = preferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        if (!preferences.contains(PlayerMaxHealth.KEY)) {
            editor.putString(PlayerMaxHealth.KEY, PlayerMaxHealth.FIRST_VALUE);
        }
        if (!preferences.contains(PlayerHeal.KEY)) {
            editor.putString(PlayerHeal.KEY, PlayerHeal.FIRST_VALUE);
        }
        for (String key : new String[] { PlayerWallet.KEY, PlayerGoldBonus.KEY, PlayerScoreBonus.KEY, BattleResult.BEST_SCORE_KEY }) {
            if (!preferences.contains(key)) {
                editor.putInt(key, 0);
            }
        }
        // A single apply commits every missing key together, and readers of the same preferences
        // see the values at once.
        editor.apply();
    }
}
