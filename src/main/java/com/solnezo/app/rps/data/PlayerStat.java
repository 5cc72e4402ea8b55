/*
 * Base of the stats stored as text. Values are strings in preferences, and the level is derived
 * from how far the parsed value lies above the first value, counted in whole steps.
 */
package com.solnezo.app.rps.data;

import android.content.Context;

/**
 * An upgrade kept as text under its own key: its first value, raised by a fixed step per purchase.
 */
abstract class PlayerStat extends PlayerUpgrade {

    private final String key;
    private final String firstValue;
    private final int step;

    PlayerStat(Context context, String key, String firstValue, int step) {
        super(context);
        this.key = key;
        this.firstValue = firstValue;
        this.step = step;
    }

    public final String getValue() {
        return preferences.getString(key, firstValue);
    }

    public final void setValue(String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    final int getLevel() {
        // For max HP "120" this gives (120-100)/10 = 2. A stored value that is not a number throws
        // NumberFormatException here.
        return (Integer.valueOf(getValue()) - Integer.valueOf(firstValue)) / step;
    }
}
