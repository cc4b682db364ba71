/*
 * Shows a page in a WebView under a toolbar titled from the launching intent. AndroidAnnotations
 * injects the toolbar and web view. initViews then reads the title and url extras, installs the
 * toolbar as the action bar with an up arrow, enables JavaScript and loads the url. The up arrow
 * finishes the activity.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorvovel.fishing.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_web_view)
public class WebViewActivity extends android.support.v7.app.AppCompatActivity {

	@ViewById
	public Toolbar toolbar;

	@ViewById
	public WebView webView;
	
    private String title;
    private String url;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	@AfterViews
    public void initViews() {
		// Must run first, because setTitle and loadUrl below use the title and url it stores; a
		// missing extra leaves that field null.
		readExtras();
        
        setSupportActionBar(toolbar);
        
        // Show the back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(title);
        
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        
        webView.loadUrl(url);
    }
	
	/**
     * Reads extras from the intent and store locally
     */
    private void readExtras() {
        try {
            Intent intent = getIntent();
            title = intent.getStringExtra("title");
            url = intent.getStringExtra("url");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
        	// Closes the activity when user press on the back button
        	finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
