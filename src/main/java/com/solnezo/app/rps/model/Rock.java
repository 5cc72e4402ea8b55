package com.solnezo.app.rps.model;

/** Rock. */
public final class Rock extends Hand {

    public Rock() {
        super(1);
    }
}
