package dordador.snapeditor;

import android.view.View;
import android.widget.Toast;

class CropClickListener implements View.OnClickListener {
    final ActivityCrop crop;

    CropClickListener(ActivityCrop paramActivityCrop) {
        this.crop = paramActivityCrop;
    }

    /**
     * Switches the crop to a 1:1 square only if the image allows it; 0 is Toast.LENGTH_SHORT.
     */
    public void onClick(View paramView) {
        if (this.crop.isLargeEnough(1, 1)) {
            this.crop.cropView.setAspectRatio(1, 1);
        } else {
            Toast.makeText(this.crop, R.string.can_not_crop, 0).show();
        }
    }
}
