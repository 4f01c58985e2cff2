package co.telnofen.bxsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import co.telnofen.bxsdkdemo.ui.activity.WebViewActivity;
import co.telnofen.bxsdkdemo.widget.X5WebView;

import com.tencent.smtt.sdk.WebViewClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WebViewActivityTest extends AppTest {
    private static final String PAGE = "https://m.500.com/datachart/cqssc/lrfx.html";
    private WebViewActivity activity;
    private X5WebView page;

    private void open(int activityTag) {
        activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", PAGE).putExtra("activity_tag", activityTag)).setup().get();
        // Child 1 of the webView1 container is the X5WebView.
        page = (X5WebView) ((ViewGroup) activity.findViewById(R.id.webView1)).getChildAt(1);
    }

    private void back() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void pageLoadsItsUrlAndHidesTheLoadingViewWhenFinished() throws InterruptedException {
        open(1);
        assertEquals(PAGE, page.getUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadingshow).getVisibility());
        // Nothing loads under the test, so the client's onPageFinished is called directly.
        page.getWebViewClient().onPageFinished(page, PAGE);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.loadingshow).getVisibility());
        // the page's html reaches the interface the page's script calls
        WebViewActivity.InJavaScriptLocalObj javaObj = (WebViewActivity.InJavaScriptLocalObj)
                shadowOf((android.webkit.WebView) page.getView()).getJavascriptInterface("java_obj");
        // Made visible first, so the later change to INVISIBLE shows the interface's effect.
        activity.findViewById(R.id.no_internet).setVisibility(View.VISIBLE);
        // the page's script calls it on a thread of its own: the views change on the main thread
        Thread bridge = new Thread(() -> javaObj.showSource("<body>开奖</body>"));
        bridge.start();
        bridge.join();
        // Right after join the view is unchanged, because the interface only posts its change to
        // the main thread.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_internet).getVisibility());
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.no_internet).getVisibility());
    }

    @Test
    public void linksToAppsStartThemAndWebLinksStayInThePage() {
        open(1);
        WebViewClient client = page.getWebViewClient();
        // Returning true keeps the page where it is while the dialler starts.
        assertTrue(client.shouldOverrideUrlLoading(page, "tel:10086"));
        Intent dial = nextStarted(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        assertTrue(client.shouldOverrideUrlLoading(page, "sms:10086"));
        assertEquals("sms:10086", nextStarted(activity).getDataString());
        assertTrue(client.shouldOverrideUrlLoading(page, "alipays://platformapi/startapp"));
        Intent pay = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("alipays://platformapi/startapp", pay.getDataString());

        // https stays in the page. ftp is taken by the client but starts nothing.
        assertFalse(client.shouldOverrideUrlLoading(page, "https://m.500.com/info/"));
        assertTrue(client.shouldOverrideUrlLoading(page, "ftp://m.500.com/file"));
        assertNull(nextStarted(activity));

        // with no app for the link, the page stays and says so
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(page, "weixin://dl/business/?t=abc"));
        assertEquals("未安装可以打开此链接的应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOnTheMainPageAsksToPressAgainFirst() {
        // Tag 0 marks the main page: the first back only toasts and the activity stays open.
        open(0);
        back();
        assertEquals("再按一次返回退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
