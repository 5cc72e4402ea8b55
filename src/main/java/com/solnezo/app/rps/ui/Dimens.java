/*
 * Scales dp by the display density and adds 0.5 before truncating to round; for example, 3 dp at
 * density 1.5 gives 5 pixels.
 */
package com.solnezo.app.rps.ui;

import android.content.Context;

/**
 * Converts dp to pixels with the display density.
 */
public final class Dimens
{
    public static int toPx(Context context, int dp)
    {
        return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
