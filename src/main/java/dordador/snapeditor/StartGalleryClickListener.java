package dordador.snapeditor;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class StartGalleryClickListener implements View.OnClickListener{
    final StartActivity activity;

    StartGalleryClickListener(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void onClick(View view) {
        // Request code 26 marks this result; the picked image comes back as the Intent's uri.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 26);
    }
}
