package co.telnofen.bxsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts each launcher activity of the manifest as a phone would, prints the texts of its first
 * screen and saves it as target/screens/<activity>.png. The README's start command runs this.
 */
public class AppStartTest extends AppTest {

    @Test
    public void eachLauncherActivityShowsItsFirstScreen() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Read from the manifest, so a new launcher activity must also be added to the list
        // checked below.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        List<String> started = new ArrayList<>();
        for (ResolveInfo info : found) {
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type).setup().visible().get();
            // the screen is drawn once its texts are there and Glide has put in its pictures
            idleUntil(() -> {
                // Advances the clock so Glide and network callbacks run between checks.
                idleFor(50);
                return !texts(activity).isEmpty() && picturesShown(activity.getWindow().getDecorView());
            });
            // Gives anything still loading time to settle before the capture.
            idleFor(500);
            List<String> texts = texts(activity);
            System.out.println(type.getSimpleName() + " shows: " + texts);
            save(activity.getWindow().getDecorView(), type.getSimpleName());
            started.add(type.getSimpleName());
            if (type.getSimpleName().equals("MainActivity")) {
                assertTrue(texts.containsAll(List.of("首页", "资讯", "开奖", "客服", "我的", "排列三", "冷热分析")));
            } else {
                RecyclerView balls = activity.findViewById(R.id.recyclerview);
                assertEquals(7, balls.getChildCount());
                assertTrue(texts.containsAll(List.of("选号助手", "号码分析", "专家预测", "走势图表", "历史开奖", "彩票资讯")));
            }
        }
        // Listed in the order queryIntentActivities returns them.
        assertEquals(List.of("MainActivity", "SplashActivity"), started);
    }

    private static boolean picturesShown(View view) {
        // Hidden ImageViews are skipped, so an empty hidden one does not hold up the wait.
        if (view instanceof ImageView && view.isShown()) {
            return ((ImageView) view).getDrawable() != null;
        }
        boolean shown = true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown &= picturesShown(((ViewGroup) view).getChildAt(i));
        }
        return shown;
    }

    private static void save(View view, String name) throws Exception {
        // The view must be laid out, because a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + new File(dir, name + ".png").getAbsolutePath());
    }
}
