/*
 * Thin static wrappers over Glide. Each overload passes its host (Context, Activity, either
 * Fragment type or FragmentActivity) to the matching Glide.with, loads a URL or a drawable
 * resource id, and may apply a size override or a circle or rounded-corner transform before
 * delivering the image into the given ImageView. The request follows the lifecycle of whatever
 * host is passed in.
 */
package co.telnofen.bxsdkdemo.util.image;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageUtil {

    public static void load(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).into(iv);
    }

    public static void load(Context context, String url, int width, int height, ImageView iv) {
        // override asks Glide to decode the image at width by height pixels instead of the target
        // view's size.
        Glide.with(context).load(url).override(width, height).into(iv);
    }

    public static void load(Context context, int resId, ImageView iv) {
        Glide.with(context).load(resId).into(iv);
    }

    public static void load(Context context, int resId, int width, int height, ImageView iv) {
        Glide.with(context).load(resId).override(width, height).into(iv);
    }

    public static void load(Activity activity, String url, ImageView iv) {
        Glide.with(activity).load(url).into(iv);
    }

    public static void load(Fragment fragment, String url, ImageView iv) {
        Glide.with(fragment).load(url).into(iv);
    }

    public static void load(android.support.v4.app.Fragment fragment, String url, ImageView iv) {
        Glide.with(fragment).load(url).into(iv);
    }

    public static void load(FragmentActivity fragmentActivity, String url, ImageView iv) {
        Glide.with(fragmentActivity).load(url).into(iv);
    }

    /**
     * A new GlideCircleTransform is built from the context on each call.
     */
    public static void loadWithCircle(Context context, String url, ImageView iv) {
        Glide.with(context).load(url)
                .transform(new GlideCircleTransform(context))
                .into(iv);
    }

    public static void loadWithCircle(Context context, int resId, ImageView iv) {
        Glide.with(context).load(resId)
                .transform(new GlideCircleTransform(context))
                .into(iv);
    }

    /**
     * radius is handed unchanged to GlideRoundTransform, which applies it as the corner rounding.
     */
    public static void loadWithRound(Context context, String url, int radius, ImageView iv) {
        Glide.with(context).load(url)
                .transform(new GlideRoundTransform(context, radius))
                .into(iv);
    }
}
