/*
 * Joins a chat image name onto the chat image folder without adding a separator, relying on the
 * folder's trailing slash.
 */
package com.selmelia.weike.android.util;

import com.selmelia.weike.android.common.Constants;

public class FileUtils {

	/**
	 * 聊天图片的本地文件，如 msgId + "/l"，与 ImageCuttingUtils.cutingChatImage 写入的路径一致
	 */
	public static String getDrawableFileName(String name) {
		return Constants.IMAGE_PATH_CHAT + name;
	}
}
