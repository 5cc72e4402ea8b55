/*
 * Computes a battle's score and gold from the stage reached and the stored bonus levels, then
 * commits them to preferences. calculate must run before submit or getResult, because both read
 * the shared ResultData, which holds zeros until then. submit adds the gold to the wallet, and it
 * stores the score only when the score beats the stored best.
 */
package com.solnezo.app.rps.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Score and gold of a battle that ended at the given stage: 100 points and 20 gold a stage,
 * raised by the bought bonuses.
 */
public final class BattleResult {

    static final String BEST_SCORE_KEY = "best_score";

    private final Context context;
    private final int stage;
    private final ResultData result = new ResultData();

    public BattleResult(Context context, int stage) {
        this.context = context;
        this.stage = stage;
    }

    public final void calculate() {
        // Multiplication runs before the division. For example, stage 5 with one score level gives
        // 5*100*110/100 = 550 points, and with no gold level it gives 5*20*100/100 = 100 gold.
        result.score = stage * 100 * (100 + new PlayerScoreBonus(context).getBonusPercent()) / 100;
        result.gold = stage * 20 * (100 + new PlayerGoldBonus(context).getBonusPercent()) / 100;
    }

    /** Adds the gold to the wallet and keeps the score when it beats the best one. */
    public final void submit() {
        new PlayerWallet(context).addGold(result.gold);
        SharedPreferences preferences = DataInitializer.preferences(context);
        if (result.score > preferences.getInt(BEST_SCORE_KEY, 0)) {
            preferences.edit().putInt(BEST_SCORE_KEY, result.score).apply();
        }
    }

    public final ResultData getResult() {
        return result;
    }
}
