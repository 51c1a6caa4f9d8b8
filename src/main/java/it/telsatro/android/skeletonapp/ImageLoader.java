package it.telsatro.android.skeletonapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures into image views on a thread of its own, showing the stub picture until each
 * one has been downloaded.
 */
public class ImageLoader {

    private final Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
    private final Handler mainThread;
    final ExecutorService thread = Executors.newSingleThreadExecutor();

    public ImageLoader(Context context) {
        mainThread = new Handler(context.getMainLooper());
    }

    /**
     * Shows the picture at url in imageView: at once when it is already loaded, else the stub
     * until the loader's thread has downloaded it. A view that has been handed another url by
     * then keeps that one.
     */
    public void displayImage(final String url, final ImageView imageView) {
        imageView.setTag(url);
        Bitmap cached = cache.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        imageView.setImageResource(R.drawable.stub);
        thread.execute(new Runnable() {
            public void run() {
                try {
                    final Bitmap bitmap = loadBitmap(url);
                    if (bitmap == null) return;
                    cache.put(url, bitmap);
                    mainThread.post(new Runnable() {
                        public void run() {
                            if (url.equals(imageView.getTag())) imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    Log.w("ImageLoader", "Could not load " + url, e);
                }
            }
        });
    }

    /** Ends the loader's thread; pictures not downloaded yet keep the stub. */
    public void stopThread() {
        thread.shutdownNow();
    }

    /** Downloads and decodes the picture at url; null when it is no picture. */
    static Bitmap loadBitmap(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
