/*
 * Rock hand with index 1: it beats scissors (2) and loses to paper (0).
 */
package com.solnezo.app.rps.model;

/** Rock. */
public final class StageMiddle extends Stage {

    public StageMiddle() {
        super(1);
    }
}
