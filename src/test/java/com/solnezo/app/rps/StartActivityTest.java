/*
 * Checks that launching the start screen runs the first-run initialization: the buttons exist,
 * every default sits in the "rps_wars" file with its stored type, and the exit button finishes the
 * activity.
 */
package com.solnezo.app.rps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solnezo.app.rps_wars.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void startScreenShowsItsButtonsStoresFirstRunValuesAndExits() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.rps_start_button));
        assertNotNull(activity.findViewById(R.id.rps_ranking_button));
        assertNotNull(activity.findViewById(R.id.rps_upgrade_button));

        Map<String, ?> stored = activity.getSharedPreferences("rps_wars", Context.MODE_PRIVATE).getAll();
        // Max HP and heal compare as strings and the rest as boxed ints, because getAll returns
        // each value with the type it was written with.
        assertEquals("100", stored.get("max_hp"));
        assertEquals("15", stored.get("heal"));
        assertEquals(0, stored.get("gold"));
        assertEquals(0, stored.get("gold_bonus_level"));
        assertEquals(0, stored.get("score_bonus_level"));
        assertEquals(0, stored.get("best_score"));

        activity.findViewById(R.id.rps_exit_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
