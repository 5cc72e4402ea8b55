package com.solnezo.app.rps.model;

/** Scissors. */
public final class Scissors extends Hand {

    public Scissors() {
        super(2);
    }
}
