package co.telnofen.bxsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import co.telnofen.bxsdkdemo.ui.activity.LoginActivity;
import co.telnofen.bxsdkdemo.ui.activity.MainActivity;
import co.telnofen.bxsdkdemo.ui.activity.WebViewActivity;
import co.telnofen.bxsdkdemo.util.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MainActivityTest extends AppTest {
    private MainActivity activity;

    /** Starts the tabbed screen and waits for the news tab's first load, which it starts. */
    private void startMain() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // A count above 2 means rows beyond the list's header have loaded, so a list holding only
        // its header does not end the wait.
        idleUntil(() -> texts(activity).contains("资讯") && !activity.findViewById(R.id.progressBar).isShown()
                && ((ListView) activity.findViewById(android.R.id.list)).getCount() > 2);
    }

    private void tapTab(int position) {
        // Child 1 of mTabView is taken as the bar with one child per tab, and position indexes
        // into it.
        ViewGroup bar = (ViewGroup) activity.mTabView.getChildAt(1);
        bar.getChildAt(position).performClick();
        // A click posts work to the main looper. Idling runs that work before the asserts look.
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void tappingATabShowsItsPageOnly() throws Exception {
        startMain();
        assertTrue(texts(activity).contains("排列三"));
        tapTab(2);
        assertEquals(2, activity.mTabView.getCurrentTabPosition());
        List<String> shown = texts(activity);
        assertFalse(shown.contains("排列三"));
        WebView draws = activity.findViewById(R.id.webview);
        assertTrue(draws.isShown());
        assertEquals("https://m.500.com/info/kaijiang/", shadowOf(draws).getLastLoadedUrl());
        tapTab(0);
        assertTrue(texts(activity).contains("排列三"));
        assertFalse(activity.findViewById(R.id.webview).isShown());
    }

    @Test
    public void homeRowsShowTheirLotteriesAndOpenChartPages() throws Exception {
        startMain();
        List<String> shown = texts(activity);
        // bjpk10 is relabelled 排列三, jsk3 keeps its own name
        assertTrue(shown.containsAll(List.of("排列三", "第 733012 期", "每5分钟一期，全天179期", "江苏快3", "每10分钟一期，全天82期")));
        assertFalse(shown.contains("北京PK10"));
        ListView list = activity.findViewById(R.id.lv_home);
        // Row 1's chart button is expected to pass Constants.arr[1][2] as the url extra. Change
        // the row and the expected index together.
        list.getChildAt(1).findViewById(R.id.bt_dwzs).performClick();
        Intent chart = nextStarted(activity);
        assertEquals(WebViewActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals(Constants.arr[1][2], chart.getStringExtra("url"));

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, chart).setup().get();
        // Opened without an activity_tag, the page finishes on the first back and shows no
        // press-again toast. That toast belongs to tag 0.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
        assertFalse(ShadowToast.showedToast("再按一次返回退出"));
    }

    @Test
    public void qqTabOpensTheChatWhenQqIsInstalled() throws Exception {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registers the package and an activity that resolves the chat intent, so the app sees the
        // chat client as installed.
        shadowOf(getPackageManager()).installPackage(qq);
        Intent chat = new Intent("android.intent.action.VIEW", Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=800018888"));
        ResolveInfo chatActivity = new ResolveInfo();
        chatActivity.activityInfo = new ActivityInfo();
        chatActivity.activityInfo.packageName = qq.packageName;
        chatActivity.activityInfo.name = "ChatActivity";
        shadowOf(getPackageManager()).addResolveInfoForIntent(chat, chatActivity);
        startMain();
        tapTab(3);
        assertTrue(ShadowToast.showedToast("您需要添加对方为好友，才能给对方发送会话消息。"));
        // After starting the chat, the tab bar goes back to tab 0.
        assertEquals(0, activity.mTabView.getCurrentTabPosition());
        assertEquals(chat.getData(), nextStarted(activity).getData());
    }

    @Test
    public void qqTabDoesNothingWithoutQq() throws Exception {
        startMain();
        tapTab(3);
        // Without the app, tab 3 is only selected: no activity starts and no toast shows.
        assertEquals(3, activity.mTabView.getCurrentTabPosition());
        assertNull(nextStarted(activity));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void myTabAsksToLogInFirst() throws Exception {
        startMain();
        tapTab(4);
        assertTrue(ShadowToast.showedToast("请先登录"));
        // Not logged in: the tab falls back to 0 and LoginActivity starts.
        assertEquals(0, activity.mTabView.getCurrentTabPosition());
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void myTabShowsTheVersionAndClearsTheCacheWhenLoggedIn() throws Exception {
        // A "name" in the "setting" prefs counts as logged in. commit writes it before the
        // activity reads it.
        getPrefs().edit().putString("name", "lucky").commit();
        startMain();
        tapTab(4);
        assertEquals(4, activity.mTabView.getCurrentTabPosition());
        assertNull(nextStarted(activity));
        assertTrue(texts(activity).contains("当前版本号1.0"));
        activity.findViewById(R.id.btn_clear_cache).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The result toast must not have shown by 1900 ms and must have shown by 2000 ms. The
        // dialog closes with it.
        idleFor(1900);
        assertEquals(0, ShadowToast.shownToastCount());
        idleFor(100);
        // The cleared amount varies, so only the format is checked.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("成功清除缓存\\d+MB"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static PackageManager getPackageManager() {
        return RuntimeEnvironment.getApplication().getPackageManager();
    }

    private static SharedPreferences getPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }
}
