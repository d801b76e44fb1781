/*
 * Click handler that switches the ActivityCrop crop view to a 3:4 frame when isLargeEnough allows
 * it, and otherwise shows a short toast.
 */
package dordador.snapeditor;

import android.view.View;
import android.widget.Toast;

class CropPortraitClickListener implements View.OnClickListener {
	final ActivityCrop activity;

	CropPortraitClickListener(ActivityCrop activity)
	{
		super();
		this.activity = activity;
	}

	public void onClick(View view) 
	{
		if(activity.isLargeEnough(3, 4))
			activity.cropView.setAspectRatio(3, 4);
		else
			Toast.makeText(activity, R.string.can_not_crop, Toast.LENGTH_SHORT).show();
	}
}
