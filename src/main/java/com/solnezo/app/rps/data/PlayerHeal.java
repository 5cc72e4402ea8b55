package com.solnezo.app.rps.data;

import android.content.Context;

/**
 * HP healed by a win, kept as text: "15" at first, 5 more per purchase.
 */
public final class PlayerHeal extends PlayerUpgrade {

    static final String KEY = "heal";
    static final String FIRST_VALUE = "15";

    public PlayerHeal(Context context) {
        super(context);
    }

    public final String getValue() {
        return preferences.getString(KEY, FIRST_VALUE);
    }

    public final void setValue(String value) {
        preferences.edit().putString(KEY, value).apply();
    }

    public final int getHealAmount() {
        return Integer.valueOf(getValue());
    }

    @Override
    final int getLevel() {
        return (getHealAmount() - 15) / 5;
    }
}
