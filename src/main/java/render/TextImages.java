/*
 * Renders text with Android's StaticLayout into a bitmap of the given width, encodes it as PNG and
 * wraps the bytes as an iText Image, so the PDF embeds the text as a picture.
 */
package render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.itextpdf.text.ExceptionConverter;
import com.itextpdf.text.Image;

import java.io.ByteArrayOutputStream;

/** Text drawn by Android (so every script is shaped) into a bitmap, as an image for the PDF report. */
public final class TextImages {
    private TextImages() {
    }

    public static Image createTextImage(TextPaint paint, String text, int width, float size, int color) {
        // The paint is copied so the size and color set here leave the caller's paint unchanged.
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(size);
        textPaint.setColor(color);
        StaticLayout layout = new StaticLayout(text == null ? "" : text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        // The bitmap height is the laid-out text's height but at least 1, since createBitmap
        // rejects a height of zero.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, layout.getHeight()), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        bitmap.recycle();
        try {
            return Image.getInstance(png.toByteArray());
        } catch (Exception e) {
            throw new ExceptionConverter(e);
        }
    }
}
