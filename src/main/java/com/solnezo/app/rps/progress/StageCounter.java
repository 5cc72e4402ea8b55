/*
 * Stage counter that starts at 1. advanceStage pre-increments, so its first call returns 2.
 */
package com.solnezo.app.rps.progress;

/**
 * The stage of the running battle, from 1.
 */
public final class StageCounter {

    private int stage = 1;

    public final int advanceStage() {
        return ++stage;
    }

    public final int getStage() {
        return stage;
    }
}
