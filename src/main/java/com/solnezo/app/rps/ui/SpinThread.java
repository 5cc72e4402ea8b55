/*
 * Background loop that moves an RpsView's scrollOffset every 50 ms and asks its handler for a
 * redraw. While time since start is below the view's spinDuration, the step shrinks from a boosted
 * size toward boostPx. After that the offset moves by stepPx until it reaches a reel border, then
 * the loop stops and the view's finish listener is called on this thread.
 */
package com.solnezo.app.rps.ui;

final class SpinThread extends Thread
{
    final RpsView view;
    
    //########################################
    // Spin timing
    //########################################
    private long startTime = 0;
    
    //########################################    
    // Spin flags
    //########################################
    private boolean running = true;
    
    SpinThread(RpsView view)
    {
        super();
        this.view = view;
    }
    
    public final void stopRunning()
    {
        this.running = false;
    }
    
    public final boolean isRunning()
    {
        return running;
    }
    
    @Override
    public final void run()
    {
        try
        {
            this.startTime = System.currentTimeMillis();

            while(running)
            {
                long elapsedTime = System.currentTimeMillis() - startTime;
                
                long offsetY = 0;
                
                // Remaining full-speed time in tenths of a second; spinDuration 1000 with 300 ms
                // elapsed gives 7, which makes a step of 14 + boostPx.
                long remain  = (view.spinDuration - elapsedTime)/100 ;
                
                //##########################################
                // spinning
                //##########################################
                if( remain > 0)
                {
                    offsetY = remain*2 + RpsView.boostPx; 
                }
                //##########################################
                // slow spin
                //##########################################
                else
                {
                    // distance to the next reel border
                    int distanceToBorder = view.getHeight() - 
                            (int)(view.scrollOffset % view.getHeight());
                    
                    // When the border is within one step, the offset snaps onto it, so the
                    // alignment check below ends the loop and zeroes the step.
                    if(distanceToBorder <= RpsView.stepPx)
                    {
                        view.scrollOffset += distanceToBorder;
                        offsetY = remain;
                    }
                    else
                        offsetY = RpsView.stepPx;
                    
                    // stop once aligned to a reel border
                    if( view.scrollOffset % view.getHeight() == 0)
                    {
                       // This check comes before the step is added, so an offset already on a
                       // border, as startSpin sets it, stops the loop at once when no full-speed
                       // time remains.
                       this.running = false;  
                       offsetY = 0;
                    }
                }                
                
                view.scrollOffset += offsetY;
                
                //##########################################
                // Wrap the offset once it passes the
                // height of all three reels
                //##########################################
                if(view.scrollOffset >= (view.getHeight() * 3))
                    view.scrollOffset -= (view.getHeight() * 3); 
                
                // request a redraw on the UI thread
                view.handler.sendEmptyMessage(0);
                
                // Any exception, including an interrupt during this sleep, leaves the loop through
                // the catch, and the finish callback still runs.
                sleep(50);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
        // callback listener, read once since stopSpin may clear it meanwhile
        OnFinishListener listener = view.finishListener;
        if(listener != null)
            listener.onFinished();
    }
}
