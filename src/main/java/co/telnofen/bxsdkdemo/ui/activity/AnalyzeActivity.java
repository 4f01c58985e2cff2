package co.telnofen.bxsdkdemo.ui.activity;

import android.os.Bundle;

/**
 * The site's number analysis page, shown as a detail page of WebViewActivity.
 */
public class AnalyzeActivity extends WebViewActivity {

    protected String pageUrl() {
        return "https://m.500.com/info/ssq/fenxi/";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // pageUrl() runs before super.onCreate, so an override must not rely on anything onCreate
        // sets up.
        getIntent().putExtra("url", pageUrl()).putExtra("activity_tag", 1);
        super.onCreate(savedInstanceState);
    }
}
