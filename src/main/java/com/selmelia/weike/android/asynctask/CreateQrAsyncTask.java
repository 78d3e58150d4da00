/*
 * Renders the first string parameter as a QR code bitmap on a background thread. onPostExecute
 * then calls the success callback when a bitmap was made and the fail callback otherwise. Results
 * carries either the bitmap or a message, never both. Both callbacks must be set before execute,
 * because onPostExecute calls one of them without a null check.
 */
package com.selmelia.weike.android.asynctask;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selmelia.andframe.bigapple.utils.Validators;
import com.selmelia.weike.android.entity.Results;
import com.selmelia.weike.android.interfaces.AsyncTaskFailCallback;
import com.selmelia.weike.android.interfaces.AsyncTaskSuccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片：成功时 Results.getObject() 为二维码 bitmap
 */
public class CreateQrAsyncTask extends AsyncTask<String, Void, Results> {
	/**
	 * Requested width and height in pixels; the loops below read the matrix's own dimensions
	 * rather than this value.
	 */
	private static final int QR_SIZE = 500;

	private AsyncTaskSuccessCallback asyncTaskSuccessCallback;
	private AsyncTaskFailCallback asyncTaskFailCallback;

	public void setAsyncTaskSuccessCallback(AsyncTaskSuccessCallback asyncTaskSuccessCallback) {
		this.asyncTaskSuccessCallback = asyncTaskSuccessCallback;
	}

	public void setAsyncTaskFailCallback(AsyncTaskFailCallback asyncTaskFailCallback) {
		this.asyncTaskFailCallback = asyncTaskFailCallback;
	}

	@Override
	protected Results doInBackground(String... params) {
		String url = params[0];
		// Empty content, as judged by Validators.isEmpty, fails before encoding; onPostExecute
		// sends it to the fail callback because its object is null.
		if (Validators.isEmpty(url)) {
			return new Results(null, "二维码内容为空");
		}
		Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		// Margin is the width of the quiet zone in modules; 1 keeps the white border thin around
		// the code.
		hints.put(EncodeHintType.MARGIN, 1);
		try {
			BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
			int width = matrix.getWidth();
			int height = matrix.getHeight();
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// Row-major fill: pixel (x, y) goes to index y * width + x, so with width 500
					// the module at x=3, y=2 lands at index 1003.
					pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			return new Results(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888), null);
		} catch (WriterException e) {
			return new Results(null, "二维码生成失败：" + e.getMessage());
		}
	}

	@Override
	protected void onPostExecute(Results results) {
		// Success depends only on a non-null object; the message is not checked here.
		if (results.getObject() != null) {
			asyncTaskSuccessCallback.successCallback(results);
		} else {
			asyncTaskFailCallback.failCallback(results);
		}
	}
}
