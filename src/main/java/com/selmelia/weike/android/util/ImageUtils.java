/*
 * Re-encodes an image file as JPEG at quality 70 under a new path, without resizing it.
 */
package com.selmelia.weike.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

public class ImageUtils {
	private static final int COMPRESS_QUALITY = 70;

	/**
	 * 压缩图片
	 * 
	 * @return dest，src 不是图片时返回 null
	 * @throws IOException 写入失败
	 */
	public static String compressImage(Context context, String src, String dest) throws IOException {
		// decodeFile returns null for a missing or non-image file, and that becomes a null return
		// rather than an exception.
		Bitmap bitmap = BitmapFactory.decodeFile(src);
		if (bitmap == null) {
			return null;
		}
		if (!BitmapUtils.saveBitmap2Local(bitmap, dest, COMPRESS_QUALITY)) {
			throw new IOException("图片写入失败：" + dest);
		}
		return dest;
	}
}
