/*
 * Image view that draws three reel bitmaps stacked as one looping vertical strip, each scaled to
 * the view's size. startSpin sets a random start on a reel border and starts a SpinThread, which
 * moves scrollOffset and posts to the handler so that onDraw repaints. The thread ends on a reel
 * border, where currentStage maps the offset to a stage, and then calls the finish listener.
 * stopSpin ends the thread and frees the bitmaps.
 */
package com.solnezo.app.rps.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.solnezo.app.rps.model.Stage;
import com.solnezo.app.rps.model.StageEnd;
import com.solnezo.app.rps.model.StageMiddle;
import com.solnezo.app.rps.model.StageStart;
import com.solnezo.app.rps_wars.R;

import java.util.Random;

public class RpsView extends ImageView
{
    /** extra offset per step while spinning at full speed */
    static int boostPx = 0; 
    
    /**
     * Step per frame in the slow phase; it is static like boostPx, so all instances share both and
     * each constructor recomputes them.
     */
    static int stepPx = 0;
    
    /** spin reel bitmap */
    private Bitmap reelBitmap3 = null;
    private Bitmap reelBitmap2 = null;
    private Bitmap reelBitmap1 = null; 
    
    /** Draw option */
    private Paint paint = new Paint();
    
    /** current scroll bitmap offset */
    float scrollOffset = 0.0f;
    
    /** scroll reel matix */
    private Matrix reelMatrix3 = null;
    private Matrix reelMatrix2 = null;
    private Matrix reelMatrix1 = null;
    
    /** spin duration */
    long spinDuration = 0;
    
    /** called when the spin has finished */
    OnFinishListener finishListener = null;
    
    //########################################
    //  Threads
    //########################################
    /** spin thread */
    private SpinThread spinThread = null;
    
    // ***** Redraws the view whenever the spin thread posts a message
    Handler handler = new SpinHandler(this);

    public RpsView(Context context)
    {
        super(context);
        initBitmaps();
    }

