/*
 * Gold stored as an int. Every change reads the current total and writes it back with the amount
 * added, and spending adds the negative amount. No balance is checked, so callers must make sure
 * the gold covers a purchase before spending.
 */
package com.solnezo.app.rps.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's gold. Battles add to it and the shop spends it.
 */
public final class PlayerWallet {

    static final String KEY = "gold";

    private final SharedPreferences preferences;

    public PlayerWallet(Context context) {
        preferences = DataInitializer.preferences(context);
    }

    public final int getGold() {
        return preferences.getInt(KEY, 0);
    }

    public final void addGold(int gold) {
        preferences.edit().putInt(KEY, getGold() + gold).apply();
    }

    public final void spendGold(int gold) {
        addGold(-gold);
    }
}
