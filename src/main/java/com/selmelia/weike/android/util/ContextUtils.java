/*
 * Reports whether external storage is in the mounted state; a read-only mount reports a different
 * state and gives false.
 */
package com.selmelia.weike.android.util;

import android.os.Environment;

public class ContextUtils {

	/**
	 * SD卡是否存在
	 */
	public static boolean hasSdCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
