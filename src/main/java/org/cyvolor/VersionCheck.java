/*
 * Records once, when the class loads, whether the device runs Lollipop or later.
 */
package org.cyvolor;

import android.os.Build;

public class VersionCheck {
	public static boolean supportsLollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
}
