/*
 * Stage heading inside the window content. onShow finds the title text, starts its title animation
 * and shows stage 1, and setStage later rewrites that text.
 */
package com.solnezo.app.rps.ui;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.solnezo.app.rps_wars.R;

public final class StageTitle extends DecorPanel
{
    /** stage text */
    private TextView stageText = null;

    public StageTitle(Activity activity)
    {
        super(activity);
    }

    @Override
    protected final void onShow()
    {
        stageText = (TextView)contentView.findViewById(R.id.title_stage_text);
        
        // load animation
        Animation ani = AnimationUtils.loadAnimation(getContext(), R.anim.ani_title);
        stageText.startAnimation(ani);

        setStage(1);
    }
    
    public final void setStage(int stage)
    {
        // Before onShow the text view is unset, so setStage does nothing; the number is formatted
        // through the stage_number string resource.
        if(stageText != null)
        {
            String text = getContext().getString(R.string.stage_number, stage);
            stageText.setText(text);
        }
    }
}
