/*
 * Builds the app's storage folders under the external storage root. All three share the weike
 * folder and end with a slash, so file names can be appended directly.
 */
package com.selmelia.weike.android.common;

import android.os.Environment;

/**
 * 常量
 */
public class Constants {
	/**
	 * Resolved once when the class loads, so a later change of the storage root is not picked up.
	 */
	private static final String APP_PATH = Environment.getExternalStorageDirectory().getPath() + "/weike/";
	/** 图片保存目录 */
	public static final String IMAGE_PATH = APP_PATH + "image/";
	/** 临时文件目录 */
	public static final String IMAGE_PATH_TEMP = APP_PATH + "temp/";
	/** 聊天图片目录 */
	public static final String IMAGE_PATH_CHAT = APP_PATH + "chat/";
}
