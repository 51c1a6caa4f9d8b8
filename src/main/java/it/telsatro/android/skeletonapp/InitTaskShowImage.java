package it.telsatro.android.skeletonapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

/**
 * Downloads one picture off the main thread into imageToBeZoom, with a progress dialog shown on
 * the activity meanwhile. It starts itself; the caller overrides onPostExecute to close the
 * dialog and show the picture.
 */
public class InitTaskShowImage extends AsyncTask<String, Void, String> {

    protected ProgressDialog dialog;
    protected Bitmap imageToBeZoom;

    public InitTaskShowImage(String imagePath, Activity activity) {
        dialog = ProgressDialog.show(activity, null, activity.getString(R.string.caricamentoInCorso), true);
        execute(imagePath);
    }

    @Override
    protected String doInBackground(String... imagePath) {
        try {
            imageToBeZoom = ImageLoader.loadBitmap(imagePath[0]);
        } catch (IOException e) {
            Log.w("InitTaskShowImage", "Could not load " + imagePath[0], e);
        }
        return imagePath[0];
    }
}
