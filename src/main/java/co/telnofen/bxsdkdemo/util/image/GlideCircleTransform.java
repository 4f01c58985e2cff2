package co.telnofen.bxsdkdemo.util.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Crops the image to a circle as wide as the smaller side asked for.
 */
public class GlideCircleTransform extends BitmapTransformation {

    public GlideCircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // For example, asking for 200×120 gives a 120×120 square with radius 60, a full circle.
        int size = Math.min(outWidth, outHeight);
        return GlideRoundTransform.round(toTransform, size, size, size / 2f);
    }

    @Override
    public String getId() {
        // This is the cache key; the class name is enough because the circle has no settings.
        return getClass().getName();
    }
}
