package co.telnofen.bxsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import co.telnofen.bxsdkdemo.model.Home500Bean.DataBean.InformationBean;
import co.telnofen.bxsdkdemo.ui.activity.MainActivity;
import co.telnofen.bxsdkdemo.ui.activity.NewDetailActivity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class NewsTest extends AppTest {
    private MainActivity activity;
    private ListView list;

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Null items are skipped, so only articles are counted.
            if (item != null) {
                titles.add(((InformationBean) item).getTitle());
            }
        }
        return titles;
    }

    private void awaitLoad(int articles) throws InterruptedException {
        // This waits for the exact count and for the progress bar to be gone, so a load that is
        // still adding rows does not end the wait.
        idleUntil(() -> titles().size() == articles && activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    /** Drags the list by dy pixels and lets go, as a finger would. */
    private void pull(float dy) {
        View view = activity.findViewById(R.id.lv_new);
        // All events share the down time t, and event times step 10 ms apart, so the touches read
        // as one drag.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves split dy into tenths. For example, dy 400 moves the finger to 340, 380 …
            // 700.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 300 + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
        // Runs the list's delayed work after the release on the looper clock.
        idleFor(1000);
    }

    private void openNews() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Tab 1 holds the news list.
        activity.mTabView.changeTab(1);
        list = activity.findViewById(android.R.id.list);
        // the first load asks for page 2
        awaitLoad(5);
    }

    @Test
    public void newsListLoadsRefreshesAndLoadsMore() throws Exception {
        openNews();
        assertEquals("七乐彩三区比分析", titles().get(0));
        assertTrue(texts(activity).contains("七乐彩三区比分析"));

        // A pull down refreshes: the new first page replaces the shown titles.
        pull(400);
        awaitLoad(5);
        assertEquals("双色球第2026143期红球冷热分析", titles().get(0));

        ListAdapter shown = list.getAdapter();
        // A pull up loads the next page. Its five titles follow the five already shown.
        pull(-400);
        awaitLoad(10);
        assertEquals("双色球第2026143期红球冷热分析", titles().get(0));
        assertEquals("七乐彩三区比分析", titles().get(5));
        // the next page joins the shown list, which keeps its place
        assertSame(shown, list.getAdapter());

        // the pull-to-refresh header is the list's row 0
        list.performItemClick(null, 2, 2);
        // Position 2, minus the header row, is the list's second article.
        Intent detail = nextStarted(activity);
        assertEquals(NewDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("fid"));
    }

    @Test
    public void aFailedOrUnreadableRefreshEndsAndTheNextPullLoads() throws Exception {
        openNews();
        PullToRefreshListView news = activity.findViewById(R.id.lv_new);
        // With 503 the refresh fails. Both the toast and the end of refreshing are awaited, and
        // the five rows stay.
        System.setProperty("stub.busy", "503");
        pull(400);
        idleUntil(() -> ShadowToast.shownToastCount() > 0 && !news.isRefreshing());
        assertEquals("请求出错，请检查网络后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(5, titles().size());

        // an empty body reads as no data: the list empties
        ShadowToast.reset();
        System.setProperty("stub.busy", "200");
        pull(400);
        idleUntil(() -> ShadowToast.shownToastCount() > 0 && !news.isRefreshing());
        assertEquals("请求出错，请检查网络后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, titles().size());

        System.clearProperty("stub.busy");
        // The next pull must load again, so a failed refresh must not leave the list stuck
        // refreshing.
        pull(400);
        awaitLoad(5);
        assertEquals("双色球第2026143期红球冷热分析", titles().get(0));
    }

    @Test
    public void detailShowsTheArticleAndItsExpert() throws Exception {
        NewDetailActivity detail = Robolectric.buildActivity(NewDetailActivity.class,
                new Intent().putExtra("fid", "1003")).setup().visible().get();
        // Waits for a text from the loaded article before checking the rest.
        idleUntil(() -> texts(detail).contains("守号达人"));
        assertTrue(texts(detail).containsAll(List.of("文章详情", "福彩3D和值跟踪：本期看好中段", "2026-12-12 09:28", "七星彩 七乐彩")));
        TextView content = detail.findViewById(R.id.tv_content);
        assertEquals("和值近5期落在10至16之间，跨度以5、6为主，本期和值关注12、13。", content.getText().toString().trim());
        assertEquals(0, ShadowToast.shownToastCount());
        // the expert's picture (an orange square) comes through Glide, cropped to a circle
        ImageView head = detail.findViewById(R.id.iv_head);
        // Sized from the view, which setup().visible() has laid out.
        Bitmap shot = Bitmap.createBitmap(head.getWidth(), head.getHeight(), Bitmap.Config.ARGB_8888);
        idleUntil(() -> {
            // Each poll advances the looper clock by 50 ms for Glide's work, then redraws the
            // view.
            idleFor(50);
            head.draw(new Canvas(shot));
            return shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2) == 0xFFFF9800;
        });
        // The corner is transparent because the circle crop leaves it outside the circle.
        assertEquals(0, Color.alpha(shot.getPixel(0, 0)));
    }

    @Test
    public void detailOfAnUnknownArticleSaysSo() throws Exception {
        NewDetailActivity detail = Robolectric.buildActivity(NewDetailActivity.class,
                new Intent().putExtra("fid", "999")).setup().get();
        // Fid 999 has no article.
        idleUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("暂无数据，请点击返回键，工程师正在开发中", ShadowToast.getTextOfLatestToast());

        // an answer that can't be read says the same
        ShadowToast.reset();
        System.setProperty("stub.busy", "200");
        Robolectric.buildActivity(NewDetailActivity.class, new Intent().putExtra("fid", "1003")).setup();
        idleUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("暂无数据，请点击返回键，工程师正在开发中", ShadowToast.getTextOfLatestToast());
    }
}
