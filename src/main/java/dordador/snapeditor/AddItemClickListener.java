/*
 * A tapped list position is stored on AddActivity and then processed by a new ImageProcessTask
 * built from that same activity.
 */
package dordador.snapeditor;

import android.view.View;
import android.widget.AdapterView;

class AddItemClickListener implements AdapterView.OnItemClickListener
{
    final AddActivity activity;

    AddItemClickListener(final AddActivity addActivity)
    {
        activity = addActivity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View selectedView, final int index, final long id)
    {
        // The index is set before the task is created, so it is already in place when the task
        // runs against the activity.
        activity.selectedIndex = index;
        new ImageProcessTask(activity).execute(new Void[0]);
    }
}
