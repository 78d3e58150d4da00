/*
 * Receives the Results of a task whose object is set, such as the bitmap from CreateQrAsyncTask.
 */
package com.selmelia.weike.android.interfaces;

import com.selmelia.weike.android.entity.Results;

public interface AsyncTaskSuccessCallback {
	void successCallback(Results results);
}
