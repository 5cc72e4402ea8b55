/*
 * Max HP stored as a string and parsed on read. Each purchase adds 10 to a base of 100, so the HP
 * above 100 equals the percent: "120" gives 20 percent and level 2.
 */
package com.solnezo.app.rps.data;

import android.content.Context;

/**
 * Max HP, kept as text: "100" at first, 10 more per purchase.
 */
public final class PlayerMaxHealth extends PlayerStat {

    static final String KEY = "max_hp";
    static final String FIRST_VALUE = "100";

    public PlayerMaxHealth(Context context) {
        super(context, KEY, FIRST_VALUE, 10);
    }

    /** How far max HP is above the first 100, in percent. */
    public final int getBonusPercent() {
        return Integer.valueOf(getValue()) - 100;
    }
}
