/*
 * Redraws the reel view for every message, on the thread that created the handler.
 */
package com.solnezo.app.rps.ui;

import android.os.Handler;
import android.os.Message;

final class SpinHandler extends Handler
{
    final RpsView view;
    
    SpinHandler(RpsView view)
    {
        super();
        this.view = view;
    }
    
    @Override
    public final void handleMessage(Message msg)
    {
        view.invalidate();
    }
}
