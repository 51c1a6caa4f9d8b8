/*
 * Shows the company's contact details, taken from the JSON string that the launching intent
 * carries under "response", and offers a driving route to the company. onCreate reads the address,
 * the map coordinates and the "contacts" array from "tabsinfo", and puts each known contact type
 * into its text view. It also registers a network location listener that keeps myLatitude and
 * myLongitude up to date, and onDestroy removes that listener. Tapping the route view reads the
 * last known network fix and opens a maps URL that runs from that fix to the company coordinates.
 */
package it.telsatro.android.skeletonapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class show contacts view with information about company
 */
public class ContactsActivity extends Activity {

	public TextView address;
	public RelativeLayout layoutMap;
	public TextView telephone;
	public TextView email;
	public TextView fax;
	public TextView website;
	public TextView skype;
	public TextView traceRoute;
	public TextView textview2;
	public ImageView img;
	
	/**
	 * These are written both by MyLocationListener and by the route click handler, and are kept as
	 * decimal strings ready to go into the maps URL.
	 */
	public String myLatitude = "", myLongitude = "";
	public String mapPositionLatitude = "", mapPositionLongitude = "";
	public String nameAzienda = "";
	public String addressAzienda = "";
	
	public LocationManager mlocManager;
	public LocationListener mlocListener;
 
	/**
	 * EXTRA_EMAIL expects an array of recipients, so this is a one-element array; the click
	 * handler reads it only when tapped.
	 */
	String[] emailText = new String[1];
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contatti);
        setTitle(R.string.contatti);
        
        // The "response" extra is required: if it is absent, getSerializableExtra returns null and
        // toString throws a NullPointerException.
        String response = this.getIntent().getSerializableExtra("response").toString();
                 
        layoutMap = (RelativeLayout) findViewById(R.id.relativeLayout11);
        traceRoute = (TextView) findViewById(R.id.textView1);
        address = (TextView) findViewById(R.id.textView13);
        telephone = (TextView) findViewById(R.id.textView2);
        email = (TextView) findViewById(R.id.textView3);
        website = (TextView) findViewById(R.id.textView4);
        fax = (TextView) findViewById(R.id.textView5);
        skype = (TextView) findViewById(R.id.textView6);
        
    	mlocManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
		mlocListener = new MyLocationListener();

		// A minimum time of 0 and a minimum distance of 0 ask for updates as often as the network
		// provider delivers them.
		mlocManager.requestLocationUpdates( LocationManager.NETWORK_PROVIDER, 0, 0, mlocListener);
        
        try {
			JSONObject root = new JSONObject(response);
			JSONObject tabsInfo = root.getJSONObject("tabsinfo");
			JSONArray contatti = tabsInfo.getJSONArray("contacts"); 
			
			// Concatenating with "" turns the value into a string whether the JSON holds a number
			// or a string; a missing key throws JSONException and skips the rest of the try block.
			mapPositionLatitude = "" + tabsInfo.get("latitude");
			mapPositionLongitude = "" + tabsInfo.get("longitude");
			
			nameAzienda = ""+tabsInfo.get("name");
			addressAzienda = ""+tabsInfo.get("address");
			
			address.setText(addressAzienda);
			
			// Types other than the five handled are ignored, and if a type repeats, the later
			// entry overwrites the earlier text.
			for (int i = 0; i < contatti.length(); i++) {
				
				String type = contatti.getJSONObject(i).getString("type");
				
				if(type.equals("Telefono"))
				{
					
					telephone.setText(contatti.getJSONObject(i).getString("value"));
					Linkify.addLinks(telephone, Linkify.PHONE_NUMBERS);
				}
				else if (type.equals("Fax")) 
				{
					fax.setText(contatti.getJSONObject(i).getString("value"));
				}
				else if (type.equals("Email")) 
				{
					// If several Email contacts exist, the last one is the recipient used when the
					// view is clicked.
					emailText[0] = contatti.getJSONObject(i).getString("value");
					email.setText(contatti.getJSONObject(i).getString("value"));
					
					email.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View v) {
							
							Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND); 
							emailIntent.setType("text/html");
							String textBody = ""; 
						
							emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(textBody));
							emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, emailText);
							emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.defaultEmailContactSubject));
							startActivity(emailIntent);
						}
					});
				}
				else if (type.equals("Website")) 
				{
					website.setText(contatti.getJSONObject(i).getString("value"));
					Linkify.addLinks(website, Linkify.WEB_URLS);
				}
				else if (type.equals("Skype")) 
				{
					skype.setText(contatti.getJSONObject(i).getString("value"));
				}
			}				
							        
			
		} catch (JSONException e) 
		{	
			// After a parse error, the views not yet filled keep their layout defaults, and the
			// route listener below is still installed.
			e.printStackTrace();			
		}
                 
        traceRoute.setOnClickListener(new View.OnClickListener() {
        	
        	public void onClick(View v) 
        	{
        		try{
					// Checks that Google Maps support is available on the device
					Class.forName("com.google.android.maps.MapActivity");

					// A disabled provider and a missing fix are both thrown as plain Exceptions so
					// that they reach the second catch and show positionUnavailable.
					if(mlocManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == false) 
						throw new Exception("Position provider disabled");

					Location currentLocation = mlocManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);	
					
					if(currentLocation == null) 
						throw new Exception("Location is null");

					// The last known fix overwrites whatever the listener stored. For example, a
					// fix of 45.07, 7.68 and company coordinates of 41.9, 12.5 give
					// "...saddr=45.07,7.68&daddr=41.9,12.5".
					myLongitude = currentLocation.getLongitude() + "";
					myLatitude = currentLocation.getLatitude() + "";

					Intent i = new Intent(
	                    android.content.Intent.ACTION_VIEW, 
	                    Uri.parse(
	                        "http://maps.google.com/maps?" + "saddr=" + 
	                        myLatitude + "," + myLongitude + 
	                        "&daddr=" + mapPositionLatitude+ "," + mapPositionLongitude));
					startActivity(i);
					
				}
				catch(ClassNotFoundException e) {
					Log.v("Geoposition", e.getMessage());
					Toast.makeText(getApplicationContext(), getString(R.string.googleMapsClassNotFound), Toast.LENGTH_LONG).show();
				}
				catch(Exception e) {
					Log.v("Geoposition", e.getMessage());
					Toast.makeText(getApplicationContext(), getString(R.string.positionUnavailable), Toast.LENGTH_LONG).show();
				}		     
                
                        
		     }
		});
	
	}

	@Override
	protected void onDestroy() {
		// Stops the updates asked for in onCreate, so the listener no longer holds this activity.
		mlocManager.removeUpdates(mlocListener);
		super.onDestroy();
	}

	/**
	 * This is the implementation of the listener for position
	 */
	public class MyLocationListener implements LocationListener {
		
		public String latitude = "";
		public String longitude = "";
		
        /**
         * This runs on each network update and stores the coordinates in the outer activity's
         * fields, not in this listener's own fields.
         */
        public void onLocationChanged(Location loc) {

        	myLatitude = loc.getLatitude() + "";
        	myLongitude = loc.getLongitude() + "";
        }

        public void onProviderDisabled(String provider) { }
 
        public void onProviderEnabled(String provider) {  }
 
        public void onStatusChanged(String provider, int status, Bundle extras) { }

	}	
}
