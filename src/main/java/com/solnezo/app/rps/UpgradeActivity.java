/*
 * Shop that spends saved gold on four upgrades: max health, gold bonus, score bonus and heal. A
 * click reads the wallet, buys the matching upgrade only if the gold covers its cost and deducts
 * that cost, and then refreshLabels rereads every value. Each helper is built anew for each use,
 * so no state beyond the views is held between clicks.
 */
package com.solnezo.app.rps;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solnezo.app.rps.data.PlayerGoldBonus;
import com.solnezo.app.rps.data.PlayerHeal;
import com.solnezo.app.rps.data.PlayerMaxHealth;
import com.solnezo.app.rps.data.PlayerScoreBonus;
import com.solnezo.app.rps.data.PlayerWallet;
import com.solnezo.app.rps_wars.R;

public class UpgradeActivity extends Activity implements View.OnClickListener {

    private TextView totalGoldText = null;

    private TextView hpText = null;
    private TextView goldText = null;
    private TextView scoreText = null;
    private TextView healText = null;

    private Button hpButton = null;
    private Button goldButton = null;
    private Button scoreButton= null;
    private  Button healButton = null;

    /**
     * Builds fresh helpers so the labels show the values stored by the last purchase; the percent
     * sign is appended after formatting.
     */
    private void refreshLabels() {
       PlayerWallet wallet = new PlayerWallet(this);
       int totalGold = wallet.getGold();
       totalGoldText.setText(getString(R.string.total_gold, totalGold));

       PlayerMaxHealth maxHealth = new PlayerMaxHealth(this);
       hpText.setText(getString(R.string.upgrade_hp, maxHealth.getBonusPercent()) + "%");
       hpButton.setText(getString(R.string.upgrade_btn_text, maxHealth.getUpgradeCost()));

       PlayerGoldBonus gold = new PlayerGoldBonus(this);
       goldText.setText(getString(R.string.upgrade_gold, gold.getBonusPercent()) + "%");
       goldButton.setText(getString(R.string.upgrade_btn_text, gold.getUpgradeCost()));

       PlayerScoreBonus score = new PlayerScoreBonus(this);
       scoreText.setText(getString(R.string.upgrade_score, score.getBonusPercent()) + "%");
       scoreButton.setText(getString(R.string.upgrade_btn_text, score.getUpgradeCost()));

       PlayerHeal heal = new PlayerHeal(this);
       healText.setText(getString(R.string.upgrade_heal, heal.getHealAmount()));
       healButton.setText(getString(R.string.upgrade_btn_text, heal.getUpgradeCost()));
    }

    @Override
    public void onClick(View v) {
        PlayerWallet wallet = new PlayerWallet(this);
        // Gold is read once before the switch, and the cost check uses that snapshot.
        int totalGold = wallet.getGold();

        switch (v.getId()) {
        case R.id.upgrade_hp_button:
        	PlayerMaxHealth playerMaxHealth = new PlayerMaxHealth(this);
        	int maxHealthUpgradeCost = playerMaxHealth.getUpgradeCost();
            // Equal gold is enough: with 100 gold and a cost of 100 the upgrade is bought and
            // spendGold(100) runs.
            if (totalGold >= maxHealthUpgradeCost) {
            	try {
            		// The stored value is parsed as an integer and raised by 10, so "50" becomes
            		// "60"; if this throws, the trace is printed and spendGold still runs.
            		playerMaxHealth.setValue(""+(Integer.valueOf(playerMaxHealth.getValue()) + 10));
				} catch (Exception e) {
					e.printStackTrace();
				}
                wallet.spendGold(maxHealthUpgradeCost);
            }
            break;
        case R.id.upgrade_gold_button:
            PlayerGoldBonus gold = new PlayerGoldBonus(this);
            final int goldUpgradeCost = gold.getUpgradeCost();
            if (totalGold >= goldUpgradeCost) {
                // The gold and score bonuses change through upgrade(), while health and heal
                // rewrite their stored value here.
                gold.upgrade();
                wallet.spendGold(goldUpgradeCost);
            }
            break;
        case R.id.upgrade_score_button:
            PlayerScoreBonus score = new PlayerScoreBonus(this);
            final int scoreUpgradeCost = score.getUpgradeCost();
            if (totalGold >= scoreUpgradeCost) {
                score.upgrade();
                wallet.spendGold(scoreUpgradeCost);
            }
            break;
        case R .id.upgrade_heal_button:
        	PlayerHeal playerHeal = new PlayerHeal(this);
        	int healUpgradeCost = playerHeal.getUpgradeCost();
        	if(totalGold >=healUpgradeCost){
        		try {
					// Heal grows by 5 per purchase, so "20" becomes "25", and it catches and
					// continues in the same way as max health.
					playerHeal.setValue(""+(Integer.valueOf(playerHeal.getValue()) + 5));
				} catch (Exception e) {
					e.printStackTrace();
				}
        		wallet.spendGold(healUpgradeCost);
        	}
        break;
        }

        // Runs after every click, including refused purchases, so the labels reflect what was
        // stored.
        refreshLabels();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_upgrade);

        totalGoldText = (TextView) findViewById(R.id.upgrade_total_gold_text);
        hpText = (TextView) findViewById(R.id.upgrade_hp_text);
        goldText = (TextView) findViewById(R.id.upgrade_gold_text);
        scoreText = (TextView) findViewById(R.id.upgrade_score_text);
        healText = (TextView) findViewById(R.id.upgrade_heal_text);

        hpButton = (Button) findViewById(R.id.upgrade_hp_button);
        hpButton.setOnClickListener(this);
        goldButton = (Button) findViewById(R.id.upgrade_gold_button);
        goldButton.setOnClickListener(this);
        scoreButton = (Button) findViewById(R.id.upgrade_score_button);
        scoreButton.setOnClickListener(this);
        healButton = (Button) findViewById(R.id.upgrade_heal_button);
        healButton.setOnClickListener(this);

        // Must follow all the lookups above, since refreshLabels writes to every view.
        refreshLabels();
    }

}
