/*
 * Click handler that switches the ActivityCrop crop view to a 4:3 frame when isLargeEnough allows
 * it, and otherwise shows a short toast.
 */
package dordador.snapeditor;

import android.view.View;
import android.widget.Toast;

class Ratio43Listener implements View.OnClickListener {
	final ActivityCrop activity;

	Ratio43Listener(ActivityCrop activity)
	{
		super();
		this.activity = activity;
	}

	public void onClick(View view) 
	{
		if(activity.isLargeEnough(4, 3))
			activity.cropView.setAspectRatio(4, 3);
		else
			Toast.makeText(activity, R.string.can_not_crop, Toast.LENGTH_SHORT).show();
	}
}
