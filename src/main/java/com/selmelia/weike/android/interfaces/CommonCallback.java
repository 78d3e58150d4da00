/*
 * Two-way outcome callback; FileUploadModel calls exactly one of its methods per upload, on the
 * handler it chose.
 */
package com.selmelia.weike.android.interfaces;

import com.selmelia.weike.android.entity.Results;

public interface CommonCallback {
	void onSuccess(Results results);

	void onFailed(Results results);
}
