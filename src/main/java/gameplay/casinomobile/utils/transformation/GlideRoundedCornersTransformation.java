/*
 * Gives Glide a copy of the loaded image with rounded corners and an inset margin, drawn through a
 * shader onto a pooled ARGB bitmap. The disk cache key, equals and hashCode are all built from
 * radius and margin alone, so Glide treats two instances with the same pair as the same
 * transformation and can reuse cached results between them.
 */
package gameplay.casinomobile.utils.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation that draws the image with rounded corners, inset by margin pixels on every
 * side; radius and margin are in pixels of the loaded bitmap. The corners and margin are left
 * transparent.
 */
public class GlideRoundedCornersTransformation extends BitmapTransformation {
    /**
     * Prefixed to the cache key and hashed in hashCode so keys from this transformation stay apart
     * from other transformations' keys.
     */
    private static final String ID = "gameplay.casinomobile.utils.transformation.GlideRoundedCornersTransformation";

    private final int radius;
    private final int margin;

    public GlideRoundedCornersTransformation(Context context, int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The result keeps the source bitmap's own size; the requested outWidth and outHeight do
        // not change it.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The shader samples the source at the same coordinates it is drawn to, so the image is
        // clipped in place, not scaled into the inset rectangle.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // For a 200x100 source with margin 10, the rect is (10,10)-(190,90), and everything
        // outside it stays transparent.
        canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Radius 8 and margin 2 give ID + "8_2", so each pair caches separately.
        messageDigest.update((ID + radius + "_" + margin).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundedCornersTransformation
                && ((GlideRoundedCornersTransformation) o).radius == radius
                && ((GlideRoundedCornersTransformation) o).margin == margin;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + margin * 10;
    }
}
