/*
 * Scales one decoded image down to each requested chat size and writes every result as a JPEG at
 * quality 90.
 */
package com.selmelia.weike.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public class ImageCuttingUtils {
	/** 中图 "m" 的最长边 */
	private static final int MIDDLE_SIZE = 200;
	/** 大图 "l" 的最长边 */
	private static final int LARGE_SIZE = 1280;

	/**
	 * 把图片按聊天尺寸缩放，写入 paths 中每个键（"m" 中图，"l" 大图）对应的文件
	 * 
	 * @return 大图的路径
	 */
	public static String cutingChatImage(Context context, Uri uri, Map<String, String> paths) throws IOException {
		// Decodes the URI's path directly as a file, so a URI whose path is not a file path ends
		// in the IOException below.
		Bitmap source = BitmapFactory.decodeFile(uri.getPath());
		if (source == null) {
			throw new IOException("不是图片：" + uri);
		}
		for (Map.Entry<String, String> entry : paths.entrySet()) {
			// Any key other than "m" gets the large size.
			int maxSide = "m".equals(entry.getKey()) ? MIDDLE_SIZE : LARGE_SIZE;
			// The scale is capped at 1, so images are never enlarged. A 4000x3000 source gives
			// 0.05 for "m" (200x150) and 0.32 for "l" (1280x960); a 150x100 source stays 150x100
			// for both.
			float scale = Math.min(1f, (float) maxSide / Math.max(source.getWidth(), source.getHeight()));
			// The max(1, ...) keeps a very thin image from rounding to a width or height of zero,
			// which createScaledBitmap rejects.
			Bitmap scaled = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
					Math.max(1, Math.round(source.getHeight() * scale)), true);
			if (!BitmapUtils.saveBitmap2Local(scaled, entry.getValue(), 90)) {
				throw new IOException("图片写入失败：" + entry.getValue());
			}
		}
		// Returns null when paths has no "l" key, even though the other files were written.
		return paths.get("l");
	}
}
