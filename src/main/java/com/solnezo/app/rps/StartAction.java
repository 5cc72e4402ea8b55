/*
 * Action StartActivity performs once game sign-in has connected.
 */
package com.solnezo.app.rps;

public enum StartAction {
    NONE,
    LEADERBOARD;
}
