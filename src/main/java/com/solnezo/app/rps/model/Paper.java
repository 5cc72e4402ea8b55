package com.solnezo.app.rps.model;

/** Paper. */
public final class Paper extends Hand {

    public Paper() {
        super(0);
    }
}
