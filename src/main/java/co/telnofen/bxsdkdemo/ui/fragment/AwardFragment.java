package co.telnofen.bxsdkdemo.ui.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import co.telnofen.bxsdkdemo.R;
import co.telnofen.bxsdkdemo.base.BaseFragment;
import co.telnofen.bxsdkdemo.net.NetUtils;

/**
 * The 开奖 tab: the site's draw results page.
 */
public class AwardFragment extends BaseFragment {
    private static final String url = "https://m.500.com/info/kaijiang/";
    private WebView mWebView;

    @Override
    protected int layoutInit() {
        return R.layout.activity_trend;
    }

    @Override
    protected void viewInit() {
        mWebView = rootView.findViewById(R.id.webview);
    }

    @Override
    protected void bindEvent() {
        // When offline, the page is never loaded. Showing the tab again does not retry, as
        // onTransformResume() is not overridden.
        if (!NetUtils.isConnected(getActivity())) {
            Toast.makeText(getActivity(), "网络连接异常,请检查网络并重新打开APP", Toast.LENGTH_SHORT).show();
            return;
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Keeps followed links inside this WebView instead of opening an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(url);
    }
}
