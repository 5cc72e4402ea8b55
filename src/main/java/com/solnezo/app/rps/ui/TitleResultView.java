/*
 * Result banner placed in a given container, showing win, lose or draw from an OutcomeProvider.
 * show inflates the layout on first use and only unhides it after that, then sets the text and
 * replays one shared title animation. hide makes the banner gone and stops the animation but
 * leaves it in the container.
 */
package com.solnezo.app.rps.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.solnezo.app.rps.model.Outcome;
import com.solnezo.app.rps_wars.R;

public final class TitleResultView
{
    private ViewGroup container = null;
    
    private View resultView = null;
    
    private Context context = null;
    private OutcomeProvider outcomeProvider = null;

    //######################################
    //  Animation
    //######################################
    private Animation titleAnimation = null;
    
    public TitleResultView(Context context, ViewGroup container)
    {
        this.context   = context;
        this.container = container;
        
        titleAnimation = 
                AnimationUtils.loadAnimation(this.context, R.anim.ani_title);
    }

    public final void show()
    {
        // Without a container, show does nothing and does not read the outcome.
        if(container == null) return;
        
        if(resultView != null)
            resultView.setVisibility(View.VISIBLE);
        else
        {
            resultView = LayoutInflater.from(context)
                    .inflate(R.layout.item_result_view, null);
            container.addView(resultView);
        }
        
        // A provider must be set before show, because the outcome is read with no null check.
        Outcome out = outcomeProvider.getOutcome();
        
        TextView tv = (TextView)resultView.findViewById(R.id.result_text);
        
        // WIN and LOSE have their own strings; any other outcome, null included, shows the draw
        // text.
        if(out == Outcome.WIN)
        { tv.setText(context.getString(R.string.win)); }
        else if(out == Outcome.LOSE)
        { tv.setText(context.getString(R.string.lose)); }
        else
        { tv.setText(context.getString(R.string.draw)); }
        
        resultView.startAnimation(titleAnimation);
    }
    
    public final void setOutcomeProvider(OutcomeProvider provider)
    {
        this.outcomeProvider = provider;
    }
    
    public final void hide()
    {
        if(resultView != null)
        {
            resultView.setVisibility(View.GONE);
            resultView.clearAnimation();
        }
    }
    
    public final void clearOutcomeProvider()
    {
        this.outcomeProvider = null;
    }
}
