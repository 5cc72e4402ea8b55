/*
 * Base for panels that build their own view and place it in a container. attachTo asks the
 * subclass for a view and adds it when both the view and the container exist. detach lets the
 * subclass clean up, then drops both references without removing the view from the container.
 */
package com.solnezo.app.rps.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewPanel
{
    private Context context = null;
    
    private ViewGroup container = null;
    
    private View view = null;
    
    public ViewPanel(Context context)
    {
        this.context = context;
    }

    protected abstract View createView();
    
    protected abstract void onDetach();
    
    public final Context getContext()
    {
        return context;
    }
    
    public final LayoutInflater getInflater()
    {
        return context == null ? null : LayoutInflater.from(context);
    }
    
    public final void detach()
    {
        onDetach();
        
        container = null;
        view      = null;
    }
    
    public final void attachTo(ViewGroup container)
    {
        this.container = container;
        this.view = createView();
        
        if(this.container != null && view != null)
        {
            container.addView(view);
        }
    }
}
