/*
 * Background thread that runs buildResultBitmap and then sends message 0 to the activity handler
 * even when building throws, so OverlapHandler still dismisses the loading dialog.
 */
package dordador.snapeditor;

class OverlapLoadThread extends Thread {
    final OverlapActivity activity;

    OverlapLoadThread(OverlapActivity overlapactivity)
    {
        super();
        activity = overlapactivity;
    }

    public void run()
    {
        try
        {
            activity.buildResultBitmap();
        }
        catch(Exception exception)
        {
        }
        activity.handler.sendEmptyMessage(0);
    }
}
