package dordador.snapeditor;

import android.view.View;
import android.widget.AdapterView;

class ShapeIndexClickListener implements AdapterView.OnItemClickListener
{
    final ShapeActivity activity;

    ShapeIndexClickListener(final ShapeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // selectedPosition must be set before applyColor, because it is later used to index
        // colors.
        activity.selectedPosition = position;
        activity.applyColor();
    }
}
