package co.telnofen.bxsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import co.telnofen.bxsdkdemo.model.LogoInfo;
import co.telnofen.bxsdkdemo.net.okhttp.CallBackUtil;
import co.telnofen.bxsdkdemo.net.okhttp.OkhttpUtil;
import co.telnofen.bxsdkdemo.util.GsonUtil;
import co.telnofen.bxsdkdemo.util.RandomUtil;
import co.telnofen.bxsdkdemo.util.SignatureUtil;
import co.telnofen.bxsdkdemo.util.image.GlideCircleTransform;
import co.telnofen.bxsdkdemo.util.image.GlideRoundTransform;
import co.telnofen.bxsdkdemo.util.image.LotteryUtil;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.Call;

public class UtilTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void lotteryLookupsByCode() {
        assertEquals("重庆时时彩", LotteryUtil.getNameByCode("cqssc"));
        // Unknown codes give "" for names and 0 for images.
        assertEquals("", LotteryUtil.getNameByCode("unknown"));
        assertEquals(R.drawable.xydd, LotteryUtil.getImageResourceByCode("xydd"));
        assertEquals(0, LotteryUtil.getImageResourceByCode("unknown"));
        assertEquals(LotteryUtil.SEZI, LotteryUtil.getQiuType("jsk3"));
        assertEquals(LotteryUtil.ALL_RED, LotteryUtil.getQiuType("xjssc"));
        // The count passed in shows for jspk10. fc3d ignores it.
        assertEquals("每75秒一期，全天1152期", LotteryUtil.getQI("jspk10", 1152));
        assertEquals("每天一期 每晚 9:15开奖", LotteryUtil.getQI("fc3d", 1152));
        assertEquals("鱼 虾 蟹", LotteryUtil.getLongHuName("jsk3"));
        assertEquals("1-5龙虎", LotteryUtil.getLongHuName("unknown"));
        assertEquals("冠 亚 和", LotteryUtil.getGuanYaHeName("jspk10"));
        assertEquals("总和", LotteryUtil.getGuanYaHeName("bjpk10"));
    }

    @Test
    public void dragonTigerAndSumFormatting() {
        assertEquals("龙 虎 龙", LotteryUtil.getLongHuData("bjpk10", List.of(1, 2, 1)));
        // Four jsk3 values give three names and a trailing space, and the expected string keeps
        // that space.
        assertEquals("鱼 葫芦 鸡 ", LotteryUtil.getLongHuData("jsk3", List.of(1, 3, 7, 6)));
        // fc3d gets no dragon-tiger names: the result is the empty string.
        assertEquals("", LotteryUtil.getLongHuData("fc3d", List.of(1, 2)));
        // The first item is printed as the sum. 1 gives 单 and 2 gives 双; 0 gives 小 and 1 gives 大.
        assertEquals("11 单 小", LotteryUtil.getGuanYaHeData(List.of(11, 1, 0)));
        assertEquals("8 双 大", LotteryUtil.getGuanYaHeData(List.of(8, 2, 1)));
    }

    @Test
    public void randomColourAndItsInverse() {
        RandomUtil random = RandomUtil.getRandomUtil(app);
        assertTrue(random.getRandomColor().matches("#[0-9A-F]{6}"));
        // Repeated calls must give the same colour.
        assertEquals(random.get_bg_header_color_ramdom(), random.get_bg_header_color_ramdom());
        // Each channel is inverted: 0x1A to 0xe5, 0x2B to 0xd4, 0x3C to 0xc3.
        assertEquals("#e5d4c3", random.getFanColor("#1A2B3C"));
        // mid tones move away from the grey: 0x5f drops by 0x40, 0xaf rises by 0x40
        assertEquals("#0f1fff", random.getFanColor("#F0A000"));
        // 0x50 inverts to 0xaf, which rises by 0x40 to 0xef.
        assertEquals("#efefef", random.getFanColor("#505050"));
        // Alpha is dropped, and each channel is written without its leading zero: 0A, 0B, 0C give
        // "abc".
        assertEquals("abc", random.changeColor(0xFF0A0B0C));
    }

    @Test
    public void signatureHashFollowsTheSignaturesInOrder() {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // The signatures' strings are joined in order and hashed with String.hashCode, so swapping
        // the order changes the result.
        info.signatures = new Signature[]{new Signature("0a1b"), new Signature("2c3d")};
        assertEquals("0a1b2c3d".hashCode(), SignatureUtil.getSignature(app));
        info.signatures = new Signature[]{new Signature("2c3d"), new Signature("0a1b")};
        assertNotEquals("0a1b2c3d".hashCode(), SignatureUtil.getSignature(app));
    }

    private static Bitmap transform(BitmapTransformation transformation, int width, int height) {
        // The source is 100×60 rather than square, so the crop to the asked size is tested too.
        Bitmap source = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        return transformation.transform(BitmapResource.obtain(source, new BitmapPoolAdapter()), width, height).get();
    }

    @Test
    public void transformsCropToTheAskedSizeWithTransparentCorners() {
        Bitmap circle = transform(new GlideCircleTransform(app), 40, 40);
        assertEquals(40, circle.getWidth());
        assertEquals(40, circle.getHeight());
        assertEquals(0, Color.alpha(circle.getPixel(0, 0)));
        // (3,3) is about 24 px from the centre (20,20), which is outside the circle of radius 20.
        assertEquals(0, Color.alpha(circle.getPixel(3, 3)));
        assertEquals(Color.RED, circle.getPixel(20, 20));

        Bitmap round = transform(new GlideRoundTransform(app, 8), 40, 40);
        assertEquals(40, round.getWidth());
        assertEquals(40, round.getHeight());
        assertEquals(0, Color.alpha(round.getPixel(0, 0)));
        // within the corner's radius, but inside its arc
        assertEquals(Color.RED, round.getPixel(3, 3));
        // The middle of the top edge lies between the rounded corners, so it stays opaque.
        assertEquals(Color.RED, round.getPixel(20, 0));
    }

    @Test
    public void failedRequestsAndUnreadableBodiesReachTheCallerAsSuch() throws Exception {
        final Object[] answer = new Object[1];
        OkhttpUtil.okHttpGet("http://m.500.com/no/such/page", new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A failure counts only when it is delivered on the main thread. Otherwise the
                // marker string makes the cast below fail.
                answer[0] = Looper.myLooper() == Looper.getMainLooper() ? e : "off the main thread";
            }

            @Override
            public void onResponse(String response) {
                answer[0] = response;
            }
        });
        idleUntil(() -> answer[0] != null);
        assertEquals("HTTP 404", ((Exception) answer[0]).getMessage());
        // Unreadable JSON gives null rather than an exception.
        assertNull(GsonUtil.fromJson("<html>busy</html>", LogoInfo.class));
        assertEquals("success", GsonUtil.fromJson("{\"msg\":\"success\"}", LogoInfo.class).getMsg());
    }
}
