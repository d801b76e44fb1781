/*
 * Finishes the frame screen on click without calling setResult or storing the edited bitmap.
 */
package dordador.snapeditor;

import android.view.View;

class FrameCancelClickListener implements View.OnClickListener
{
  final FrameActivity activity;

  FrameCancelClickListener(FrameActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.finish();
  }
}
