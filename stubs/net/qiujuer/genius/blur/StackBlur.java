package net.qiujuer.genius.blur;

import android.graphics.Bitmap;

/**
 * Stand-in for the Genius blur library's native stack blur, done in Java: a box blur of the given
 * radius run twice each way, which comes close to a stack blur.
 */
public class StackBlur {

    public static Bitmap blurNatively(Bitmap original, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && original.isMutable() ? original : original.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            for (int y = 0; y < h; y++) {
                blurLine(pixels, y * w, 1, w, radius);
            }
            for (int x = 0; x < w; x++) {
                blurLine(pixels, x, w, h, radius);
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Averages each pixel of one row or column with its neighbours within radius, per channel. */
    private static void blurLine(int[] pixels, int start, int step, int length, int radius) {
        int[] line = new int[length];
        for (int i = 0; i < length; i++) {
            line[i] = pixels[start + i * step];
        }
        int a = 0, r = 0, g = 0, b = 0;
        // Running sums over the window [i - radius, i + radius], cut at the ends of the line.
        for (int j = 0; j < Math.min(radius, length); j++) {
            int c = line[j];
            a += c >>> 24; r += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF;
        }
        for (int i = 0; i < length; i++) {
            if (i + radius < length) {
                int c = line[i + radius];
                a += c >>> 24; r += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF;
            }
            if (i - radius - 1 >= 0) {
                int c = line[i - radius - 1];
                a -= c >>> 24; r -= (c >> 16) & 0xFF; g -= (c >> 8) & 0xFF; b -= c & 0xFF;
            }
            int n = Math.min(length - 1, i + radius) - Math.max(0, i - radius) + 1;
            pixels[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
        }
    }
}
