/*
 * Implemented by LeaderboardReporter, whose submit relies on the value prepare loaded.
 */
package com.solnezo.app.rps.data;

/**
 * Sends a stored score somewhere: prepare reads it, submit sends it.
 */
public interface ScoreReporter {

    void prepare();

    void submit();
}
