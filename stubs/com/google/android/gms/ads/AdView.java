// Stand-in for Google Mobile Ads' AdView (not served here). It serves no ads: loadAd shows a
// placeholder banner, destroy() removes it.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a placeholder child at once on every call; the real view loads its ad asynchronously.
     */
    public void loadAd(AdRequest request) {
        TextView banner = new TextView(getContext());
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.DKGRAY);
        banner.setTextColor(Color.WHITE);
        addView(banner);
    }

    /** Ends the ad. */
    public void destroy() {
        removeAllViews();
    }
}
