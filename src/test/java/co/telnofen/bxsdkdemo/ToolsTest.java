package co.telnofen.bxsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.ui.activity.AnalyzeActivity;
import co.telnofen.bxsdkdemo.ui.activity.ForecastActivity;
import co.telnofen.bxsdkdemo.ui.activity.HistoryActivity;
import co.telnofen.bxsdkdemo.ui.activity.InfoActivity;
import co.telnofen.bxsdkdemo.ui.activity.SelectionActivity;
import co.telnofen.bxsdkdemo.ui.activity.SplashActivity;
import co.telnofen.bxsdkdemo.ui.activity.TrendActivity;
import co.telnofen.bxsdkdemo.widget.X5WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ToolsTest extends AppTest {

    @Test
    public void splashButtonsOpenTheirScreens() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // buttons and screens pair by index, so their order must match.
        int[] buttons = {R.id.btn_selection, R.id.btn_analyze, R.id.btn_forecast, R.id.btn_trend, R.id.btn_history, R.id.btn_info};
        List<Class<?>> screens = List.of(SelectionActivity.class, AnalyzeActivity.class, ForecastActivity.class,
                TrendActivity.class, HistoryActivity.class, InfoActivity.class);
        for (int i = 0; i < buttons.length; i++) {
            splash.findViewById(buttons[i]).performClick();
            // nextStarted takes the intent off the queue, so each pass sees only its own click's
            // activity.
            assertEquals(screens.get(i).getName(), nextStarted(splash).getComponent().getClassName());
        }
    }

    @Test
    public void historyShowsSixRowsOfBalls() {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().visible().get();
        int[] rows = {R.id.rlv_ssq, R.id.rlv_dlt, R.id.rlv_fc3d, R.id.rlv_pl3, R.id.rlv_qxc, R.id.rlv_qlc};
        // The expected ball count for each row, in the same order as rows.
        int[] balls = {7, 7, 3, 3, 7, 8};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(balls[i], ((RecyclerView) history.findViewById(rows[i])).getChildCount());
        }
    }

    private SelectionActivity picker;

    private void startPicker() {
        picker = Robolectric.buildActivity(SelectionActivity.class).setup().visible().get();
    }

    private View ball(int board, int number) {
        // Numbers start at 1 and child indexes at 0.
        return ((RecyclerView) picker.findViewById(board)).getChildAt(number - 1);
    }

    private void tap(int board, int number) {
        ball(board, number).performClick();
    }

    private int picked(int board, int style) {
        RecyclerView balls = picker.findViewById(board);
        // A ball counts as picked when its background shares the style drawable's constant state.
        Object picked = picker.getDrawable(style).getConstantState();
        int count = 0;
        for (int i = 0; i < balls.getChildCount(); i++) {
            count += balls.getChildAt(i).getBackground().getConstantState() == picked ? 1 : 0;
        }
        return count;
    }

    private String label() {
        return ((TextView) picker.findViewById(R.id.selection)).getText().toString();
    }

    @Test
    public void randomPickMarksSixRedAndOneBlueAndTapsCountOnFromIt() {
        startPicker();
        assertEquals(36, ((RecyclerView) picker.findViewById(R.id.recyclerview_red)).getChildCount());
        assertEquals(16, ((RecyclerView) picker.findViewById(R.id.recyclerview_blue)).getChildCount());
        picker.findViewById(R.id.btn_random_selection).performClick();
        shadowOf(picker.getMainLooper()).idle();
        assertEquals(6, picked(R.id.recyclerview_red, R.drawable.red_style));
        assertEquals(1, picked(R.id.recyclerview_blue, R.drawable.blue_style));
        // Six red with one blue make one bet.
        assertEquals("已经选好1注", label());

        int extra = 1;
        // Finds the lowest red number not yet picked.
        while (ball(R.id.recyclerview_red, extra).getBackground().getConstantState()
                == picker.getDrawable(R.drawable.red_style).getConstantState()) {
            extra++;
        }
        tap(R.id.recyclerview_red, extra);
        // Seven red with one blue: choosing 6 of 7 gives 7 bets.
        assertEquals("已经选好7注", label());
    }

    @Test
    public void tapsOnBothBoardsReachTheLabelAndZeroKeepsIt() {
        startPicker();
        for (int number = 1; number <= 6; number++) {
            tap(R.id.recyclerview_red, number);
        }
        // six red without blue make no bet: the label stays
        assertEquals("已经选好0注", label());
        tap(R.id.recyclerview_blue, 3);
        assertEquals("已经选好1注", label());
        tap(R.id.recyclerview_red, 7);
        assertEquals("已经选好7注", label());
        tap(R.id.recyclerview_blue, 9);
        // Seven red with two blue: 7 × 2 = 14 bets.
        assertEquals("已经选好14注", label());
        tap(R.id.recyclerview_red, 7);
        // A second tap on red 7 unpicks it. Six red with two blue: 1 × 2 = 2 bets.
        assertEquals("已经选好2注", label());
        tap(R.id.recyclerview_red, 1);
        // Unpicking red 1 leaves five red, which make zero bets. Zero leaves the label at 2.
        assertEquals("已经选好2注", label());
        assertEquals(5, picked(R.id.recyclerview_red, R.drawable.red_style));
    }

    @Test
    public void confirmAsksForNumbersUntilAPick() {
        startPicker();
        picker.findViewById(R.id.btn_cofirm).performClick();
        assertEquals("请选号码", ShadowToast.getTextOfLatestToast());
        picker.findViewById(R.id.btn_random_selection).performClick();
        picker.findViewById(R.id.btn_cofirm).performClick();
        assertEquals("选注成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trendAndInfoLoadTheirPages() {
        Activity trend = Robolectric.buildActivity(TrendActivity.class).setup().get();
        assertEquals("http:m.500.com/datachart/", shadowOf((WebView) trend.findViewById(R.id.webview)).getLastLoadedUrl());
        Activity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        assertEquals("https://vipc.cn/column/caipiaolaohuangli?in=article_expert",
                shadowOf((WebView) info.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void trendAndInfoToastWithoutANetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, both screens toast and load nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (Class<? extends Activity> screen : List.of(TrendActivity.class, InfoActivity.class)) {
            // Reset for each screen, so each toast checked is that screen's own.
            ShadowToast.reset();
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertEquals("网络连接异常,请检查网络并重新打开APP", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }

    private static String shownUrl(Activity activity) {
        // Child 1 of the webView1 container is the X5WebView. WebViewActivityTest relies on the
        // same layout.
        return ((X5WebView) ((ViewGroup) activity.findViewById(R.id.webView1)).getChildAt(1)).getUrl();
    }

    @Test
    public void analysisAndForecastLoadTheirPages() {
        Activity analyze = Robolectric.buildActivity(AnalyzeActivity.class).setup().get();
        assertEquals("https://m.500.com/info/ssq/fenxi/", shownUrl(analyze));
        Activity forecast = Robolectric.buildActivity(ForecastActivity.class).setup().get();
        assertEquals("https://m.500.com/info/ssq/yuce/", shownUrl(forecast));
    }
}
