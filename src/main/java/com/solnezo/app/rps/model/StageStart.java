/*
 * Paper hand with index 0: it beats rock (1) and loses to scissors (2).
 */
package com.solnezo.app.rps.model;

/** Paper. */
public final class StageStart extends Stage {

    public StageStart() {
        super(0);
    }
}
