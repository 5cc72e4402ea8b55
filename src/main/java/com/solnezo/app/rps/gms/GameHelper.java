/*
 * Builds one GoogleApiClient per activity, with this helper as its connection callback, and routes
 * connections back to that activity's onGameConnected. beginUserInitiatedSignIn either calls
 * onGameConnected directly or starts connect, whose onConnected then calls it, so the activity is
 * told once per sign-in request either way.
 */
package com.solnezo.app.rps.gms;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Holds the game-services client of one activity and reports its connection back to it.
 */
public final class GameHelper implements GoogleApiClient.ConnectionCallbacks {

    private final BaseGameActivity activity;
    private final GoogleApiClient apiClient;

    GameHelper(BaseGameActivity activity) {
        this.activity = activity;
        // The callback is registered before build, so a connect started later always reaches
        // onConnected.
        apiClient = new GoogleApiClient.Builder(activity).addConnectionCallbacks(this).build();
    }

    public final GoogleApiClient getApiClient() {
        return apiClient;
    }

    /** Connects the client. Once it is connected, or if it already is, the activity is told. */
    final void beginUserInitiatedSignIn() {
        if (apiClient.isConnected()) {
            activity.onGameConnected();
        } else {
            apiClient.connect();
        }
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        activity.onGameConnected();
    }
}
