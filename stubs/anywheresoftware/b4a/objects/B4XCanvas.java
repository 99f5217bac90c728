// Stand-in for the B4A runtime: a canvas over a bitmap of a view's size.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import anywheresoftware.b4a.BA;

public class B4XCanvas {
    private Bitmap bitmap;
    private Canvas canvas;

    public static class B4XRect {
        public float left, top, right, bottom;

        public float getCenterX() {
            return (left + right) / 2;
        }

        public float getTop() {
            return top;
        }

        public float getHeight() {
            return bottom - top;
        }
    }

    public void Initialize(B4XViewWrapper view) {
        // Everything is drawn into this bitmap, never onto the view, unlike B4X, whose canvas
        // draws on the view it is given; drawings show only through CreateBitmap.
        bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    public B4XRect getTargetRect() {
        B4XRect r = new B4XRect();
        r.right = bitmap.getWidth();
        r.bottom = bitmap.getHeight();
        return r;
    }

    private static Paint paint(B4XViewWrapper.B4XFont font) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(font.typeface);
        p.setTextSize(font.size * bitmapScale());
        return p;
    }

    private static float bitmapScale() {
        return BA.applicationContext.getResources().getDisplayMetrics().density;
    }

    public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
        Rect b = new Rect();
        paint(font).getTextBounds(text, 0, text.length(), b);
        B4XRect r = new B4XRect();
        r.left = b.left;
        r.top = b.top;
        r.right = b.right;
        r.bottom = b.bottom;
        return r;
    }

    public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Paint.Align align) {
        Paint p = paint(font);
        p.setColor(color);
        p.setTextAlign(align);
        canvas.drawText(text, x, y, p);
    }

    public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
        B4XViewWrapper.B4XBitmapWrapper b = new B4XViewWrapper.B4XBitmapWrapper();
        b.setObject(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        return b;
    }

    public void Release() {
        canvas = null;
    }
}
