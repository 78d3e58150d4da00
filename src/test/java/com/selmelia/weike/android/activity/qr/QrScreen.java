/*
 * Helpers for the QR screen runs: open launches QRInfoActivity through Robolectric, waitFor and
 * waitForQr keep the main looper turning until the QR result shows, and decode reads a QR code
 * back from a rendered bitmap with ZXing.
 */
package com.selmelia.weike.android.activity.qr;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.selmelia.weike.android.R;
import com.selmelia.weike.android.entity.QRInfo;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens QRInfoActivity from its Intent as another screen does, and waits as the host's main thread does. */
class QrScreen {

	static ActivityController<QRInfoActivity> open(QRInfo qrInfo, Boolean timeSuccess) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRInfoActivity.class);
		intent.putExtra(QRInfoActivity.PARAM_QR_INFO, qrInfo);
		// A null timeSuccess leaves the extra out, so the activity sees no value rather than
		// false.
		if (timeSuccess != null) {
			intent.putExtra(QRInfoActivity.PARAM_TIME_SUCCESS, timeSuccess.booleanValue());
		}
		// setup() takes the activity through create, start, resume and visible before returning.
		return Robolectric.buildActivity(QRInfoActivity.class, intent).setup();
	}

	/** Runs the main looper until the condition holds, while background threads work. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 1000 rounds of 10 ms, about ten seconds of sleep; a condition that is already
		// true skips the loop.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// Checked once more, so a condition that turned true in the last round still passes.
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** The QR task has handed on its result: the code shows, or the failure view does. */
	static void waitForQr(final QRInfoActivity activity) throws InterruptedException {
		waitFor(() -> activity.findViewById(R.id.rightBtn2).getVisibility() == View.VISIBLE
				|| activity.findViewById(R.id.qr_load_fail).getVisibility() == View.VISIBLE);
	}

	static String decode(Bitmap bitmap) throws Exception {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		// Stride equals width, so row y starts at pixels[y * width]; a 300 by 300 bitmap fills
		// 90,000 ints.
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
	}
}
