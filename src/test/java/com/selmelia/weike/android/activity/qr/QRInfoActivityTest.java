/*
 * Robolectric tests for the QR card screen, run with native graphics so that bitmaps hold real
 * pixels that can be read and decoded. Each test signs in a teacher with the SD card mounted,
 * opens the screen on a QRInfo card and waits for the code image. The tests then check views,
 * saved JPEG files under Constants.IMAGE_PATH, toasts, the forward intent and the temp message
 * row. The share test starts a local file server on the port of the uploadUrl resource so that
 * FileUploadModel reaches it.
 */
package com.selmelia.weike.android.activity.qr;

import static com.selmelia.weike.android.activity.qr.QrScreen.decode;
import static com.selmelia.weike.android.activity.qr.QrScreen.open;
import static com.selmelia.weike.android.activity.qr.QrScreen.waitFor;
import static com.selmelia.weike.android.activity.qr.QrScreen.waitForQr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmelia.weike.android.AppApplication;
import com.selmelia.weike.android.R;
import com.selmelia.weike.android.activity.chat.ForwordActivity;
import com.selmelia.weike.android.common.Constants;
import com.selmelia.weike.android.db.DBManager;
import com.selmelia.weike.android.db.MsgDetailDaoAdapter;
import com.selmelia.weike.android.entity.LoginedUser;
import com.selmelia.weike.android.entity.QRInfo;
import com.selmelia.weike.android.enums.QRCodeEnum;
import com.selmelia.weike.android.enums.UserType;
import com.selmelia.weike.android.util.DateUtils;
import com.selmelia.weike.fileserver.FileServer;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRInfoActivityTest {
	private static final String URL = "https://weike.example/qr?group=42";
	/**
	 * Centre colours the icon tests expect: GREY for the USER default, ORANGE for CIRCLE, GREEN
	 * for CLAZZ and BLUE for the downloaded icon.
	 */
	private static final int GREY = 0xFF9E9E9E, ORANGE = 0xFFFB8C00, GREEN = 0xFF43A047, BLUE = 0xFF1E88E5;

	/**
	 * A new folder for each test; the share test serves uploads into it.
	 */
	@Rule
	public TemporaryFolder serverFolder = new TemporaryFolder();

	@Before
	public void signInWithSdCard() {
		// The share test later finds user id u1 as the row's fromAccountId.
		AppApplication.getApplication().setLoginedUser(new LoginedUser("u1", UserType.TEACHER, 100, null));
		// Mounted storage lets saves go ahead; the no-SD test unmounts it after opening the
		// screen.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	private static QRInfo card(QRCodeEnum type, String iconUrl, String url) {
		return new QRInfo("群二维码", "三年二班", iconUrl, type, "扫一扫加入群聊", url);
	}

	/**
	 * timeSuccess may be null; for GROUP_CHAT cards the tests expect null to act like false.
	 */
	private static QRInfoActivity shown(QRInfo qrInfo, Boolean timeSuccess) throws InterruptedException {
		QRInfoActivity activity = open(qrInfo, timeSuccess).get();
		waitForQr(activity);
		return activity;
	}

	private static int visibility(QRInfoActivity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	private static Bitmap image(QRInfoActivity activity, int id) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	/**
	 * Reads one pixel at the middle, e.g. (250, 250) on a 500x500 bitmap, which is enough to tell
	 * the expected icon colours apart.
	 */
	private static int centre(Bitmap bitmap) {
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	/**
	 * The failure state shows the fail view and hides both the save and share buttons.
	 */
	private static void assertFailureView(QRInfoActivity activity) {
		assertEquals(View.VISIBLE, visibility(activity, R.id.qr_load_fail));
		assertEquals(View.GONE, visibility(activity, R.id.rightBtn2));
		assertEquals(View.GONE, visibility(activity, R.id.share_qr_code));
	}

	/**
	 * Returns file names, not paths; a missing folder gives an empty list, so counts can be
	 * compared even before the first save.
	 */
	private static List<String> savedImages() {
		String[] names = new File(Constants.IMAGE_PATH).list();
		List<String> list = new ArrayList<String>();
		for (int i = 0; names != null && i < names.length; i++) {
			list.add(names[i]);
		}
		return list;
	}

	private static String uploadPort() {
		// The uploadUrl resource's port as text; the file server must listen there for uploads to
		// land.
		return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.uploadUrl)).getPort() + "";
	}

	@Test
	public void userCardShowsItsTextsAvatarAndCode() throws Exception {
		// A null icon URL on a USER card must fall back to the grey default; the save button shows
		// while share and failure stay hidden.
		QRInfoActivity activity = shown(card(QRCodeEnum.USER, null, URL), null);
		assertEquals("群二维码", ((TextView) activity.findViewById(R.id.title)).getText().toString());
		assertEquals("三年二班", ((TextView) activity.findViewById(R.id.user_name)).getText().toString());
		assertEquals("扫一扫加入群聊", ((TextView) activity.findViewById(R.id.qr_tip)).getText().toString());
		assertEquals(GREY, centre(image(activity, R.id.user_icon)));
		assertEquals(URL, decode(image(activity, R.id.qr_image)));
		assertEquals(View.VISIBLE, visibility(activity, R.id.rightBtn2));
		assertEquals(View.GONE, visibility(activity, R.id.share_qr_code));
		assertEquals(View.GONE, visibility(activity, R.id.qr_load_fail));
	}

	@Test
	public void groupChatCodeNeedsTimeSuccess() throws Exception {
		// GROUP_CHAT shows its code only when timeSuccess is true; null and false both lead to the
		// failure state.
		QRInfoActivity activity = shown(card(QRCodeEnum.GROUP_CHAT, null, URL), true);
		assertEquals(URL, decode(image(activity, R.id.qr_image)));
		assertEquals(View.VISIBLE, visibility(activity, R.id.rightBtn2));
		assertEquals(View.VISIBLE, visibility(activity, R.id.share_qr_code));

		assertFailureView(shown(card(QRCodeEnum.GROUP_CHAT, null, URL), null));
		assertFailureView(shown(card(QRCodeEnum.GROUP_CHAT, null, URL), false));
	}

	@Test
	public void emptyUrlShowsTheFailureView() throws Exception {
		// Empty content must end in the failure state.
		assertFailureView(shown(card(QRCodeEnum.USER, null, ""), null));
	}

	@Test
	public void iconFromHttpOrTheTypesDefault() throws Exception {
		final byte[] png = Files.readAllBytes(new File("src/main/res/drawable/icon_weike.png").toPath());
		// Port 0 picks a free port, which is read back to build the icon URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/icon.png", exchange -> {
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.start();
		try {
			final QRInfoActivity activity = shown(card(QRCodeEnum.USER, "http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png", URL), null);
			// The download runs on another thread, so the test polls until the centre turns BLUE
			// instead of asserting at once.
			waitFor(() -> centre(image(activity, R.id.user_icon)) == BLUE);
		} finally {
			server.stop(0);
		}
		// Null and empty icon URLs both fall back to the type's own default colour.
		assertEquals(ORANGE, centre(image(shown(card(QRCodeEnum.CIRCLE, null, URL), null), R.id.user_icon)));
		assertEquals(GREEN, centre(image(shown(card(QRCodeEnum.CLAZZ, "", URL), null), R.id.user_icon)));
	}

	@Test
	public void returnClosesAndLeavingCancelsTheQrTask() throws Exception {
		QRInfoActivity activity = shown(card(QRCodeEnum.USER, null, URL), null);
		// The return button must finish the screen.
		activity.findViewById(R.id.returnBtn).performClick();
		assertTrue(activity.isFinishing());

		// the task stays RUNNING until its work is let go, after the screen is gone
		List<Runnable> held = new ArrayList<Runnable>();
		// Collects the background work instead of running it, so the next open leaves its QR task
		// unfinished.
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		ActivityController<QRInfoActivity> controller = open(card(QRCodeEnum.USER, null, URL), null);
		controller.pause().stop().destroy();
		for (Runnable work : held) {
			work.run();
		}
		// Drains posted results; with the screen destroyed, the late result must show neither the
		// save button nor the failure view.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, visibility(controller.get(), R.id.rightBtn2));
		assertEquals(View.GONE, visibility(controller.get(), R.id.qr_load_fail));
	}

	@Test
	public void saveWritesTheCardAsJpeg() throws Exception {
		QRInfoActivity activity = shown(card(QRCodeEnum.USER, null, URL), null);
		List<String> before = savedImages();
		View save = activity.findViewById(R.id.rightBtn2);
		save.performClick();
		// A second click right after the first must not save again.
		save.performClick();
		assertEquals("a double click saves once", before.size() + 1, savedImages().size());
		assertEquals("二维码成功保存到相册", ShadowToast.getTextOfLatestToast());
		// Advancing exactly one second meets the 1000 ms minimum gap, which a >= check lets
		// through, so the next click counts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		save.performClick();

		List<String> added = savedImages();
		added.removeAll(before);
		// Two new files, from the first click and the third.
		assertEquals(2, added.size());
		View card = activity.findViewById(R.id.contentLayout);
		for (String name : added) {
			assertTrue(name.endsWith(".jpg"));
			Bitmap saved = BitmapFactory.decodeFile(Constants.IMAGE_PATH + name);
			// Each saved image has the card layout's size, so the whole card is captured, and it
			// still decodes to the URL.
			assertEquals(card.getWidth(), saved.getWidth());
			assertEquals(card.getHeight(), saved.getHeight());
			assertEquals(URL, decode(saved));
		}
	}

	@Test
	public void saveWithoutSdCardWritesNothing() throws Exception {
		QRInfoActivity activity = shown(card(QRCodeEnum.USER, null, URL), null);
		// Storage is unmounted after the screen opened, so only the save path sees it missing.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		List<String> before = savedImages();
		activity.findViewById(R.id.rightBtn2).performClick();
		assertEquals("SD卡不存在，无法保存二维码", ShadowToast.getTextOfLatestToast());
		assertEquals(before, savedImages());
	}

	@Test
	public void shareUploadsBothImagesKeepsTheMessageAndForwards() throws Exception {
		// File server on the uploadUrl port, storing under serverFolder; it is stopped in finally
		// so the port is freed even when an assertion fails.
		HttpServer server = FileServer.start(Integer.parseInt(uploadPort()), serverFolder.getRoot());
		Intent forward;
		try {
			final QRInfoActivity activity = shown(card(QRCodeEnum.GROUP_CHAT, null, URL), true);
			int saved = savedImages().size();
			activity.findViewById(R.id.share_qr_code).performClick();
			// Sharing saves the card first, adding one file before any upload result arrives.
			assertEquals("the share saves the card first", saved + 1, savedImages().size());
			// Upload and forwarding finish off the main thread, so the test polls for the started
			// activity.
			waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
			forward = shadowOf(activity).getNextStartedActivity();
		} finally {
			server.stop(0);
		}
		// The message id that both the forward intent and the temp row must carry.
		String id = "99999999999999999999999999999999";
		assertEquals(ForwordActivity.class.getName(), forward.getComponent().getClassName());
		assertEquals(id, forward.getStringExtra(ForwordActivity.PARAM_MSGID));
		assertTrue(forward.getBooleanExtra(ForwordActivity.IS_GROUP_QR_SHARE, false));

		DBManager db = new DBManager(RuntimeEnvironment.getApplication());
		// Reads the row written by MsgDetailDaoAdapter.addTempDetail through a new helper on the
		// same database file.
		Cursor row = db.getReadableDatabase().rawQuery("SELECT fromAccountId, content, contentExt FROM " + MsgDetailDaoAdapter.TABLE_TEMP + " WHERE id = ?", new String[] { id });
		assertTrue(row.moveToFirst());
		assertEquals("u1", row.getString(0));
		// Server folder is /upload/chat/, then the day folder, then the row's content, so content
		// names the message's own folder; contentExt must point at the middle image.
		String folder = "/upload/chat/" + DateUtils.getIndexName() + row.getString(1) + "/";
		assertEquals(folder + "m.jpg", row.getString(2));
		row.close();
		db.close();
		File large = new File(serverFolder.getRoot(), folder + "l.jpg");
		File middle = new File(serverFolder.getRoot(), folder + "m.jpg");
		// The large image must be bigger than the middle one, and the middle one non-empty,
		// showing that both sizes were uploaded.
		assertTrue(large.length() > middle.length());
		assertTrue(middle.length() > 0);
	}

	@Test
	public void shareWithTheServerDownReportsAndDoesNotSaveAgain() throws Exception {
		final QRInfoActivity activity = shown(card(QRCodeEnum.GROUP_CHAT, null, URL), true);
		final View share = activity.findViewById(R.id.share_qr_code);
		// Saving first means the card is already stored, so sharing must not write it again.
		activity.findViewById(R.id.rightBtn2).performClick();
		int saved = savedImages().size();
		share.performClick();
		// Share stays disabled while the upload runs and is enabled again after the failure toast.
		assertFalse(share.isEnabled());
		// With no server on the upload port the connection fails, which gives FileUploadModel's
		// network failure message.
		waitFor(() -> "文件上传失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(share.isEnabled());
		assertEquals("a saved card is not saved again", saved, savedImages().size());
	}
}
