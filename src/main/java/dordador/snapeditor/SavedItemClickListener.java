package dordador.snapeditor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SavedItemClickListener implements AdapterView.OnItemClickListener
{
    final SavedActivity activity;

    SavedItemClickListener(final SavedActivity savedActivity)
    {
      activity = savedActivity;
    }

    /**
     * Despite its name, the third argument is the tapped row's position. It is sent as the
     * "position" extra along with the whole file list.
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View adapter, final int id, final long position)
    {
      Intent viewer = new Intent(activity, FullDisplay.class);
      viewer.putExtra("position", id);
      viewer.putStringArrayListExtra("string_array", activity.fileNames);
      activity.startActivity(viewer);
      // Finishing here means going back from FullDisplay does not return to this list.
      activity.finish();
    }
  }
