/*
 * Robolectric tests of what the screens store and read: the game-over path through GameHandler,
 * the result screen's extras, the shop's prices and refusals, the first-run initializer on a
 * second start, and the bonus arithmetic of BattleResult. Preferences start empty in each test, so
 * values set in one test don't carry into the next.
 */
package com.solnezo.app.rps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.solnezo.app.rps.data.BattleResult;
import com.solnezo.app.rps.data.DataInitializer;
import com.solnezo.app.rps.data.PlayerGoldBonus;
import com.solnezo.app.rps.data.PlayerMaxHealth;
import com.solnezo.app.rps.data.PlayerScoreBonus;
import com.solnezo.app.rps.data.PlayerWallet;
import com.solnezo.app.rps.data.ResultData;
import com.solnezo.app.rps_wars.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoredDataTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void gameOverSavesTheResultAndItsImageOpensTheResultScreen() {
        RPSActivity activity = BattleTest.openBattle();
        // A second GameHandler on the same activity posts to the main looper, so these messages
        // wait until the idle call below.
        GameHandler handler = new GameHandler(activity);
        // Ten losses of 10 HP each take 100 HP to 0, ending the battle at stage 1.
        for (int i = 0; i < 10; i++) {
            handler.sendEmptyMessage(GameHandler.MSG_LOSE);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0/100", BattleTest.text(activity, R.id.hp_text));
        // Game over at stage 1 with no bonus gives 1*20 = 20 gold and 1*100 = 100 points, which
        // becomes the first best score.
        assertEquals(20, new PlayerWallet(context).getGold());
        assertEquals(100, context.getSharedPreferences("rps_wars", Context.MODE_PRIVATE).getInt("best_score", -1));

        // Clicking the game-over image must pass the same score and gold to ResultActivity as
        // extras and finish the battle.
        activity.findViewById(R.id.over_img).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(100, intent.getIntExtra("EXTRA_SCORE", -1));
        assertEquals(20, intent.getIntExtra("EXTRA_GOLD", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resultScreenShowsScoreAndGoldUntilOk() {
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class,
                ResultActivity.createIntent(context, 300, 60)).setup().get();
        assertEquals("300", ((TextView) activity.findViewById(R.id.result_score_text)).getText().toString());
        // Gold is shown with a plus sign, while the score is shown as a bare number.
        assertEquals("+60", ((TextView) activity.findViewById(R.id.result_gold_text)).getText().toString());
        activity.findViewById(R.id.result_ok_button).performClick();
        assertTrue(activity.isFinishing());
    }

    private static String label(UpgradeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void shopBuysWhatTheGoldCoversAndRefusesTheRest() {
        // 250 gold buys the 100-gold HP upgrade and the 100-gold score upgrade, leaving 50, which
        // is too little for the 100-gold heal upgrade.
        new PlayerWallet(context).addGold(250);
        UpgradeActivity activity = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        assertEquals("Gold: 250", label(activity, R.id.upgrade_total_gold_text));
        assertEquals("Buy: 100 gold", label(activity, R.id.upgrade_hp_button));

        activity.findViewById(R.id.upgrade_hp_button).performClick();
        // One purchase raises max HP by 10 to 110, which reads as +10% and makes the next purchase
        // cost (1+1)*100 = 200.
        assertEquals("110", new PlayerMaxHealth(context).getValue());
        assertEquals("Gold: 150", label(activity, R.id.upgrade_total_gold_text));
        assertEquals("Max HP +10%", label(activity, R.id.upgrade_hp_text));
        assertEquals("Buy: 200 gold", label(activity, R.id.upgrade_hp_button));

        activity.findViewById(R.id.upgrade_score_button).performClick();
        assertEquals(10, new PlayerScoreBonus(context).getBonusPercent());
        assertEquals("Score bonus +10%", label(activity, R.id.upgrade_score_text));
        assertEquals("Gold: 50", label(activity, R.id.upgrade_total_gold_text));

        activity.findViewById(R.id.upgrade_heal_button).performClick();
        // Heal still shows its first 15 HP and the gold stays at 50, because 50 is less than the
        // 100 the purchase costs.
        assertEquals("Heal 15 HP per win", label(activity, R.id.upgrade_heal_text));
        assertEquals(50, new PlayerWallet(context).getGold());
    }

    @Test
    public void firstRunValuesSurviveASecondStart() {
        // The first init writes the defaults, and the values set after it must survive the second
        // init.
        new DataInitializer(context).init();
        new PlayerMaxHealth(context).setValue("120");
        new PlayerWallet(context).addGold(70);
        new DataInitializer(context).init();
        assertEquals("120", new PlayerMaxHealth(context).getValue());
        assertEquals(70, new PlayerWallet(context).getGold());
    }

    @Test
    public void bonusesRaiseScoreAndGold() {
        // One score level and two gold levels at stage 3 give 300*110/100 = 330 points and
        // 60*120/100 = 72 gold.
        new PlayerScoreBonus(context).upgrade();
        new PlayerGoldBonus(context).upgrade();
        new PlayerGoldBonus(context).upgrade();
        BattleResult battle = new BattleResult(context, 3);
        battle.calculate();
        ResultData result = battle.getResult();
        assertEquals(330, result.score);
        assertEquals(72, result.gold);
    }
}
