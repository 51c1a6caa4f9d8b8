/*
 * Builds the intent from system properties and may seed the device's position. It then starts the
 * chosen screen, lets the main thread settle, and prints the tree of visible views. When a click
 * is asked for, it also prints what that click started. settle runs after the start and again
 * after the click, because pictures are downloaded on loader threads and reach their views only
 * through runnables posted to the main looper.
 */
package it.telsatro.android.skeletonapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: Robolectric hosts one screen, started as the app starts it, and this prints what it
 * shows. Not named like a test, so only -Dtest=Example runs it:
 * mvn -q test -Dtest=Example -Dactivity=ProductsActivity|ShowProductActivity|ContactsActivity
 * -Dresponse=stubs/company.json [-DselectedItem=N] [-Dclick=<id name>] [-Dlocation=LAT,LON]
 * With -Dclick=list, the tap is on row selectedItem. -Dlocation is the device's last known
 * network position.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        // The row number serves twice: as the selectedItem extra the product page reads, and as
        // the row a list click taps; a value that is not a number fails in parseInt.
        String item = System.getProperty("selectedItem", "0");
        // Unlike Company.response, this reads the file as written, so its picture addresses are
        // not rewritten and no server is started here.
        Intent intent = new Intent()
                .putExtra("response", new String(Files.readAllBytes(Paths.get(System.getProperty("response"))), "UTF-8"))
                .putExtra("selectedItem", Integer.parseInt(item));
        String location = System.getProperty("location");
        if (location != null) {
            Location here = new Location(LocationManager.NETWORK_PROVIDER);
            // The value is split at its comma, so 45.1,7.7 gives latitude 45.1 and longitude 7.7;
            // a value without a comma throws.
            here.setLatitude(Double.parseDouble(location.split(",")[0]));
            here.setLongitude(Double.parseDouble(location.split(",")[1]));
            // The position goes on the application's location manager before the screen is built,
            // so it is already there when the screen first asks.
            ShadowLocationManager device = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.LOCATION_SERVICE));
            device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            device.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        }
        // The name is looked up in this package, and asSubclass throws if the class is not an
        // Activity.
        Class<? extends Activity> screen = Class.forName(getClass().getPackage().getName() + "."
                + System.getProperty("activity", "ProductsActivity")).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();

        System.out.println("title: " + activity.getTitle());
        print(activity.findViewById(android.R.id.content));

        String click = System.getProperty("click");
        if (click != null) {
            // getIdentifier gives 0 for an id name the app lacks, and then no view is found.
            View view = activity.findViewById(activity.getResources().getIdentifier(click, "id", activity.getPackageName()));
            if (view instanceof AdapterView) {
                // The row is passed as child, position and id alike, the id matching LazyAdapter's
                // getItemId; the child index equals the position only while the list shows from
                // its first row.
                int row = Integer.parseInt(item);
                ((AdapterView<?>) view).performItemClick(((AdapterView<?>) view).getChildAt(row), row, row);
            } else {
                view.performClick();
            }
            settle();
            // With no started activity, the latest toast is printed instead, which is null if none
            // was shown.
            Intent started = shadowOf(activity).getNextStartedActivity();
            System.out.println(started == null ? "toast: " + ShadowToast.getTextOfLatestToast()
                    : "started: " + started + " " + started.getDataString() + " " + started.getExtras());
        }
    }

    /** Lets the main thread run what the loaders hand it for two seconds. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // This last idle runs whatever was posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints each shown text and picture under view, list rows included. */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        // A view without an id has a negative id, so it prints with an empty name.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        // TextView is checked before ViewGroup, so buttons print their text too; a picture prints
        // its size and its centre colour.
        if (view instanceof TextView) {
            System.out.println(name + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
            System.out.printf("%s: picture %dx%d #%06x%n", name, bitmap.getWidth(), bitmap.getHeight(),
                    Company.colour((ImageView) view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
