/*
 * Writes bitmaps to disk as JPEG and loads network images into image views with rounded corners.
 * loadImg4Url downloads and shapes the image on a new thread and posts only the final
 * setImageBitmap to the main looper. Any failure along the way leaves the view unchanged and, for
 * I/O errors, logs at debug level.
 */
package com.selmelia.weike.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import com.selmelia.weike.android.enums.ImageEnums;
import com.selmelia.weike.android.view.RoundImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class BitmapUtils {
	private static final String TAG = BitmapUtils.class.getSimpleName();

	/**
	 * 把bitmap以JPEG写入path，没有目录时先建目录
	 * 
	 * @return 是否写入成功
	 */
	public static boolean saveBitmap2Local(Bitmap bitmap, String path, int quality) {
		File file = new File(path);
		// A failed mkdirs shows up as the FileNotFoundException below, so the method returns false
		// instead of throwing.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// compress returns false when it cannot encode, and that value is returned as is; the
			// stream is closed either way. quality runs from 0 to 100.
			return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		} catch (IOException e) {
			LogUtils.debug(TAG, "保存图片失败：" + e);
			return false;
		}
	}

	/**
	 * 在后台线程加载网络图片，按 imageEnums 的形状显示到 imageView
	 */
	public static void loadImg4Url(Context context, final ImageView imageView, final String url, final ImageEnums imageEnums) {
		// Built on the calling thread from the context's main looper, so the method itself can be
		// called from any thread.
		final Handler mainHandler = new Handler(context.getMainLooper());
		new Thread(new Runnable() {

			@Override
			public void run() {
				Bitmap bitmap = null;
				try (InputStream in = new URL(url).openStream()) {
					bitmap = BitmapFactory.decodeStream(in);
				} catch (IOException e) {
					LogUtils.debug(TAG, "加载图片失败：" + url + " " + e);
				}
				// A null bitmap, from a failed download or data that will not decode, gives null
				// here and ends the thread without touching the view.
				final Bitmap shaped = RoundImageView.getCornerBitmap(bitmap, imageEnums.getRadius());
				if (shaped == null) {
					return;
				}
				mainHandler.post(new Runnable() {

					@Override
					public void run() {
						// Runs on the main thread; imageView stays strongly referenced until then.
						imageView.setImageBitmap(shaped);
					}
				});
			}
		}).start();
	}
}
