/*
 * One static helper that draws an anti-aliased rounded rectangle filling a new bitmap of the
 * requested size.
 */
package in.ks.widgetClock.defaultClasses.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Bitmaps for widget backgrounds, which RemoteViews can only take as images.
 */
public final class BitmapUtils {

    /**
     * A width x height bitmap filled with a rectangle of the colour whose corners are rounded by
     * radius pixels; outside the corners it is transparent.
     */
    public static Bitmap createBitmap(int width, int height, int radius, int color) {
        // ARGB_8888 keeps an alpha channel, so the area outside the corners stays transparent. A
        // width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Anti-aliasing smooths the curved edges of the corners.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        new Canvas(bitmap).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return bitmap;
    }
}
