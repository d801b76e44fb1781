/*
 * Runs ShapeActivity.prepareBlend off the UI thread, then sends an empty message to loadHandler.
 */
package dordador.snapeditor;

class ShapeProcessThread extends Thread
{
    final ShapeActivity activity;

    ShapeProcessThread(final ShapeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        try
        {
            activity.prepareBlend();
        }
        catch (Exception e) {}
        // Sent even if prepareBlend throws, so loadHandler's work still happens.
        activity.loadHandler.sendEmptyMessage(0);
    }
  }
