/*
 * Callback that RpsView's spin thread invokes once a spin has ended.
 */
package com.solnezo.app.rps.ui;

public interface OnFinishListener
{
    public void onFinished();
}
