package dordador.snapeditor;

import android.view.View;
import android.widget.Toast;

class CropClickListener implements View.OnClickListener {
    final ActivityCrop crop;

    CropClickListener(ActivityCrop crop) {
        this.crop = crop;
    }

    /**
     * Switches the crop to a 1:1 square only if the image allows it.
     */
    public void onClick(View view) {
        if (this.crop.isLargeEnough(1, 1)) {
            this.crop.cropView.setAspectRatio(1, 1);
        } else {
            Toast.makeText(this.crop, R.string.can_not_crop, Toast.LENGTH_SHORT).show();
        }
    }
}
