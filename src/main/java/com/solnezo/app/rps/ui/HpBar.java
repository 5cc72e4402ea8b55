/*
 * Shows the player's health as text and as a bar width inside the window content. onShow finds the
 * views and sets current health to the maximum read from PlayerMaxHealth; takeDamage and heal then
 * change the current value and redraw both text and bar. Values are kept as decimal strings and
 * parsed on each use, so onShow must run before any other call.
 */
package com.solnezo.app.rps.ui;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnezo.app.rps.data.PlayerHeal;
import com.solnezo.app.rps.data.PlayerMaxHealth;
import com.solnezo.app.rps_wars.R;

public final class HpBar extends DecorPanel
{
    /** hp progress */
    private ImageView hpProgress = null;
    
    /** hp text */
    private TextView hpText = null;

    /** hp background */
    private View hpBackground = null;
    
    /** max hp */
    private String maxHp       = null;
    
    /** current hp */
    private String currentHp   = null;    
    
    public HpBar(Activity activity)
    {
        super(activity);
    }

    private void updateText()
    {
        if(hpText != null)
            hpText.setText(new StringBuilder(String.valueOf(currentHp)).append("/")
                    .append(maxHp).toString());
    }
    
    private void updateWidth()
    {
        int max    = Integer.valueOf(maxHp);
        int cur    = Integer.valueOf(currentHp);
        
        float bgWidth = hpBackground.getWidth(); 
        
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams)hpProgress.getLayoutParams();
        
        // The bar width is the share of health left times the background width, so 85 of 100 with
        // a 400 px background gives 340 px.
        layoutParams.width = (int)((cur / (float)max) * bgWidth);
        hpProgress.setLayoutParams(layoutParams);
    }
    
    @Override
    protected final void onShow()
    {
        hpBackground = contentView.findViewById(R.id.hp_progress_bg);
        hpProgress   = (ImageView)contentView.findViewById(R.id.hp_progress);
        hpText       = (TextView)contentView.findViewById(R.id.hp_text);
        
        maxHp = new PlayerMaxHealth(getContext()).getValue();
        currentHp = maxHp;
        
        updateText();
    }
    
    public final void takeDamage(int damage)
    {
        // health
        int health = Integer.valueOf(currentHp);
        
        // Each hit costs five per damage unit plus five, so damage 2 takes 15, and the result is
        // clamped at zero.
        health -= (damage * 5 + 5);
        
        currentHp = String.valueOf(health < 0 ? 0 : health);
        
        updateText();
        updateWidth();
    }
    
    public final void heal()
    {
        int max = Integer.valueOf(maxHp);
        
        int cur = Integer.valueOf(currentHp);
        
        int heal = Integer.valueOf(new PlayerHeal(getContext()).getValue());
        
        cur += heal;
        
        // Healing never raises health above the maximum.
        currentHp = String.valueOf(max >= cur ? cur : max);
        
        updateText();
        updateWidth();
    }
    
    public final boolean isAlive()
    {
        return Integer.valueOf(currentHp) > 0;
    }
}
