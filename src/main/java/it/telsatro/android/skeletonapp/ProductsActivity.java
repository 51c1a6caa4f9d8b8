/*
 * Lists the company's products from the JSON carried in the "response" extra. onCreate copies each
 * product into a rows-by-five string table that LazyAdapter shows in the list. Tapping a row
 * starts ShowProductActivity with the same JSON and the row index. An empty products array
 * switches to the not-found layout instead, and onDestroy stops the adapter's image loader thread
 * only when an adapter was created.
 */
package it.telsatro.android.skeletonapp;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class show all products of application
 */
public class ProductsActivity extends Activity {
    
    /**
     * This starts as a zero-length table, so it is never null even when no products are parsed.
     */
    private String[][] mStrings=new String[][]{};
    
    ActivityGroup context;
    
    ListView list;
    LazyAdapter adapter;
    String response;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.products);
        
        setTitle(R.string.products);
        
        response = this.getIntent().getSerializableExtra("response").toString();
        		
        	try{
        		
				JSONObject root = new JSONObject(response);
				JSONObject tabsInfo = root.getJSONObject("tabsinfo");
				
				JSONArray prodotti = tabsInfo.getJSONArray("products");
				
				if(prodotti.length() != 0)
				{
				
				    mStrings= new String[prodotti.length()][5];
				    
				 
				  //ricorda l'ordine {IMAGE, IMAGE_THUMB, NAME, PRICE, DESCRIPTION}
				    for (int i = 0; i < prodotti.length(); i++) {
				    	
				    	// getString throws JSONException if any of these keys is missing, which
				    	// aborts the method before the list is set up.
				    	mStrings[i][0] = prodotti.getJSONObject(i).getString("image");
						mStrings[i][1] = prodotti.getJSONObject(i).getString("image_thumb");
				    	mStrings[i][2] = prodotti.getJSONObject(i).getString("name");
				    	mStrings[i][3] = prodotti.getJSONObject(i).getString("price");
				    	mStrings[i][4] = prodotti.getJSONObject(i).getString("description");
				    }
	        	
    		    
				list=(ListView)findViewById(R.id.list);
			
				adapter=new LazyAdapter(this, mStrings);
			
				list.setAdapter(adapter);

				list.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{

					public void onItemClick(AdapterView<?> parent,View view,int position, long id) { 
					//create intent para enviar o ver iniciar detalle
					
					Intent i = new Intent(view.getContext(), ShowProductActivity.class);
					// The whole JSON is passed, not just the row, so the detail screen can parse
					// it again and also find the contacts.
					i.putExtra("response", response);
					// The position goes in as an int, and ShowProductActivity turns it back into
					// an index with toString and parseInt.
					i.putExtra("selectedItem", position);
					startActivity(i);
				
					}
				
				}
				);
				}
				else{
					// Only the layout is swapped here, so list and adapter stay null and onDestroy
					// skips the cleanup.
					setContentView(R.layout.notfound);
					
					TextView textView = (TextView) findViewById(R.id.message);
					textView.setText(getString(R.string.noProductsFound));
					
				}
			} catch (JSONException e) {
				// On a parse error, the products layout stays up with no adapter set.
				e.printStackTrace();
			}    
			
    	
     
     }
    
    @Override
    public void onDestroy()
     {
      // The list and its adapter exist only when products were found
      if (adapter != null) {
       adapter.imageLoader.stopThread();
       list.setAdapter(null);
      }
      super.onDestroy();
     }
}
