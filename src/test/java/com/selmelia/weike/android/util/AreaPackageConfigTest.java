/*
 * Checks what AreaPackageConfig answers for the shipped area and for others forced in. The area is
 * cached in the static field currentEnum: tests overwrite it through reflection, and the @After
 * method clears it so each test starts from the area resource again. Expected values are those of
 * the build whose area resource is weike.
 */
package com.selmelia.weike.android.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;

import com.selmelia.weike.android.R;
import com.selmelia.weike.android.entity.IndexFast;
import com.selmelia.weike.android.entity.LoginedUser;
import com.selmelia.weike.android.enums.AreaTypeEnum;
import com.selmelia.weike.android.enums.UserType;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AreaPackageConfigTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** getCurrentEnum caches the area: a test of another area sets it, and the next test reads the shipped one again */
	private static void setArea(AreaTypeEnum area) {
		// The field is found by name at run time, so renaming it in AreaPackageConfig breaks every
		// test here without a compile error.
		ReflectionHelpers.setStaticField(AreaPackageConfig.class, "currentEnum", area);
	}

	@After
	public void shippedAreaAgain() {
		setArea(null);
	}

	@Test
	public void shippedAreaComesFromTheResource() {
		assertEquals("weike", AreaPackageConfig.getAreaType());
		assertEquals(AreaTypeEnum.WEIKE, AreaPackageConfig.getCurrentEnum());
		assertEquals("微课", AreaPackageConfig.getAppShortName());
		assertEquals("weike_android", AreaPackageConfig.getUpdateString());
		assertEquals(100, AreaPackageConfig.getUnLoginMapType());
		assertEquals(2, AreaPackageConfig.getAllowLoginMode());
		assertFalse(AreaPackageConfig.registerControl());
		assertTrue(AreaPackageConfig.isShowSchoolLaunch());
		assertEquals("1", AreaPackageConfig.getAppGetuiPversion());
	}

	@Test
	public void modulesOfTheUserDecideWhatShows() {
		LoginedUser user = new LoginedUser("u1", UserType.TEACHER, 100, Arrays.asList(new IndexFast("bjtz"), new IndexFast("kcb")));
		assertTrue(AreaPackageConfig.isShowClassNotice(context, user));
		assertTrue(AreaPackageConfig.isShowTimetable(context, user));
		// Neither bjtz nor kcb turns on the score view.
		assertFalse(AreaPackageConfig.isShowScore(context, user));

		// Module codes match case-sensitively: bjtz turns on class notices but BJTZ does not, and
		// a null module list or a null user gives false.
		LoginedUser upperCase = new LoginedUser("u2", UserType.TEACHER, 100, Arrays.asList(new IndexFast("BJTZ")));
		assertFalse(AreaPackageConfig.isShowClassNotice(context, upperCase));
		assertFalse(AreaPackageConfig.isShowClassNotice(context, new LoginedUser("u3", UserType.TEACHER, 100, null)));
		assertFalse(AreaPackageConfig.isShowClassNotice(context, null));
	}

	/**
	 * The seven flags in a fixed order; the expected arrays below follow the same positions.
	 */
	private static boolean[] permissions(LoginedUser user) {
		return new boolean[] { AreaPackageConfig.canAddFriend(user), AreaPackageConfig.canComment(user), AreaPackageConfig.canChat(user),
				AreaPackageConfig.isShowCircle(user), AreaPackageConfig.isShowLearningCircle(user),
				AreaPackageConfig.isShowPersonQrCode(user), AreaPackageConfig.isShowClassRank(user) };
	}

	@Test
	public void aStudentOfMapType101IsHiddenOutsideGuanKong() {
		boolean[] none = new boolean[7];
		boolean[] all = { true, true, true, true, true, true, true };
		LoginedUser student = new LoginedUser("s1", UserType.STUDENT, 101, null);
		// Only a STUDENT of map type 101 loses all seven; a teacher of 101, a student of 100 and a
		// null user keep them all.
		assertArrayEquals(none, permissions(student));
		assertArrayEquals(all, permissions(new LoginedUser("t1", UserType.TEACHER, 101, null)));
		assertArrayEquals(all, permissions(new LoginedUser("s2", UserType.STUDENT, 100, null)));
		assertArrayEquals(all, permissions(null));

		// guankong hides the circle and the learning circle from everyone, and nothing else from the student
		setArea(AreaTypeEnum.GUANKONG);
		// Positions 3 and 4 are isShowCircle and isShowLearningCircle.
		assertArrayEquals(new boolean[] { true, true, true, false, false, true, true }, permissions(student));
	}

	@Test
	public void resourcesOfTheShippedArea() {
		assertEquals(R.drawable.icon_weike, AreaPackageConfig.getLogo(context));
		assertEquals(R.drawable.notification_weike, AreaPackageConfig.getNotificationIcon(context));
		assertEquals(R.drawable.welcome_weike, AreaPackageConfig.getMainBackground(context));
		assertEquals(R.drawable.logo_login_weike, AreaPackageConfig.getLoginLogo(context));
		assertEquals(R.drawable.logo_email_weike, AreaPackageConfig.getEmailLogo(context));
		assertEquals(R.drawable.about_weike, AreaPackageConfig.getAboutLogo(context));
		// Inflating with no parent proves the footer layout the method returns exists and builds.
		assertNotNull(LayoutInflater.from(context).inflate(AreaPackageConfig.getFooterLayout(), null));
		// Expected values come from the same string resources, so these check which resource is
		// read, not its text.
		assertEquals(context.getString(R.string.wxId), AreaPackageConfig.getWeixinAppId(context));
		assertEquals(context.getString(R.string.wxPayId), AreaPackageConfig.getWxPayId(context));
		assertEquals(context.getString(R.string.wxMerchantId), AreaPackageConfig.getWxMerchantId(context));
		assertEquals(context.getString(R.string.qqId), AreaPackageConfig.getQQAppId(context));

		setArea(AreaTypeEnum.UCAN);
		// UCAN swaps in its own footer layout.
		assertEquals(R.layout.frame_footer_ucan, AreaPackageConfig.getFooterLayout());
		assertNotNull(LayoutInflater.from(context).inflate(AreaPackageConfig.getFooterLayout(), null));
	}

	@Test
	public void copyRightYears() {
		// The expected years follow the clock: a run in year Y expects 2014-Y for weike and Y
		// alone for CUSTOM and SHANXIOA.
		String year = DateUtils.date2String(new Date(), "yyyy");
		assertEquals("Copyright© 2014-" + year + " VendorOne.All Rights Reserved.", AreaPackageConfig.getCopyRight());
		setArea(AreaTypeEnum.CUSTOM);
		assertEquals("Copyright© " + year + " VendorOne.All Rights Reserved.", AreaPackageConfig.getCopyRight());
		setArea(AreaTypeEnum.SHANXIOA);
		assertEquals("Copyright© " + year + " VendorTwo.All Rights Reserved.", AreaPackageConfig.getCopyRight());
		setArea(AreaTypeEnum.YOUKEN);
		// YOUKEN ignores the year entirely.
		assertEquals("示例中学版权所有", AreaPackageConfig.getCopyRight());
	}

	@Test
	public void addressesAndNamesByArea() {
		// For weike the base address gets the help path and query appended; UCAN below ignores the
		// base.
		assertEquals("http://host/help.htm?mapType=-100&device=1", AreaPackageConfig.getQAUrl("http://host"));
		assertEquals("http://file.vendor-one.example/weike/protocol.html", AreaPackageConfig.getProtocolUrl());
		// weike leaves public addresses unchanged, while UCAN replaces the host and keeps the path
		// /a.
		assertEquals("http://mp.weike.vendor-one.example/a", AreaPackageConfig.changePublicUrl("http://mp.weike.vendor-one.example/a"));
		assertEquals("班级", AreaPackageConfig.getTopName("班级"));
		// The footer text array depends on the flag: in weike the same entry sits at index 0 for
		// true and index 6 for false.
		assertEquals("首页", AreaPackageConfig.getHomePageFooterText(true)[0]);
		assertEquals("首页", AreaPackageConfig.getHomePageFooterText(false)[6]);

		setArea(AreaTypeEnum.UCAN);
		assertEquals("https://file.vendor-two.example/weike/help/uCanFrequentQA.html", AreaPackageConfig.getQAUrl("http://host"));
		assertEquals("http://file.vendor-two.example", AreaPackageConfig.getStaticDomain());
		assertEquals("http://file.vendor-two.example/weike/ucanProtocol.html", AreaPackageConfig.getProtocolUrl());
		assertEquals("http://mp.vendor-two.example/a", AreaPackageConfig.changePublicUrl("http://mp.weike.vendor-one.example/a"));
		assertEquals("优肯", AreaPackageConfig.getTopName("班级"));
		assertEquals("首页", AreaPackageConfig.getHomePageFooterText(true)[1]);
	}

	@Test
	public void learningAndNewHomeByArea() {
		// Looping over values() checks every area constant, and the area name in each message
		// tells which one failed.
		for (AreaTypeEnum area : AreaTypeEnum.values()) {
			setArea(area);
			boolean hidesLearning = area == AreaTypeEnum.GUANKONG || area == AreaTypeEnum.CENXI || area == AreaTypeEnum.XIZANG;
			assertEquals(area.name(), !hidesLearning, AreaPackageConfig.defaultShowLearning());
			boolean newHome = area == AreaTypeEnum.JILIN || area == AreaTypeEnum.UCAN || area == AreaTypeEnum.BINJIANG
					|| area == AreaTypeEnum.XINGHUA || area == AreaTypeEnum.LANZHOU;
			assertEquals(area.name(), newHome, AreaPackageConfig.isShowNewHome());
			// Lower-casing with Locale.ROOT keeps the round trip from name to constant independent
			// of the device's default locale.
			assertEquals(area, AreaTypeEnum.getAreaType(area.name().toLowerCase(Locale.ROOT)));
		}
	}
}
