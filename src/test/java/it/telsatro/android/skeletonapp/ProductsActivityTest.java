/*
 * Tests the product list. It covers rows in order with stub thumbnails that turn into the
 * downloaded pictures, and the message shown when there are no products. It covers the tap that
 * opens a product page and the loader's thread stopping with the screen. It also checks that a
 * view keeps the latest picture it was handed, and the stub when a download fails. Company's
 * pictures latch lets a test hold the server's pictures back.
 */
package it.telsatro.android.skeletonapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ProductsActivityTest {

    /**
     * These are the centre colours, as Company.colour reads them, of the stub picture and of the
     * chair and table pictures the server sends.
     */
    private static final int STUB = 0x9e9e9e, CHAIR = 0xc62828, TABLE = 0x2e7d32;

    private ActivityController<ProductsActivity> start(String sample) throws Exception {
        return Robolectric.buildActivity(ProductsActivity.class,
                new Intent().putExtra("response", Company.response(sample))).setup();
    }

    private static ImageView thumbnail(ListView list, int row) {
        return list.getChildAt(row).findViewById(R.id.image);
    }

    @Test
    public void listShowsProductsInOrderAndLoadsThumbnails() throws Exception {
        // The latch is closed before the screen is built, since setup already asks the loader for
        // each row's thumbnail; while it is held, each row still shows the stub.
        Company.pictures = new CountDownLatch(1);
        ProductsActivity activity = start("company.json").get();
        ListView list = activity.findViewById(R.id.list);

        assertEquals(activity.getString(R.string.products), activity.getTitle().toString());
        assertEquals(3, list.getChildCount());
        String[] names = {"Sedia", "Tavolo", "Sgabello"};
        for (int row = 0; row < 3; row++) {
            assertEquals(names[row], ((TextView) list.getChildAt(row).findViewById(R.id.text)).getText().toString());
            assertEquals(STUB, Company.colour(thumbnail(list, row)));
        }
        // A count of 0 no longer blocks, so opening the latch leaves it open for later tests. The
        // third row is expected to end with the table's colour too.
        Company.pictures.countDown();
        Company.waitFor(() -> Company.colour(thumbnail(list, 0)) == CHAIR
                && Company.colour(thumbnail(list, 1)) == TABLE && Company.colour(thumbnail(list, 2)) == TABLE);
    }

    @Test
    public void noProductsShowsNotFoundMessage() throws Exception {
        ProductsActivity activity = start("noproducts.json").get();

        assertNull(activity.findViewById(R.id.list));
        assertEquals(activity.getString(R.string.noProductsFound),
                ((TextView) activity.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void tappingRowOpensThatProduct() throws Exception {
        ProductsActivity activity = start("company.json").get();
        ListView list = activity.findViewById(R.id.list);

        list.performItemClick(list.getChildAt(2), 2, 2);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowProductActivity.class.getName(), started.getComponent().getClassName());
        // The page gets the whole response and the tapped row's position.
        assertEquals(activity.response, started.getStringExtra("response"));
        assertEquals(2, started.getIntExtra("selectedItem", -1));
    }

    @Test
    public void leavingListStopsLoaderThread() throws Exception {
        ActivityController<ProductsActivity> controller = start("company.json");
        ImageLoader loader = controller.get().adapter.imageLoader;

        controller.pause().stop().destroy();

        // This is true only if destroying the screen shut the loader's executor down.
        assertTrue(loader.thread.awaitTermination(5, TimeUnit.SECONDS));
    }

    @Test
    public void loaderKeepsViewsLatestPictureAndStubOnFailure() throws Exception {
        ProductsActivity activity = start("company.json").get();
        ImageLoader loader = activity.adapter.imageLoader;
        // Column 0 of a row is the full picture, and column 1 is the thumbnail.
        String chair = ((String[]) activity.adapter.getItem(0))[0];
        String tableThumbnail = ((String[]) activity.adapter.getItem(1))[1];
        ListView list = activity.findViewById(R.id.list);
        // Waiting puts the table thumbnail in the loader's cache, so the second call below sets it
        // at once.
        Company.waitFor(() -> Company.colour(thumbnail(list, 1)) == TABLE);
        ImageView view = new ImageView(activity), missing = new ImageView(activity);

        // The view is handed the chair, then the table thumbnail that the list has loaded already.
        loader.displayImage(chair, view);
        // This call retags the view, so when the chair download finishes, its posted runnable
        // finds another tag and leaves the view alone.
        loader.displayImage(tableThumbnail, view);
        // The server answers 404 for a file it lacks, so openStream throws, the loader only logs,
        // and the view keeps the stub.
        loader.displayImage(chair.replace("chair.png", "missing.png"), missing);
        // Unlike shutdownNow, shutdown lets the queued downloads finish; idle then runs what they
        // posted to the main thread.
        loader.thread.shutdown();
        assertTrue(loader.thread.awaitTermination(5, TimeUnit.SECONDS));
        shadowOf(activity.getMainLooper()).idle();

        assertEquals(TABLE, Company.colour(view));
        assertEquals(STUB, Company.colour(missing));
    }
}
