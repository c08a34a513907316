package org.cyvolor;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

/**
 * Screen measures and small app actions. Sizes come from the system display metrics, so no
 * context is needed for them.
 */
public class Utils {

    private Utils() {
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // Without the system dimension the top margin stays 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * Rounds to the nearest pixel, e.g. 10dp at density 3 gives 30.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Time between two millisecond stamps given as text, as HH:mm:ss; hours go past 24.
     */
    public static String formatElapsedTime(String startMillis, String endMillis) {
        long seconds = (Long.parseLong(endMillis) - Long.parseLong(startMillis)) / 1000;
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Opens the system share sheet with the text.
     */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Opens this app's page in the store app.
     */
    public static void openStorePage(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        context.startActivity(intent);
    }
}
