package app.offers.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * description: draws the bitmap through the given colour filter; used to grey out images of products that are out of stock
 */
public class GrayscaleTransformation extends BitmapTransformation {
    private static final String ID = "app.offers.ui.GrayscaleTransformation";

    public ColorMatrixColorFilter filter;

    public GrayscaleTransformation(ColorMatrixColorFilter filter) {
        this.filter = filter;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        // A source with no reported config falls back to ARGB_8888.
        Bitmap.Config config =
                toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;

        Bitmap bitmap = pool.get(outWidth, outHeight, config);

        // A null from the pool falls back to a new bitmap of the requested size and config.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(outWidth, outHeight, config);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColorFilter(filter);
        // Drawn at the origin without scaling, so a source larger than outWidth x outHeight is
        // cropped.
        canvas.drawBitmap(toTransform, 0, 0, paint);
        return bitmap;
    }

    /** Every caller passes the same zero-saturation filter, so the class name tells the results apart. */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GrayscaleTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
