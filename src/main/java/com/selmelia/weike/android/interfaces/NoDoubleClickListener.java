/*
 * Click filter that passes a click on to onNoDoubleClick only if at least a second has passed
 * since the last click it let through. Time is measured on the elapsed-time clock, which ignores
 * changes to the wall clock.
 */
package com.selmelia.weike.android.interfaces;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击：距上次放行的点击不足 MIN_CLICK_DELAY_TIME 毫秒的点击被忽略
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
	public static final int MIN_CLICK_DELAY_TIME = 1000;
	/**
	 * Starting at minus the delay lets the very first click through even right after boot, because
	 * elapsed time minus this value is at least 1000.
	 */
	private long lastClickTime = -MIN_CLICK_DELAY_TIME;

	@Override
	public void onClick(View v) {
		long currentTime = SystemClock.elapsedRealtime();
		// Ignored clicks do not move lastClickTime, so clicks at 0, 600 and 1000 ms pass at 0 and
		// 1000.
		if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
			lastClickTime = currentTime;
			onNoDoubleClick(v);
		}
	}

	public abstract void onNoDoubleClick(View v);
}
