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
     * The tapped row's position is sent as the "position" extra along with the whole file list.
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
    {
      Intent viewer = new Intent(activity, FullDisplay.class);
      viewer.putExtra("position", position);
      viewer.putStringArrayListExtra("string_array", activity.fileNames);
      activity.startActivity(viewer);
      // Finishing here means going back from FullDisplay does not return to this list.
      activity.finish();
    }
  }
