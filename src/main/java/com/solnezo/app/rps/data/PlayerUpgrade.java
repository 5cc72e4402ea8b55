/*
 * Shared base of every shop item. It holds the common preferences and prices the next purchase
 * from the subclass's level, so level 0 costs 100 gold and level 2 costs 300.
 */
package com.solnezo.app.rps.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A stored value the shop sells. Each purchase raises its level by one, and the next costs 100
 * gold more.
 */
abstract class PlayerUpgrade {

    final SharedPreferences preferences;

    PlayerUpgrade(Context context) {
        preferences = DataInitializer.preferences(context);
    }

    /** The number of purchases so far. */
    abstract int getLevel();

    public final int getUpgradeCost() {
        return (getLevel() + 1) * 100;
    }
}
