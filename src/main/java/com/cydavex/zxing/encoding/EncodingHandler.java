/*
 * Turns text into a ZXing BitMatrix with QRCodeWriter, then copies it pixel by pixel into an ARGB
 * bitmap, optionally stamping a logo in the centre. The one-size overload passes no logo, so it
 * uses the lower error correction level.
 */
package com.cydavex.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws QR codes as black-on-white bitmaps.
 */
public class EncodingHandler {

    /**
     * A square QR code of widthAndHeight pixels, or null when the text is empty or cannot be
     * encoded.
     */
    public static Bitmap createQRCode(String str, int widthAndHeight) throws WriterException {
        return createQRCode(str, widthAndHeight, widthAndHeight, null);
    }

    /**
     * A QR code of width x height pixels with an optional logo drawn over its middle fifth (the
     * high error correction level keeps it readable), or null when the text is empty or cannot
     * be encoded.
     */
    public static Bitmap createQRCode(String content, int width, int height, Bitmap logo) {
        // Invalid input returns null before any encoding work is done.
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Level M without a logo; level H when a logo will cover some of the modules.
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        // A one-module quiet zone instead of the writer's default of four, so the code fills more
        // of the bitmap.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Set modules become black; everything else, including the margin, becomes white.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            // Example: a 400x400 code gets an 80 px logo box from (160,160) to (240,240), and the
            // logo is stretched into it regardless of its own aspect ratio.
            float size = Math.min(width, height) / 5f;
            float left = (width - size) / 2f;
            float top = (height - size) / 2f;
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(logo, new Rect(0, 0, logo.getWidth(), logo.getHeight()),
                    new RectF(left, top, left + size, top + size), null);
        }
        return bitmap;
    }
}
