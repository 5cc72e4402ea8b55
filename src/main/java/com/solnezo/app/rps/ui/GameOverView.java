/*
 * Game-over panel whose inflated layout plays the over animation on its image and reports a
 * restart when that image is tapped. The listener given to setListener is dropped on detach, so no
 * restart reaches it afterwards.
 */
package com.solnezo.app.rps.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.solnezo.app.rps_wars.R;

public final class GameOverView extends ViewPanel implements View.OnClickListener
{
    private OnRestartListener listener = null;
    
    public GameOverView(Context context)
    {
        super(context);
    }

    @Override
    protected final View createView()
    {
        View view = 
            getInflater().inflate(R.layout.item_over, null);
        View overImg = view.findViewById(R.id.over_img);
        
        Animation anim = 
                AnimationUtils.loadAnimation(getContext(), R.anim.over);
        overImg.startAnimation(anim);
        
        // Both views send clicks here, but onClick acts only on the image; the background's
        // listener just makes it clickable, so taps on it do nothing.
        view.findViewById(R.id.over_bg).setOnClickListener(this);
        view.findViewById(R.id.over_img).setOnClickListener(this);
        
        return view;
    }    

    public final void setListener(OnRestartListener l)
    {
        this.listener = l;
    }
    
    @Override
    protected final void onDetach()
    {
        this.listener = null;
    }

    @Override
    public final void onClick(View v)
    {
        switch(v.getId())
        { 
            case R.id.over_img :

                if(listener != null)
                    listener.onRestart();
            
                break;  
        }
    }
}
