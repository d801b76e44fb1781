/*
 * Records the tapped position as the selected frame index, then calls showProgressDialog so that
 * frame gets applied.
 */
package dordador.snapeditor;

import android.view.View;
import android.widget.AdapterView;

class FrameItemClickListener implements  AdapterView.OnItemClickListener
{
  final FrameActivity activity;

  FrameItemClickListener(FrameActivity activity)
  {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.selectedFrame = position;
    this.activity.showProgressDialog();
  }
}
