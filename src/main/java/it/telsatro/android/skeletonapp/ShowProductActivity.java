/*
 * Shows one product, chosen by the index from the JSON that ProductsActivity passed on. onCreate
 * parses "tabsinfo" again to find the company e-mail for the info button, then fills the name, the
 * description and the price. It loads the product image through an InitTaskShowImage subclass
 * whose onPostExecute dismisses the task's dialog and puts the bitmap into the image view. The
 * window title's parent gets the bga_top background.
 */
package it.telsatro.android.skeletonapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Questa classe mostra un singolo prodotto dell'azienda
 */
public class ShowProductActivity extends Activity {
	
	String[] emailText = new String[1];
    LazyAdapter adapter;
    ListView list;
    TextView name;
    TextView description;
    TextView price;
    ImageView image;
    Button info;
    String imagePath="";
    
    public ImageLoader imageLoader;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.product_item);
        
        imageLoader=new ImageLoader(getApplicationContext());
        
        name = (TextView) findViewById(R.id.nomeprodotto);
        description = (TextView) findViewById(R.id.textView1);
        price = (TextView) findViewById(R.id.prezzo);
        image = (ImageView) findViewById(R.id.imageView22);
        info = (Button) findViewById(R.id.moreinfo);
        
        String response = this.getIntent().getSerializableExtra("response").toString();
        // The int extra comes back boxed, so toString and parseInt restore it: position 2 becomes
        // "2" and then 2. An index out of range makes the JSON calls below throw, which the catch
        // at the end handles.
        String itemSelected = this.getIntent().getSerializableExtra("selectedItem").toString();
        
        View title = getWindow().findViewById(android.R.id.title);
        	 
        	// The title view lookup can return null, and its parent may not be a View, so both are
        	// checked before the background is set.
        	if(title != null)
        	{
        		 ViewParent parent = title.getParent();
        	     if(parent != null && (parent instanceof View))
        	     {
        	    	 View parentView = (View)parent;
        	    	 parentView.setBackgroundResource(R.drawable.bga_top);
        	     }
        	}
                 
        try {
			JSONObject root = new JSONObject(response);
			JSONObject tabsInfo = root.getJSONObject("tabsinfo");
			JSONArray prodotti = tabsInfo.getJSONArray("products");
			JSONArray contatti = tabsInfo.getJSONArray("contacts");

			for (int i = 0; i < contatti.length(); i++) 
			{
				String type = contatti.getJSONObject(i).getString("type");
				
				if(type.equals("Email"))
				{
					// If several Email contacts exist, the last one wins, as on the contacts
					// screen.
					emailText[0] = contatti.getJSONObject(i).getString("value");
				}
					
			}
			        
		    name.setText(prodotti.getJSONObject(Integer.parseInt(itemSelected)).getString("name"));
		    setTitle(prodotti.getJSONObject(Integer.parseInt(itemSelected)).getString("name"));
		    description.setText(prodotti.getJSONObject(Integer.parseInt(itemSelected)).getString("description"));
    
		    
		    String priceProdottoSelezionato = prodotti.getJSONObject(Integer.parseInt(itemSelected)).getString("price");
		    imagePath = prodotti.getJSONObject(Integer.parseInt(itemSelected)).getString("image");
		  
		    // The comparison is an exact string match: "0.00" shows N/A, "12.50" shows "12.50
		    // EUR", and "0" or "0.0" would still show with EUR.
		    if(!priceProdottoSelezionato.equals("0.00"))
		    {
		    	price.setText(priceProdottoSelezionato + " EUR");
		    }
		    else
		    {
		    	price.setText("N/A");
		    }
		    
		    // getString returns the text "null" for a JSON null value, so that string is treated
		    // as no image, along with a null or empty path.
		    if(! (imagePath == null || imagePath.equals("") || imagePath.equals("null")) )
		    {	
		    	new InitTaskShowImage(imagePath, ShowProductActivity.this) {
			    	
			    	// dialog and imageToBeZoom are members of InitTaskShowImage; this override
			    	// shows the bitmap in this activity's image view once the task finishes.
			    	protected void onPostExecute(String result) {
			    			        		
			    		dialog.dismiss();
			    		ShowProductActivity.this.image.setImageBitmap(imageToBeZoom);
					}
			    };
	    	}
		    
		    // Hide the request button when the company has no e-mail contact
		    if(emailText[0] == null)
		    {
		    	info.setVisibility(Button.GONE);
		    }
		    else
		    {
		    	info.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						
						Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND); 
						emailIntent.setType("text/html");
						String textBody = getString(R.string.productsInfo); 
						
						emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(textBody));
						emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, emailText);
						// The subject is the requestInfo text, a colon and the product name, read
						// from the name view at the moment of the click.
						emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.requestInfo)+":"+name.getText());
						startActivity(emailIntent);
						
					}
				});
		    } 
            
            
		} catch (JSONException e) {
			
			// Missing keys or a bad index leave any views not yet filled at their layout defaults,
			// and the info button keeps its default visibility with no listener.
			e.printStackTrace();
						
		}    
             
     }
		
	public void onDestroy() {
	    super.onDestroy();
	}
}
