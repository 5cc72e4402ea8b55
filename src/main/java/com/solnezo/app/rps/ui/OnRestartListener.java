/*
 * Callback GameOverView calls when the player taps its game-over image.
 */
package com.solnezo.app.rps.ui;

public interface OnRestartListener
{
    void onRestart();
}
