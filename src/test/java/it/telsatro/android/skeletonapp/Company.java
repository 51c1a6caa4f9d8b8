package it.telsatro.android.skeletonapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The tests' company: the samples in stubs/, their pictures served on 127.0.0.1. */
final class Company {

    private static HttpServer server;

    /** The server sends no picture while a test holds this closed. */
    static CountDownLatch pictures = new CountDownLatch(0);

    /** The sample stubs/name as the server sends it, its picture URLs pointed at this test's server. */
    static String response(String name) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                try {
                    pictures.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                Path file = Paths.get("stubs/images", exchange.getRequestURI().getPath());
                byte[] body = Files.exists(file) ? Files.readAllBytes(file) : new byte[0];
                exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
        }
        return new String(Files.readAllBytes(Paths.get("stubs", name)), "UTF-8")
                .replace("127.0.0.1:8000", "127.0.0.1:" + server.getAddress().getPort());
    }

    /** Runs the main thread's work until condition holds, as loaders finish on their threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The colour at the centre of the picture that view shows. */
    static int colour(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xffffff;
    }
}
