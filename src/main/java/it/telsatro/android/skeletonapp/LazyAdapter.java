package it.telsatro.android.skeletonapp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The product list's adapter: one row a product, in the array's order, with its thumbnail
 * loaded through the ImageLoader and its name. Rows are {IMAGE, IMAGE_THUMB, NAME, PRICE,
 * DESCRIPTION}.
 */
public class LazyAdapter extends BaseAdapter {

    private final Activity activity;
    private final String[][] data;
    public ImageLoader imageLoader;

    public LazyAdapter(Activity activity, String[][] data) {
        this.activity = activity;
        this.data = data;
        imageLoader = new ImageLoader(activity.getApplicationContext());
    }

    public int getCount() {
        return data.length;
    }

    public Object getItem(int position) {
        return data[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = activity.getLayoutInflater().inflate(R.layout.item, parent, false);
        }
        ((TextView) row.findViewById(R.id.text)).setText(data[position][2]);
        imageLoader.displayImage(data[position][1], (ImageView) row.findViewById(R.id.image));
        return row;
    }
}
