/*
 * Shows a remote article page in a WebView and keeps hiding parts of that page by injecting
 * JavaScript every 200 ms. bindEvent first checks connectivity. It then shows a loading dialog
 * that onPageFinished dismisses, configures the WebView, loads the page and starts the handler
 * loop. The Handler re-posts its own message each time it runs and stops only once onDestroy has
 * set isfinish. Back presses walk the WebView history before leaving the activity.
 */
package co.telnofen.bxsdkdemo.ui.activity;

import android.os.Handler;
import android.os.Message;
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

public class InfoActivity extends BaseActivity {
    private static final String url = "https://vipc.cn/live?in=home_nav_1";
    private static final String url1 = "https://vipc.cn/ssq/excluder";
    private static final String url2 = "https://vipc.cn/column/caipiaolaohuangli?in=article_expert";
    private WebView mWebview;
    /**
     * Set to true only in onDestroy. The handler checks it before doing any work or scheduling the
     * next pass.
     */
    private boolean isfinish = false;

    @Override
    protected int layoutInit() {
        return R.layout.activity_info;
    }

    @Override
    protected void bindEvent() {
        // With no connection the method returns before mWebview is assigned, so mWebview stays
        // null and no cleanup loop starts.
        if (!NetUtils.isConnected(this)) {
            Toast.makeText(this, "网络连接异常,请检查网络并重新打开APP", Toast.LENGTH_SHORT).show();
            return;
        }
        // Dismissed in onPageFinished. The error callback does not dismiss it.
        ProgressDialogUtil.showLoading();
        mWebview = this.findViewById(R.id.webview);
        // JavaScript must be on for the javascript: snippets in remove to run at all.
        mWebview.getSettings().setJavaScriptEnabled(true);//支持js
        mWebview.getSettings().setBuiltInZoomControls(false);
        mWebview.getSettings().setDomStorageEnabled(true);
        // SINGLE_COLUMN together with overview mode fits the page to the screen width.
        mWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebview.getSettings().setLoadWithOverviewMode(true);
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.loadUrl(url2);
        // The first cleanup pass runs 200 ms after loading starts, and each pass schedules the
        // next. Elements the page adds or redraws later are therefore hidden again.
        mHandler.sendEmptyMessageDelayed(0, 200);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true cancels navigation to these two addresses, so taps that lead
                // there do nothing. Every other URL loads inside this WebView.
                if (url.equals("https://vipc.cn/") ||
                        url.equals("https://vipc.cn/digit")) {
                    //表示按钮点击后，跳转的链接地址判断
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Also runs for pages reached later through links or back navigation, where there
                // is no dialog left to close.
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // After any load error the whole WebView is hidden and stays hidden; only a toast
                // remains.
                mWebview.setVisibility(View.GONE);
                Toast.makeText(InfoActivity.this, "网络连接异常,请检查网络并重新打开APP", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A Handler built with no looper argument uses the looper of the thread that creates it. The
     * activity is constructed on the main thread, so remove runs on the UI thread, which WebView
     * calls require.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once isfinish is true the message is consumed without posting a new one, which ends
            // the chain.
            if (!isfinish) {
                remove(mWebview);
                mHandler.sendEmptyMessageDelayed(0, 200);
            }
        }
    };

    /**
     * Each block first redefines a global hideOther and then calls it, so each call runs the most
     * recent definition. Each javascript: load runs separately. If a class is absent from the
     * page, indexing [0] throws inside that one snippet only, and the later blocks still run.
     */
    private void remove(WebView webView) {
        //左上角导航及文字去除
        webView.loadUrl("javascript:function hideOther() {" +
                "document.getElementsByClassName('mobileShow pcHide')[0].getElementsByTagName('div')[0].style.display=\"none\";" +
                "}");
        webView.loadUrl("javascript:hideOther();");

        //隐藏底部控件
        webView.loadUrl("javascript:function hideOther() {" +
                "document.getElementsByClassName('vFooter2')[0].style.display='none';" +
                "}");
        webView.loadUrl("javascript:hideOther();");

        //隐藏正文和发贴按钮
        webView.loadUrl("javascript:function hideOther() {" +
                "document.getElementsByClassName('mobileShow pcHide')[0].remove(document.getElementsByTagName('div')[1]);" +
                "}");
        webView.loadUrl("javascript:hideOther();");

        webView.loadUrl("javascript:function hideOther() {" +
                "document.getElementsByClassName('mobileShow pcHide')[0].remove(document.getElementsByTagName('div')[0]);" +
                "}");
        webView.loadUrl("javascript:hideOther();");

        //隐藏赞赏 vMod_article_tg
        webView.loadUrl("javascript:function hideOther() {" +
                "document.getElementsByClassName('vMod_article_tg')[0].style.display='none';" +
                "}");
        webView.loadUrl("javascript:hideOther();");
        //隐藏其它赞赏标签
        webView.loadUrl("javascript:function hideOther() {" +
                "document.getElementsByClassName('vArticle_like')[0].style.display='none';" +
                "}");
        webView.loadUrl("javascript:hideOther();");
        //隐藏转发
        webView.loadUrl("javascript:function hideOther() {" +
                "document.getElementsByClassName('vMod_article_bottom')[0].style.display='none';" +
                "}");
        webView.loadUrl("javascript:hideOther();");
        //隐藏左上角Home标签
        webView.loadUrl("javascript:function hideOther() {" +
                "document.getElementsByClassName('vMod_topBar_homeBtn')[0].style.display='none';" +
                "}");
        webView.loadUrl("javascript:hideOther();");

        //隐藏vComment_topInputBox
        webView.loadUrl("javascript:function hideOther() {" +
                "document.getElementsByClassName('vComment_topInputBox')[0].style.display='none';" +
                "}");
        webView.loadUrl("javascript:hideOther();");


        //隐藏vMod_topBar_backBtn
        webView.loadUrl("javascript:function hideOther() {" +
                "document.getElementsByClassName('vMod_topBar_backBtn')[0].style.display='none';" +
                "}");
        webView.loadUrl("javascript:hideOther();");
        //隐藏vMod_topBar_right
        webView.loadUrl("javascript:function hideOther() {" +
                "document.getElementsByClassName('vMod_topBar_right')[0].style.display='none';" +
                "}");
        webView.loadUrl("javascript:hideOther();");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The null check keeps Back working when bindEvent returned early for lack of a network.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview != null && mWebview.canGoBack()) {
            mWebview.goBack();//返回上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A message already queued is still delivered after this, but it finds isfinish true and
        // does nothing.
        isfinish = true;
    }
}
