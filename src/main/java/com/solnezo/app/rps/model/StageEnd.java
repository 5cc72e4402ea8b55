/*
 * Scissors hand with index 2: it beats paper (0) and loses to rock (1).
 */
package com.solnezo.app.rps.model;

/** Scissors. */
public final class StageEnd extends Stage {

    public StageEnd() {
        super(2);
    }
}
