/*
 * Converts dp to pixels with the system display density, e.g. 10 dp at density 2.0 gives 20.0 px.
 */
package com.selmelia.weike.android.util;

import android.content.res.Resources;

public class DisplayUtils {

	public static float getPxByDp(int dp) {
		return dp * Resources.getSystem().getDisplayMetrics().density;
	}
}
