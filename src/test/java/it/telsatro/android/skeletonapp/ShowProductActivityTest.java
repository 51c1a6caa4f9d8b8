/*
 * Tests the product page, started as the list starts it. It checks the product's name, description
 * and price, and the title bar background. It checks that the progress dialog stays up until the
 * picture arrives, and the cases of a zero price and of a product with no picture and no dialog.
 * It checks that the more-info button mails the company, or is hidden when the company has no
 * e-mail. start takes the response text itself, so a test can edit it first.
 */
package it.telsatro.android.skeletonapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class ShowProductActivityTest {

    /** The product page as the list starts it for row item. */
    private ShowProductActivity start(String response, int item) {
        return Robolectric.buildActivity(ShowProductActivity.class,
                new Intent().putExtra("response", response).putExtra("selectedItem", item)).setup().get();
    }

    private static String text(ShowProductActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pageShowsProductAndLoadsPicture() throws Exception {
        // Holding back the server's pictures keeps the dialog up long enough to see it showing.
        Company.pictures = new CountDownLatch(1);
        ShowProductActivity activity = start(Company.response("company.json"), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title bar is taken as the parent of the window's title view.
        View titleBar = (View) activity.getWindow().findViewById(android.R.id.title).getParent();

        assertEquals("Sedia", activity.getTitle().toString());
        assertEquals("Sedia", text(activity, R.id.nomeprodotto));
        assertEquals("Sedia in legno di faggio.", text(activity, R.id.textView1));
        assertEquals("12.50 EUR", text(activity, R.id.prezzo));
        assertEquals(R.drawable.bga_top, shadowOf(titleBar.getBackground()).getCreatedFromResId());
        assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
        Company.pictures.countDown();
        // The dialog closing shows that the download has finished; after that, the picture's
        // centre colour is the chair's.
        Company.waitFor(() -> !dialog.isShowing());
        assertEquals(0xc62828, Company.colour((ImageView) activity.findViewById(R.id.imageView22)));
    }

    @Test
    public void zeroPriceShowsNotAvailableAndNoPictureNoDialog() throws Exception {
        String response = Company.response("company.json");

        // Row 1 is expected to have a price of zero.
        assertEquals("N/A", text(start(response, 1), R.id.prezzo));
        // The reset keeps the dialog from the previous page from counting as this page's.
        ShadowDialog.reset();
        ShowProductActivity withoutPicture = start(response, 2);
        assertEquals("30.00 EUR", text(withoutPicture, R.id.prezzo));
        assertNull(ShadowDialog.getLatestDialog());
        // With no picture, nothing is downloaded and the image view stays empty.
        assertNull(((ImageView) withoutPicture.findViewById(R.id.imageView22)).getDrawable());
    }

    @Test
    public void moreInfoMailsCompanyAndHidesWithoutEmail() throws Exception {
        ShowProductActivity activity = start(Company.response("company.json"), 0);

        activity.findViewById(R.id.moreinfo).performClick();

        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("text/html", mail.getType());
        assertArrayEquals(new String[] {"info@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject is the requestInfo text, a colon and the product name.
        assertEquals(activity.getString(R.string.requestInfo) + ":Sedia", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.productsInfo), mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());

        // Renaming the quoted Email key takes the company's e-mail out of the response, so the
        // button is removed from the layout.
        ShowProductActivity withoutEmail = start(Company.response("company.json").replace("\"Email\"", "\"Pager\""), 0);
        assertEquals(View.GONE, withoutEmail.findViewById(R.id.moreinfo).getVisibility());
    }
}
