/*
 * Heal stat stored as a string. getHealAmount parses it, and getLevel counts purchases as (value -
 * 15) / 5, so "25" is level 2.
 */
package com.solnezo.app.rps.data;

import android.content.Context;

/**
 * HP healed by a win, kept as text: "15" at first, 5 more per purchase.
 */
public final class PlayerHeal extends PlayerStat {

    static final String KEY = "heal";
    static final String FIRST_VALUE = "15";

    public PlayerHeal(Context context) {
        super(context, KEY, FIRST_VALUE, 5);
    }

    public final int getHealAmount() {
        return Integer.valueOf(getValue());
    }
}
