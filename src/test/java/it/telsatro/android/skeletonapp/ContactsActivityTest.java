/*
 * Tests the contacts screen, built from a sample company response through Company.response. It
 * checks that each contact field shows the sample's value or the layout's default text. It checks
 * that tapping the e-mail starts a send intent to the company. It checks that the directions tap
 * uses the last known network position, or shows a toast without one. screen keeps the
 * ActivityController so a test can drive the lifecycle on to destroy, while start hands back only
 * the running activity.
 */
package it.telsatro.android.skeletonapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactsActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so the views are filled before
     * a test reads them.
     */
    private ActivityController<ContactsActivity> screen(String sample) throws Exception {
        return Robolectric.buildActivity(ContactsActivity.class,
                new Intent().putExtra("response", Company.response(sample))).setup();
    }

    private ContactsActivity start(String sample) throws Exception {
        return screen(sample).get();
    }

    private static TextView view(ContactsActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void contactsLandInTheirViews() throws Exception {
        ContactsActivity activity = start("company.json");

        assertEquals(activity.getString(R.string.contatti), activity.getTitle().toString());
        assertEquals("Via Roma 1, 10121 Torino", view(activity, R.id.textView13).getText().toString());
        assertEquals("+39 011 555 1234", view(activity, R.id.textView2).getText().toString());
        // One URL span on the phone text, and one on the website text, means each became a single
        // tappable link.
        assertEquals(1, view(activity, R.id.textView2).getUrls().length);
        assertEquals("info@example.com", view(activity, R.id.textView3).getText().toString());
        assertEquals("www.example.com", view(activity, R.id.textView4).getText().toString());
        assertEquals(1, view(activity, R.id.textView4).getUrls().length);
        assertEquals("+39 011 555 1235", view(activity, R.id.textView5).getText().toString());
        assertEquals("telsatro.arredamenti", view(activity, R.id.textView6).getText().toString());

        // This sample is expected to carry a phone but no e-mail or Skype name, so those two views
        // keep the text the layout gives them.
        ContactsActivity phoneOnly = start("noproducts.json");
        assertEquals("+39 011 555 1234", view(phoneOnly, R.id.textView2).getText().toString());
        assertEquals(phoneOnly.getString(R.string.emailContactLayout), view(phoneOnly, R.id.textView3).getText().toString());
        assertEquals(phoneOnly.getString(R.string.skypeContactLayout), view(phoneOnly, R.id.textView6).getText().toString());
    }

    @Test
    public void tappingEmailWritesToCompany() throws Exception {
        ContactsActivity activity = start("company.json");

        view(activity, R.id.textView3).performClick();

        // getNextStartedActivity hands back the intent that the click started, or null if none was
        // started.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"info@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(activity.getString(R.string.defaultEmailContactSubject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void directionsFromLastKnownPositionOrToastWithout() throws Exception {
        ActivityController<ContactsActivity> screen = screen("company.json");
        ContactsActivity activity = screen.get();
        ShadowLocationManager locations = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(45.1);
        here.setLongitude(7.7);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        // The running screen is expected to have asked for network position updates already; the
        // check after destroy shows that it stops asking.
        assertFalse(locations.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).isEmpty());

        view(activity, R.id.textView1).performClick();

        Intent maps = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The start point is the last known position set above, 45.1,7.7, and the destination is
        // expected from the sample's coordinates.
        assertEquals("http://maps.google.com/maps?saddr=45.1,7.7&daddr=45.07,7.68", maps.getDataString());

        // With the provider off, the same tap starts nothing, and a toast says the position is
        // unavailable.
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        view(activity, R.id.textView1).performClick();
        assertEquals(activity.getString(R.string.positionUnavailable), ShadowToast.getTextOfLatestToast());

        screen.pause().stop().destroy();
        assertTrue(locations.getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).isEmpty());
    }
}