    public RpsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initBitmaps();
    }

    public RpsView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);       
        initBitmaps();
    }
    
    private void initBitmaps()
    {
        // Only the constructors call this, so bitmaps cleared by stopSpin are never loaded again.
        boostPx  = Dimens.toPx(getContext(), 60);
        stepPx   = Dimens.toPx(getContext(), 10);

        // reel Bitmap 1,2,3
        reelBitmap3 = ((BitmapDrawable)getContext().getResources()
                .getDrawable(R.drawable.rock_paper_scissors_3)).getBitmap();
        reelBitmap2 = ((BitmapDrawable)getContext().getResources()
                .getDrawable(R.drawable.rock_paper_scissors_2)).getBitmap();
        reelBitmap1 = ((BitmapDrawable)getContext().getResources()
                .getDrawable(R.drawable.rock_paper_scissors_1)).getBitmap();
    }
    
    public final Stage currentStage()
    {
        // Only an offset exactly on a border gives a stage: 0 is the start, one height the middle
        // and two heights the end; any offset between them, as during a spin, gives null.
        int height = getHeight();
        
        // image start position
        if(scrollOffset == 0)
            return new StageStart();
        
        // image middle position
        if(scrollOffset == height)
            return new StageMiddle();
        
        // image end position
        if(scrollOffset == height * 2)
            return new StageEnd();
        
        return null;
    }
    
    /**
     * set callback listener
     */
    public final void setFinishListener(OnFinishListener finishListener)
    {
        this.finishListener = finishListener;
    }
    
    public final void startSpin()
    {
        // decide random initial start position
        Random random = new Random();
        
        // number % 3 lies between -2 and 2, so its absolute value picks 0, one or two heights; for
        // example, -7 % 3 = -1 gives one height.
        int number = random.nextInt();
        if(number == 0) 
            number = 1;
        
        // offset
        scrollOffset = Math.abs(number % 3) * getHeight();
        
        // start spinThread
        spinThread = new SpinThread(this);
        spinThread.start();
    }
    
    public final void stopSpin()
    {
        // stop thread
        if(spinThread != null)
            spinThread.stopRunning();
        
        // Remove the pending redraw messages
        handler.removeMessages(0);

        // clear reel bitmap 
        reelBitmap3 = null;
        reelBitmap2 = null;
        reelBitmap1 = null;
        
        // With the listener cleared, a thread that ends after this calls no finish callback.
        finishListener = null;
    }
    
    /**
     * spin at full speed for one second before slowing down
     */
    public final void speedUp()
    {
        // The thread measures elapsed time from its own start, so calling this after startSpin
        // shortens the full-speed part. While spinDuration is 0, as before any call, the spin goes
        // straight to small steps.
        spinDuration = 1000;
    }

    public final boolean isSpinning()
    {
        return spinThread != null && spinThread.isRunning();
    }
    
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Nothing extra is drawn before onLayout builds the matrices or after stopSpin drops the
        // bitmaps.
        if(reelBitmap3 == null || reelMatrix3 == null)
            return;
        
        // reference scrollOffset to spin offset
        float offsetY = scrollOffset;
        
        // Y-axis
        float y3 = offsetY;
        // Each bitmap sits one height below the previous one, and a bitmap whose bottom passes
        // three heights wraps to the top. Example with height 100 and offset 150: y3 = 150 lies
        // below the view, y2 = 250 wraps to -50 and y1 = 350 wraps to 50, so the lower half of
        // bitmap 2 and the upper half of bitmap 1 are visible.
        float y2 = offsetY + getHeight();
        float y1 = offsetY + getHeight() * 2;

        // re-position;
        if(y3 + getHeight() > getHeight() * 3)
            y3 = y3 - getHeight() * 3;
        
        // re-position;
        if(y2 + getHeight() > getHeight() * 3)
            y2 = y2 - getHeight() * 3;
        
        // re-position;
        if(y1 + getHeight() > getHeight() * 3)
            y1 = y1 - getHeight() * 3;
        
        // image 1,2,3 
        float[] matrix3Values = new float[9];
        float[] matrix2Values = new float[9];
        float[] matrix1Values = new float[9];
        
        reelMatrix3.getValues(matrix3Values);
        reelMatrix2.getValues(matrix2Values);
        reelMatrix1.getValues(matrix1Values);
        
        // index 5 is the Y translation
        matrix3Values[5] = y3;
        matrix2Values[5] = y2;
        matrix1Values[5] = y1;
        
        // Only the Y translation changes, which keeps the scale set in onLayout.
        reelMatrix3.setValues(matrix3Values);
        reelMatrix2.setValues(matrix2Values);
        reelMatrix1.setValues(matrix1Values);

        canvas.drawBitmap(reelBitmap3, reelMatrix3, paint);
        canvas.drawBitmap(reelBitmap2, reelMatrix2, paint);
        canvas.drawBitmap(reelBitmap1, reelMatrix1, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {        
        // Matrices are built on the first layout only, so later size changes keep the first scale.
        if(reelMatrix3 != null)
            return;
        
        // reel Matrix 1,2,3
        reelMatrix3  = new Matrix();
        reelMatrix2  = new Matrix();
        reelMatrix1  = new Matrix();
        
        reelMatrix3.postScale(
                (float)getWidth()  / (float)reelBitmap3.getWidth(),
                (float)getHeight() / (float)reelBitmap3.getHeight());
        reelMatrix2.postScale(
                (float)getWidth()  / (float)reelBitmap2.getWidth(),
                (float)getHeight() / (float)reelBitmap2.getHeight()); 
        reelMatrix1.postScale(
                (float)getWidth()  / (float)reelBitmap1.getWidth(),
                (float)getHeight() / (float)reelBitmap1.getHeight());        
    }
}
