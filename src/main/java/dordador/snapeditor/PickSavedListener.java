package dordador.snapeditor;

import android.net.Uri;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

class PickSavedListener
        implements GPUImageView.OnPictureSavedListener {
    final PickActivity activity;

    PickSavedListener(PickActivity pickactivity)
    {
        super();
        activity = pickactivity;
    }

    public void onPictureSaved(Uri uri)
    {
        // The dialog cannot be cancelled while PickLoadThread reads the file back; PickHandler
        // dismisses it.
        activity.loadingDialog = LoadingDialog.createLoadingDialog(activity, "", "");
        activity.loadingDialog.setCancelable(false);
        activity.loadingDialog.show();
        new PickLoadThread(activity).start();
    }
}
