/*
 * Source of the game outcome that TitleResultView reads on each show.
 */
package com.solnezo.app.rps.ui;

import com.solnezo.app.rps.model.Outcome;

public interface OutcomeProvider
{
    public Outcome getOutcome();
}
