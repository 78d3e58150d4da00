/*
 * Prepares the app state the QR card screen needs, builds its QRInfo from system properties, has
 * QrScreen launch the activity and wait for the QR task, then draws the window into a bitmap and
 * saves it as a PNG.
 */
package com.selmelia.weike.android.activity.qr;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import com.selmelia.weike.android.AppApplication;
import com.selmelia.weike.android.entity.LoginedUser;
import com.selmelia.weike.android.entity.QRInfo;
import com.selmelia.weike.android.enums.QRCodeEnum;
import com.selmelia.weike.android.enums.UserType;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The start: Robolectric hosts the app. With a signed-in user and an SD card in, it opens the QR
 * card screen for the card given by -D properties, lets the QR task finish and writes the screen
 * to target/qr_info.png. Run only when named: mvn test -Dtest=QRInfoStart -Dqr.url=...
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRInfoStart {

	@Test
	public void start() throws Exception {
		// Set before the launch, since setup() runs the activity's create and resume at once.
		AppApplication.getApplication().setLoginedUser(new LoginedUser("user", UserType.TEACHER, 100, null));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Every property has a fallback; qr.type must name a QRCodeEnum constant exactly, or
		// valueOf throws IllegalArgumentException.
		QRInfo qrInfo = new QRInfo(System.getProperty("qr.title", "二维码名片"), System.getProperty("qr.name", "微课用户"),
				System.getProperty("qr.icon", ""), QRCodeEnum.valueOf(System.getProperty("qr.type", "USER")),
				System.getProperty("qr.tip", "扫一扫上面的二维码，加我为好友"), System.getProperty("qr.url", "https://weike.example/user/1"));
		// Boolean.getBoolean is true only for the text true, so an unset property gives false and
		// the extra is always put.
		QRInfoActivity activity = QrScreen.open(qrInfo, Boolean.getBoolean("qr.timeSuccess")).get();
		QrScreen.waitForQr(activity);

		View screen = activity.getWindow().getDecorView();
		// A zero width or height from the layout makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// Real pixels come only because the class runs in NATIVE graphics mode.
		screen.draw(new Canvas(bitmap));
		File png = new File("target/qr_info.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("QR card screen written to " + png.getAbsolutePath());
	}
}
