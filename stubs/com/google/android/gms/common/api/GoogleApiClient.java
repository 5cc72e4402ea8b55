// Stand-in for Google Play services' GoogleApiClient (not served here). It signs in to nothing and
// reaches no network: connect() succeeds at once and reports to the connection callbacks.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);
    }

    private final ConnectionCallbacks callbacks;
    private boolean connected = false;

    GoogleApiClient(ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void connect() {
        connected = true;
        // Calls onConnected at once on the caller's thread with a null hint, whereas the real
        // client connects asynchronously.
        callbacks.onConnected(null);
    }

    public boolean isConnected() {
        return connected;
    }

    public static final class Builder {

        private ConnectionCallbacks callbacks = null;

        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(callbacks);
        }
    }
}
