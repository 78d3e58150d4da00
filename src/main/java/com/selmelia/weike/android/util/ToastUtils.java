/*
 * Shows short toasts, either directly on the current thread or posted to a handler's thread.
 */
package com.selmelia.weike.android.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastUtils {

	public static void displayTextShort(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 通过 handler 在其线程上显示
	 */
	public static void displayTextShort2Handler(final Context context, final String text, Handler handler) {
		// Posting lets a background thread show a toast through a main-thread handler; the toast
		// appears only when that looper next runs.
		handler.post(new Runnable() {

			@Override
			public void run() {
				displayTextShort(context, text);
			}
		});
	}
}
