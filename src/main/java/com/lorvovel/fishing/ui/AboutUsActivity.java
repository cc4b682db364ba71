/*
 * A screen whose toolbar up arrow closes it, with three entries. Two entries open WebViewActivity_
 * with a title and a URL taken from string resources, and the third starts GuideActivity_.
 * setupToolbar needs the toolbar field set before it runs.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.lorvovel.fishing.R;

import org.androidannotations.annotations.EActivity;

/**
 * About us: the user service agreement and the site's page in the web page screen, and the welcome pages
 * again.
 */
@EActivity(R.layout.activity_about_us)
public class AboutUsActivity extends AppCompatActivity {

    Toolbar toolbar;

    LinearLayout aboutSiteLayout;

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, hence this
        // order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.about_us);
    }

    // layoutUserService
    public void openUserService() {
        openWebPage(R.string.user_service, R.string.user_service_url);
    }

    // layoutAboutSite
    public void openAboutSite() {
        openWebPage(R.string.about_site, R.string.site_url);
    }

    // layoutWelcome
    public void openWelcome() {
        startActivity(new Intent(this, GuideActivity_.class));
    }

    /**
     * Both resources are resolved to strings here and sent under the keys "title" and "url".
     */
    private void openWebPage(int titleId, int urlId) {
        Intent intent = new Intent(this, WebViewActivity_.class);
        intent.putExtra("title", getString(titleId));
        intent.putExtra("url", getString(urlId));
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // The home item finishes the screen and still passes on to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
