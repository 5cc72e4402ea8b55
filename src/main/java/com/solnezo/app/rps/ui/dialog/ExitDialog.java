/*
 * Confirmation dialog built around the activity it belongs to. The message and the yes and no
 * labels come from string resources, and the dialog itself listens to the positive button, whose
 * click finishes that activity.
 */
package com.solnezo.app.rps.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.solnezo.app.rps_wars.R;

/**
 * Asks whether to leave the battle. Yes finishes the activity, no only closes the dialog.
 */
public final class ExitDialog extends AlertDialog implements DialogInterface.OnClickListener
{
    private final Activity activity;

    public ExitDialog(Activity activity)
    {
        super(activity);
        this.activity = activity;

        setMessage(activity.getString(R.string.exit_battle));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.yes), this);
        // With a null listener, the negative button only gets the dialog's default dismissal on
        // click.
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.no), (DialogInterface.OnClickListener)null);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Only the positive button is wired to this listener, so which is not checked.
        activity.finish();
    }
}
