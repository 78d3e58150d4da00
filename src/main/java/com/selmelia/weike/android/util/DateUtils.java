/*
 * Formats dates with the Chinese locale and builds the day folder name used in server paths.
 */
package com.selmelia.weike.android.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

	public static String date2String(Date date, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	/**
	 * 服务器存放文件的日期目录，以 / 结尾
	 */
	public static String getIndexName() {
		// Uses the current date in the device's default time zone: eight digits for year, month
		// and day, followed by a slash.
		return date2String(new Date(), "yyyyMMdd") + "/";
	}
}
