/*
 * Base activity that owns one GameHelper, created from the activity itself while the activity is
 * constructed. beginSignIn hands off to the helper, which calls onGameConnected either at once
 * when already connected or later from the client's callback; subclasses put their signed-in work
 * there.
 */
package com.solnezo.app.rps.gms;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * An activity signed in to game services through its GameHelper. onGameConnected runs once the
 * sign-in has connected.
 */
public abstract class BaseGameActivity extends Activity {

    private final GameHelper gameHelper = new GameHelper(this);

    public final GameHelper getGameHelper() {
        return gameHelper;
    }

    public final GoogleApiClient getApiClient() {
        return gameHelper.getApiClient();
    }

    public final void beginSignIn() {
        gameHelper.beginUserInitiatedSignIn();
    }

    public abstract void onGameConnected();
}
