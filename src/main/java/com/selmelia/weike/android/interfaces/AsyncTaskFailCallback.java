/*
 * Receives the Results of a task that produced no object, such as a failed QR render.
 */
package com.selmelia.weike.android.interfaces;

import com.selmelia.weike.android.entity.Results;

public interface AsyncTaskFailCallback {
	void failCallback(Results results);
}
