/*
 * Off the UI thread, tints overlayBitmap with the color at selectedPosition, lays it over the
 * app's bitmap into blendedBitmap, then signals finishHandler.
 */
package dordador.snapeditor;

class ShapeRenderThread extends Thread
{
    final ShapeActivity activity;

    ShapeRenderThread(final ShapeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
      try
      {
        // The tinted result replaces overlayBitmap, so the next run starts from this output, not
        // from the untinted overlay.
        activity.overlayBitmap = activity.tintBitmap(activity.overlayBitmap, activity.colors[activity.selectedPosition]);
        activity.blendedBitmap = ShapeActivity.overlayBitmaps(activity.app.getBitmap(), activity.overlayBitmap);
      }
      catch (Exception e)
      {

      }
      // Sent even when tinting or blending throws, leaving blendedBitmap unchanged.
      activity.finishHandler.sendEmptyMessage(0);
    }
  }
