/*
 * Mutable holder that BattleResult.calculate fills; both fields stay 0 until then.
 */
package com.solnezo.app.rps.data;

/**
 * Score and gold of a finished battle.
 */
public final class ResultData {

    public int score = 0;
    public int gold = 0;
}
