/*
 * Caches a picker row's button so PickAdapter can recycle rows without calling findViewById again.
 */
package dordador.snapeditor;

import android.widget.Button;

class PickViewHolder {
	final PickAdapter adapter;
    Button button;

    PickViewHolder(PickAdapter pickadapter)
    {
        super();
        adapter = pickadapter;
    }
}
