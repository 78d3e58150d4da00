/*
 * Uploads one local file as the raw POST body on a new thread and delivers the outcome to a
 * CommonCallback through a handler. The URL is the uploadUrl string resource followed by the
 * server path. The signed-in user's id and any extra entries go in request headers. On HTTP 200
 * the whole response body, read as UTF-8, becomes the result object; any other status or an I/O
 * error gives a null object and a message. If the activity has been garbage-collected by the time
 * the result is posted, the callback is skipped.
 */
package com.selmelia.weike.android.model;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.selmelia.weike.android.R;
import com.selmelia.weike.android.entity.LoginedUser;
import com.selmelia.weike.android.entity.Results;
import com.selmelia.weike.android.interfaces.CommonCallback;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 文件上传：POST 到文件服务器的上传地址（R.string.uploadUrl）加服务器路径，服务器回答该路径
 */
public class FileUploadModel {

	/**
	 * 在后台线程上传 localPath 的文件到 serverPath，界面还在时回调
	 * 
	 * @param params 附加的请求头，可为 null
	 * @param handler 回调所在线程的 handler，为 null 时回调在主线程
	 */
	public static void uploadFile(final WeakReference<? extends Activity> activityRef, final LoginedUser user,
			final String localPath, final String serverPath, final Map<String, String> params, Handler handler,
			final CommonCallback callback) {
		// Resolved on the calling thread, so the activity must still exist at call time; otherwise
		// get() returns null and this line throws.
		final String uploadUrl = activityRef.get().getString(R.string.uploadUrl) + serverPath;
		// Falling back to the main looper keeps callbacks on the UI thread when no handler is
		// given.
		final Handler callbackHandler = handler != null ? handler : new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {

			@Override
			public void run() {
				Results results;
				boolean success = false;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(uploadUrl).openConnection();
					connection.setDoOutput(true);
					connection.setRequestMethod("POST");
					// user must be non-null. An extra param named userId would replace this
					// header, since setRequestProperty overwrites an existing value.
					connection.setRequestProperty("userId", user.getUserId());
					if (params != null) {
						for (Map.Entry<String, String> param : params.entrySet()) {
							connection.setRequestProperty(param.getKey(), param.getValue());
						}
					}
					// The file is streamed whole, with no multipart framing. A missing local file
					// raises FileNotFoundException, an IOException, so it is reported with the
					// network failure message.
					try (InputStream in = new FileInputStream(localPath); OutputStream out = connection.getOutputStream()) {
						copy(in, out);
					}
					int code = connection.getResponseCode();
					if (code == HttpURLConnection.HTTP_OK) {
						ByteArrayOutputStream answer = new ByteArrayOutputStream();
						try (InputStream in = connection.getInputStream()) {
							copy(in, answer);
						}
						results = new Results(answer.toString("UTF-8"), null);
						success = true;
					} else {
						results = new Results(null, "文件上传失败（" + code + "）");
					}
					connection.disconnect();
				} catch (IOException e) {
					results = new Results(null, "文件上传失败，请检查网络");
				}
				// Copied into finals so the posted Runnable can capture them.
				final Results callbackResults = results;
				final boolean callbackSuccess = success;
				callbackHandler.post(new Runnable() {

					@Override
					public void run() {
						// The weak reference is checked when the callback runs, not when the
						// upload ends, so an activity collected in between gets no call.
						if (activityRef.get() == null) {
							return;
						}
						if (callbackSuccess) {
							callback.onSuccess(callbackResults);
						} else {
							callback.onFailed(callbackResults);
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Copies in 8 KB chunks until read returns -1; neither stream is closed here, because the
	 * callers' try blocks close them.
	 */
	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int length;
		while ((length = in.read(buffer)) != -1) {
			out.write(buffer, 0, length);
		}
	}
}
