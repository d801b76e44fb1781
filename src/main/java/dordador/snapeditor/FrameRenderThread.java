/*
 * Calls applySelectedFrame off the UI thread, swallowing any exception, then always signals the
 * activity's handler so the dialog is dismissed.
 */
package dordador.snapeditor;

class FrameRenderThread extends Thread
{
  final FrameActivity activity;

  FrameRenderThread(FrameActivity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    try
    {
      this.activity.applySelectedFrame();
    }
    catch (Exception e)
    {
    }
    this.activity.handler.sendEmptyMessage(0);
  }
}
