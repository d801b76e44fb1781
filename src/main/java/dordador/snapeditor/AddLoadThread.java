/*
 * Off the UI thread, stores AddActivity.flipHorizontal of the app's bitmap in workingBitmap, then
 * signals updateHandler.
 */
package dordador.snapeditor;

class AddLoadThread extends Thread
{
    final AddActivity activity;

    AddLoadThread(final AddActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.workingBitmap = AddActivity.flipHorizontal(activity.app.getBitmap());
        } catch (Exception e) { }
        // Sent even when the call above throws, so the handler still runs, with workingBitmap left
        // unchanged.
        activity.updateHandler.sendEmptyMessage(0);
    }
}
