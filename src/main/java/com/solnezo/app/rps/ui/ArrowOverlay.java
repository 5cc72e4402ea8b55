/*
 * Keeps three bouncing arrow views centered above three item views. The constructor inflates one
 * arrow per item, stores it in that item's tag and listens to the item's layout changes. show adds
 * the arrows to the arrow layer in the window content and starts their animation, and each later
 * layout of an item moves its arrow.
 */
package com.solnezo.app.rps.ui;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.solnezo.app.rps_wars.R;

public final class ArrowOverlay extends DecorPanel implements View.OnLayoutChangeListener
{
    private View arrow1 = null; 
    private View arrow2 = null; 
    private View arrow3 = null;
    
    public ArrowOverlay(Activity activity, View item1, View item2, View item3)
    {
        super(activity);
        
        LayoutInflater inflater = LayoutInflater.from(getContext());
        
        arrow1 = inflater.inflate(R.layout.item_arrow, null);
        arrow2 = inflater.inflate(R.layout.item_arrow, null);
        arrow3 = inflater.inflate(R.layout.item_arrow, null);
        
        // The tag is the only link from an item to its arrow, and onLayoutChange reads it back.
        item1.addOnLayoutChangeListener(this);
        item1.setTag(arrow1);
        
        item2.addOnLayoutChangeListener(this);
        item2.setTag(arrow2);
        
        item3.addOnLayoutChangeListener(this);
        item3.setTag(arrow3);
    }
    
    @Override
    protected final void onShow()
    {
        ViewGroup arrowLayer = (ViewGroup)contentView.findViewById(
                R.id.rps_arrow_layer);
        
        // The layer supplies the arrows' layout params, which onLayoutChange casts to FrameLayout
        // params, so show must run before the items lay out again.
        arrowLayer.addView(arrow1);
        arrowLayer.addView(arrow2);
        arrowLayer.addView(arrow3);

        // load animation
        Animation anim = AnimationUtils.loadAnimation(
                getContext(), R.anim.ani_move_up_down);
        
        arrow1.startAnimation(anim);
        arrow2.startAnimation(anim);
        arrow3.startAnimation(anim);
    }

    /**
     * Places the arrow tagged on the item centered above it.
     */
    @Override
    public final void onLayoutChange(View v, int left, int top, int right,
            int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
        int offsetX, offsetY;

        int[] location = new int[2];
        
        View arrow = (View)v.getTag();
        
        int arrowSize = Dimens.toPx(getContext(), 75);
        
        int width = v.getWidth();
        
        v.getLocationOnScreen(location);
        
        // Example: an item at screen x 200 and y 800, 120 wide, with a 150 px arrow gives x = 200
        // + 60 - 75 = 185 and y = 800 - 150 = 650, just above the item.
        offsetX = location[0] + (width/2) - arrowSize/2;
        offsetY = location[1] - arrowSize;
        
        FrameLayout.LayoutParams p = 
                (FrameLayout.LayoutParams)arrow.getLayoutParams();
        
        p.gravity = Gravity.TOP | Gravity.LEFT;
        p.leftMargin = offsetX;
        p.topMargin = offsetY;
        
        arrow.setLayoutParams(p);
        
        Log.e("1111", "x : " + offsetX + " >> " + location[0]);
        Log.e("1111", "y : " + offsetY + " >> " + location[1]); 
    }
}
