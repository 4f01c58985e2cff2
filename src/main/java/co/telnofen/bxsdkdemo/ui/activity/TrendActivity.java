/*
 * Loads a chart page into a WebView with JavaScript on and zoom off, and shows a loading dialog
 * until the page finishes. With no network at start it shows a toast and returns without setting
 * up the WebView. A load error hides the WebView and shows the same toast. The back key walks back
 * through WebView history before leaving the screen.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.base.BaseActivity;
import co.telnofen.bxsdkdemo.net.NetUtils;
import co.telnofen.bxsdkdemo.util.ProgressDialogUtil;

public class TrendActivity extends BaseActivity {

    private static final String url = "http:m.500.com/datachart/";
    private WebView mWebView;

    @Override
    protected int layoutInit() {
        return R.layout.activity_trend;
    }

    @Override
    protected void bindEvent() {
        // The check comes before the loading dialog is shown, so returning early leaves no dialog
        // open.
        if (!NetUtils.isConnected(this)) {
            Toast.makeText(this, "网络连接异常,请检查网络并重新打开APP",Toast.LENGTH_SHORT).show();
            return;
        }
        mWebView = findViewById(R.id.webview);
        ProgressDialogUtil.showLoading();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        // Single-column layout with overview mode fits the page content to the screen width.
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels navigation to that one exact address, so the WebView
                // stays on the current page; every other URL loads inside the WebView. The match
                // is exact, so the same address without the trailing slash still loads.
                if (url.equals("https://m.500.com/")) {
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Hiding the WebView leaves the toast as the only sign of the failed load.
                mWebView.setVisibility(View.GONE);
                Toast.makeText(TrendActivity.this, "网络连接异常,请检查网络并重新打开APP", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Back first steps through the WebView's history; only when there is nothing to go back to
     * does the base class handle the key and close the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // mWebView stays null when there was no network at startup
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
