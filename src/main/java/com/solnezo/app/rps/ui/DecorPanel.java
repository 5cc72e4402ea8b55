/*
 * Base for panels drawn into an activity's window content view. The constructor looks that view up
 * once, and show runs the subclass's onShow, which finds its own views inside it.
 */
package com.solnezo.app.rps.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public abstract class DecorPanel
{
    public View contentView = null;
    
    public DecorPanel(Activity activity)
    {
        View decorView = activity.getWindow().getDecorView();
        
        contentView = 
                decorView.findViewById(android.R.id.content);
    }
    
    protected abstract void onShow();
    
    public final Context getContext()
    {
        return contentView != null ? contentView.getContext() : null;
    }

    public final void show()
    {
        onShow();
    }
}
