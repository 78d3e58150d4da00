/*
 * Answers the build-specific questions the app asks at run time: which features, texts, links,
 * push channels, layouts and drawables apply to the area this build is packaged for. The area
 * comes from the areaType string resource. It is resolved once through AreaTypeEnum.getAreaType
 * and kept in currentEnum, and most methods switch on that cached value. Per-user checks combine
 * it with a LoginedUser: module visibility searches the module list from IndexCodeConstants, while
 * the social features go through isHideFunction. The drawable getters build a resource name from a
 * prefix plus the raw area type and resolve it in the app package.
 */
package com.selmelia.weike.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.selmelia.andframe.bigapple.utils.Validators;
import com.selmelia.weike.android.AppApplication;
import com.selmelia.weike.android.R;
import com.selmelia.weike.android.common.IndexCodeConstants;
import com.selmelia.weike.android.entity.IndexFast;
import com.selmelia.weike.android.entity.LoginedUser;
import com.selmelia.weike.android.enums.AreaTypeEnum;
import com.selmelia.weike.android.enums.UserType;

import java.util.Date;
import java.util.List;

public class AreaPackageConfig {

	/**
	 * Cached area of this build, filled lazily by getCurrentEnum and read by every switch in the
	 * class.
	 */
	private static AreaTypeEnum currentEnum;

	/**
	 * These prefixes are joined with the raw areaType string to form drawable names, so LOGO_PRE
	 * gives icon_ followed by the area type.
	 */
	private static final String ABOUT_PRE = "about_";
	private static final String EMAIL_LOGO_PRE = "logo_email_";
	private static final String LOGO_PRE = "icon_";
	private static final String LOGIN_LOGO_PRE = "logo_login_";
	private static final String MAIN_BG_PRE = "welcome_";
	private static final String NOTIFY_PRE = "notification_";

	/**
	 * Returns true only when code is non-empty and some entry in the user's module list has an
	 * equal code. An empty code or an empty list returns false without scanning. equals is called
	 * on code, so an entry whose getCode is null just fails to match. The first match ends the
	 * loop, so duplicate entries change nothing.
	 */
	public static boolean hasModule(Context context, LoginedUser user, String code) {
		if (Validators.isEmpty(code)) {
			return false;
		}
		List<IndexFast> moduleList = IndexCodeConstants.getModuleList(context, user);
		if (Validators.isEmpty(moduleList)) {
			return false;
		}

		boolean hasModule = false;
		for (IndexFast indexFast : moduleList) {
			if (code.equals(indexFast.getCode())) {
				hasModule = true;
				break;
			}
		}

		return hasModule;
	}

	/**
	 * 控制班级通知是否显示
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isShowClassNotice(Context context, LoginedUser user) {
		// This check and the similar isShow checks below only pass a fixed module code to
		// hasModule, so visibility follows whatever list IndexCodeConstants returns for this
		// context and user.
		return hasModule(context, user, "bjtz");
	}

	/**
	 * 控制学校通知是否显示
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isShowSchoolNotice(Context context, LoginedUser user) {
		return hasModule(context, user, "xxtz");
	}

	/**
	 * 控制单位通知是否显示
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isShowUnitNotice(Context context, LoginedUser user) {
		return hasModule(context, user, "dwtz");
	}

	/**
	 * 控制发成绩是否显示
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isShowSendScore(Context context, LoginedUser user) {
		return hasModule(context, user, "fcj");
	}

	/**
	 * 控制成绩是否显示
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isShowScore(Context context, LoginedUser user) {
		return hasModule(context, user, "cjd");
	}

	/**
	 * 控制我的班级是否显示
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isShowMyClass(Context context, LoginedUser user) {
		return hasModule(context, user, "wdbj");
	}

	/**
	 * 控制我的孩子是否显示
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isShowMyChild(Context context, LoginedUser user) {
		return hasModule(context, user, "wdhz");
	}

	/**
	 * 控制通讯录是否显示
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isShowContact(Context context, LoginedUser user) {
		return hasModule(context, user, "txl");
	}

	/**
	 * 控制课程表是否显示
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isShowTimetable(Context context, LoginedUser user) {
		return hasModule(context, user, "kcb");
	}

	/**
	 * 控制毕业纪念册是否显示
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isShowGraduateBook(Context context, LoginedUser user) {
		return hasModule(context, user, "bjjnc");
	}

	public static boolean isShowOrder(Context context, LoginedUser user) {
		return hasModule(context, user, "ydyy");
	}

	/**
	 * Needs a non-null user; every public caller tests user == null first and treats a missing
	 * user as allowed. Example: on a build other than GUANKONG, a STUDENT whose mapType is 101
	 * gives true, so canChat, canComment and the others return false. The same user on a GUANKONG
	 * build gives false, because isGuanKong short-circuits the rest.
	 */
	private static boolean isHideFunction(LoginedUser user) {
		//学生且非配置管控平台
		return !isGuanKong() && user.getUserType() == UserType.STUDENT && user.getMapType() == 101;
	}

	/**
	 * 是否可以加好友
	 * 
	 * @param user
	 * @return
	 */
	public static boolean canAddFriend(LoginedUser user) {
		// A null user passes, so these checks allow the feature before login. The same expression
		// is repeated in canComment, canChat, isShowPersonQrCode and isShowClassRank.
		return user == null || !isHideFunction(user);
	}

	/**
	 * 是否可以评论
	 * 
	 * @param user
	 * @return
	 */
	public static boolean canComment(LoginedUser user) {
		return user == null || !isHideFunction(user);
	}

	/**
	 * 是否可以聊天
	 * 
	 * @param user
	 * @return
	 */
	public static boolean canChat(LoginedUser user) {
		return user == null || !isHideFunction(user);
	}

	/**
	 * 是否显示圈子
	 * 
	 * @param user
	 * @return
	 */
	public static boolean isShowCircle(LoginedUser user) {
		// The area default is tested first, so where defaultShowCircle is false no user sees the
		// circle, a null user included.
		if (!defaultShowCircle()) {
			return false;
		}

		return user == null || !isHideFunction(user);
	}

	/**
	 * 默认是否显示圈子
	 * 
	 * @return
	 */
	public static boolean defaultShowCircle() {
		// The five listed areas fall through to false; any other area returns true.
		switch (getCurrentEnum()) {
		case JILIN:
		case SHANXIOA:
		case YOUKEN:
		case UCAN:
		case GUANKONG:
		{
			return false;
		}

		default: {
			return true;
		}
		}
	}
	
	/**
	 * 是否显示学习圈子
	 * 
	 * @param user
	 * @return
	 */
	public static boolean isShowLearningCircle(LoginedUser user) {
		// Same two-stage rule as isShowCircle, with defaultShowLearning as the area gate.
		if (!defaultShowLearning()) {
			return false;
		}

		return user == null || !isHideFunction(user);
	}

	/**
	 * 默认是否显示学习圈子
	 * 
	 * @return
	 */
	public static boolean defaultShowLearning() {
		switch (getCurrentEnum()) {
			case GUANKONG:
			case CENXI:
			case XIZANG:
				return false;
	
			default: {
				return true;
			}
		}
	}

	/**
	 * 是否显示个人二维码
	 * 
	 * @param user
	 * @return
	 */
	public static boolean isShowPersonQrCode(LoginedUser user) {
		return user == null || !isHideFunction(user);
	}

	/**
	 * 是否显示班级排名
	 * 
	 * @param user
	 * @return
	 */
	public static boolean isShowClassRank(LoginedUser user) {
		return user == null || !isHideFunction(user);
	}

	/**
	 * Resolves the area on the first call and reuses it afterwards. If getAreaType maps to no enum
	 * value, the field stays null and the lookup repeats on the next call. Callers switch on the
	 * result, and a switch on a null enum throws NullPointerException.
	 */
	public static AreaTypeEnum getCurrentEnum() {
		if (currentEnum == null) {
			currentEnum = AreaTypeEnum.getAreaType(getAreaType());
		}
		return currentEnum;
	}

	public static String getAreaType() {
		// Reads the areaType string through the application returned by
		// AppApplication.getApplication, so no Context argument is needed.
		return AppApplication.getApplication().getResources().getString(R.string.areaType);
	}

	public static String getDefaultRegion() {
		// Every area except UCAN and YOUKEN keeps this default code; those two share their own
		// code.
		String defaultRegionCode = "000000";

		switch (getCurrentEnum()) {
			case UCAN:
			case YOUKEN: {
				defaultRegionCode = "ucan";
				break;
			}
	
			default:
				break;
		}

		return defaultRegionCode;
	}

	/**
	 * Only GUANKONG returns true. isHideFunction uses this to lift the student restrictions.
	 */
	public static boolean isGuanKong() {
		switch (getCurrentEnum()) {
			case GUANKONG: {
				return true;
			}
	
			default:
				return false;
		}
	}

	/**
	 * Every area except WEIKE returns true.
	 */
	public static boolean registerControl() {
		switch (getCurrentEnum()) {
			case WEIKE: {
				return false;
			}
	
			default:
				return true;
		}
	}

	/**
	 * 登录类型
	 * 
	 * @return
	 */
	public static int getAllowLoginMode() {
		// There is no default branch. An unlisted area, for example JILIN, leaves the switch and
		// gets 0, the same value CENXI returns.
		switch (getCurrentEnum()) {
		case CENXI:
			return 0;
		case XIZANG:
			return 1;
		case GUANKONG:
		case WEIKE:
		case CUSTOM:
			return 2;
		}
		return 0;
	}

	/**
	 * Only CHENGDE returns true.
	 */
	public static boolean isCmcc() {
		switch (getCurrentEnum()) {
		case CHENGDE:
			return true;
		default:
			return false;
		}
	}

	/**
	 * 是否显示学校启用
	 * 
	 * @return
	 */
	public static boolean isShowSchoolLaunch() {
		switch (getCurrentEnum()) {
		case GUANKONG:
		case WEIKE:
		case CUSTOM:
		case XIZANG:
		case CHENGDE:
		case QIANXI:
			return true;
		default:
			break;
		}
		return false;
	}

	public static boolean findPwdControl() {
		// BINJIANG has its own case but returns the same false as the default, so only XIZANG and
		// QIANXI return true.
		switch (getCurrentEnum()) {
		case XIZANG:
		case QIANXI:
			return true;
		case BINJIANG:
			return false;
		default:
			return false;
		}
	}

	/**
	 * Only XIZANG returns true; weakenPwdControl has the same shape.
	 */
	public static boolean modifyPwdControl() {
		switch (getCurrentEnum()) {
		case XIZANG:
			return true;
		case BINJIANG:
			return false;
		default:
			return false;
		}
	}

	public static boolean weakenPwdControl() {
		switch (getCurrentEnum()) {
		case XIZANG:
			return true;
		case BINJIANG:
			return false;
		default:
			return false;
		}
	}

	/**
	 * 获取logo id
	 * 
	 * @param context
	 * @return
	 */
	public static int getLogo(Context context) {
		// getIdentifier returns 0 when no drawable with the built name exists in the app package,
		// so an area without its own icon yields 0 rather than an exception.
		return context.getResources().getIdentifier(LOGO_PRE + getAreaType(), "drawable", context.getPackageName());
	}

	/**
	 * 获取通知id
	 * 
	 * @param context
	 * @return
	 */
	public static int getNotificationIcon(Context context) {
		return context.getResources().getIdentifier(NOTIFY_PRE + getAreaType(), "drawable", context.getPackageName());
	}

	/**
	 * 是否显示收藏
	 * 
	 * @return
	 */
	public static boolean isShowCollection() {
		// JILIN and GUANKONG hide the collection; every other area shows it.
		switch (getCurrentEnum()) {
		case JILIN:
		case GUANKONG:
			return false;
		default:
			return true;
		}
	}

	/**是否显示积分
	 *
	 * 默认显示
	 */
	public static boolean isShowIntegral() {
		// Only JILIN hides the points feature.
		switch (getCurrentEnum()) {
		case JILIN:
			return false;
		default:
			return true;
		}
	}

	/**
	 * JILIN and SHANXIOA return false; every other area returns true.
	 */
	public static boolean isShowGatewayActivity() {
		switch (getCurrentEnum()) {
		case JILIN:
		case SHANXIOA:
			return false;
		default:
			return true;
		}
	}

	/**
	 * 是否可以更换手机号码
	 * 
	 * @return
	 */
	public static boolean canChangePhone() {
		// XIZANG and QIANXI may not change the phone number; every other area may.
		switch (getCurrentEnum()) {
		case XIZANG:
		case QIANXI:
			return false;
		default:
			return true;
		}
	}

	/**
	 * 应用简称
	 * 
	 * @return
	 */
	public static String getAppShortName() {
		// UCAN and YOUKEN share one short name. Unlisted areas, such as WEIKE or GUANKONG, fall
		// out of the switch to the default below.
		switch (getCurrentEnum()) {
			case JILIN:
				return "吉教";
	
			case SHANXIOA:
				return "教育OA";
	
			case UCAN:
			case YOUKEN:
				return "优肯";
	
			case CUSTOM:
				return "教育通";
	
			case CENXI:
				return "岑溪";
	
			case XIZANG:
				return "";
	
			case CHENGDE:
				return "承德";

			case QIANXI:
				return "迁西";

			case XINGHUA:
				return "兴华";

			default:
				break;
		}
		return "微课";
	}

	/**
	 * 好友前缀
	 * 
	 * @return
	 */
	public static String getFriendPrefix() {
		// Same cases as getAppShortName, but JILIN, SHANXIOA and XIZANG get different values here.
		switch (getCurrentEnum()) {
			case JILIN:
				return "";
	
			case SHANXIOA:
				return "";
	
			case UCAN:
			case YOUKEN:
				return "优肯";
	
			case CUSTOM:
				return "教育通";
	
			case CENXI:
				return "岑溪";
	
			case XIZANG:
				return "我的";
	
			case CHENGDE:
				return "承德";
			
			case QIANXI:
				return "迁西";
			
			case XINGHUA:
				return "兴华";
	
			default:
				break;
		}
		return "微课";
	}

	/**
	 * 应用简称号
	 * 
	 * @return
	 */
	public static String getAppShortNumber() {
		// SHANXIOA and XIZANG get labels without an area name. Unlisted areas fall through to the
		// default after the switch.
		switch (getCurrentEnum()) {
			case JILIN:
				return "吉教号";
	
			case SHANXIOA:
				return "ID";
	
			case UCAN:
			case YOUKEN:
				return "优肯号";
	
			case CUSTOM:
				return "教育通号";
	
			case CENXI:
				return "岑溪号";
	
			case XIZANG:
				return "帐号";
	
			case CHENGDE:
				return "承德号";
			
			case QIANXI:
				return "迁西号";

			case XINGHUA:
				return "兴华号";

			default:
				break;
		}
		return "微课号";
	}

	/**
	 * 个推p版本参数
	 * 
	 * @return
	 */
	public static String getAppGetuiPversion() {
		// Unlike most switches here, UCAN and YOUKEN return different values. Any unlisted area,
		// such as WEIKE, returns 1.
		switch (getCurrentEnum()) {
			case JILIN:
				return "jilin";
	
			case SHANXIOA:
				return "shanxiOA";
	
			case UCAN:
				return "activity";
			case YOUKEN:
				return "youken";
	
			case GUANKONG:
				return "guankong";
	
			case CUSTOM:
				return "custom";
	
			case CENXI:
				return "cenxi";
	
			case XIZANG:
				return "xizang";
	
			case CHENGDE:
				return "chengde";
	
			case QIANXI:
				return "qianxi";
			
			case BINJIANG:
				return "binjiang";

			case XINGHUA:
				return "xinghua";

			case LANZHOU:
				return "lanzhou";

			case SONGPAN:
				return "songpan";

			default:
				break;
		}
		return "1";
	}

	/**
	 * 是否支持小米推送
	 * 
	 * @return
	 */
	public static boolean isSupportXiaomi() {
		// isSupportXiaomi, isSupportHuawei, isSupportMeizu and isSupportOppo list the same eleven
		// areas. Every other area, among them JILIN, CENXI, LANZHOU and SONGPAN, returns false, so
		// adding an area means editing all four lists.
		switch (getCurrentEnum()) {
			case SHANXIOA:
			case UCAN:
			case YOUKEN:
			case GUANKONG:
			case WEIKE:
			case CUSTOM:
			case XIZANG:
			case CHENGDE:
			case QIANXI:
			case BINJIANG:
			case XINGHUA:
				return true;

			default: {
				return false;
			}
		}
	}

	/**
	 * 是否支持华为推送
	 * 
	 * @return
	 */
	public static boolean isSupportHuawei() {
		switch (getCurrentEnum()) {
			case SHANXIOA:
			case UCAN:
			case YOUKEN:
			case GUANKONG:
			case WEIKE:
			case CUSTOM:
			case XIZANG:
			case CHENGDE:
			case QIANXI:
			case BINJIANG:
			case XINGHUA:
				return true;

			default: {
				return false;
			}
		}
	}

	/**
	 * 是否支持魅族推送
	 * 
	 * @return
	 */
	public static boolean isSupportMeizu() {
		switch (getCurrentEnum()) {
			case SHANXIOA:
			case UCAN:
			case YOUKEN:
			case GUANKONG:
			case WEIKE:
			case CUSTOM:
			case XIZANG:
			case CHENGDE:
			case QIANXI:
			case BINJIANG:
			case XINGHUA:
				return true;

			default: {
				return false;
			}
		}
	}

	/**
	 * 是否oppo推送
	 * 
	 * @return
	 */
	public static boolean isSupportOppo() {
		switch (getCurrentEnum()) {
			case SHANXIOA:
			case UCAN:
			case YOUKEN:
			case GUANKONG:
			case WEIKE:
			case CUSTOM:
			case XIZANG:
			case CHENGDE:
			case QIANXI:
			case BINJIANG:
			case XINGHUA:
				return true;

			default: {
				return false;
			}
		}
	}
	/**
	 * 是否vivo推送
	 * 
	 * @return
	 */
	public static boolean isSupportVivo() {
		// Both branches return false, so the result is false for every area.
		switch (getCurrentEnum()) {
			case JILIN:
				return false;
				
			default: {
				return false;
			}
		}
	}

	/**
	 * 是否其它app分享
	 * 
	 * @return
	 */
	public static boolean isSupportOtherShare() {
		// The ten listed areas return false, and every other area, for example JILIN or UCAN,
		// returns true.
		switch (getCurrentEnum()) {
		case SHANXIOA:
		case YOUKEN:
		case GUANKONG:
		case CUSTOM:
		case CENXI:
		case XIZANG:
		case CHENGDE:
		case QIANXI:
		case LANZHOU:
		case SONGPAN:
			return false;
		default:
			break;
		}
		return true;
	}

	/**
	 * 版权
	 * 
	 * @return
	 */
	public static String getCopyRight() {
		String currentYear = DateUtils.date2String(new Date(), "yyyy");
		// If the formatted year is empty, it is replaced by an empty string before the comparisons
		// below.
		if (Validators.isEmpty(currentYear)) {
			currentYear = "";
		}

		String startYear = getCurrentEnum().getAppStartYear();
		// A missing start year falls back to the current year. When the two differ, the range form
		// is used: start year S and current year C give S-C. When they are equal, only one year
		// appears.
		if (Validators.isEmpty(startYear)) {
			startYear = currentYear;
		}

		if (!startYear.equals(currentYear)) {
			startYear += ("-" + currentYear);
		}

		String copyRight = "Copyright© " + startYear + " VendorOne.All Rights Reserved.";

		// The text built above is the default. SHANXIOA and QIANXI change only the owner name, and
		// YOUKEN uses a fixed line without any year.
		switch (getCurrentEnum()) {
		case SHANXIOA:
		case QIANXI:
			copyRight = "Copyright© " + startYear + " VendorTwo.All Rights Reserved.";
			break;
		case YOUKEN:
			copyRight = "示例中学版权所有";
			break;
		default:
			break;
		}
		return copyRight;
	}

	public static String getCallPhone() {
		// UCAN and YOUKEN share one service number; every other area gets the default after the
		// switch.
		switch (getCurrentEnum()) {
			case UCAN:
			case YOUKEN:
				return "0000-00000000";
	
			default:
				break;
		}
		return "000-000-0000";
	}

	public static int getMainBackground(Context context) {
		// Same lookup as getLogo with a different prefix, so each of these drawables resolves to 0
		// when the area has no matching resource.
		return context.getResources().getIdentifier(MAIN_BG_PRE + getAreaType(), "drawable", context.getPackageName());
	}

	public static int getLoginLogo(Context context) {
		return context.getResources().getIdentifier(LOGIN_LOGO_PRE + getAreaType(), "drawable",
				context.getPackageName());
	}

	public static int getEmailLogo(Context context) {
		return context.getResources().getIdentifier(EMAIL_LOGO_PRE + getAreaType(), "drawable",
				context.getPackageName());
	}

	public static int getAboutLogo(Context context) {
		return context.getResources().getIdentifier(ABOUT_PRE + getAreaType(), "drawable", context.getPackageName());
	}

	public static String getWeixinAppId(Context context) {
		// The WeChat, pay, merchant and QQ identifiers come from string resources, so they vary
		// with the resources packaged in the build, not with currentEnum.
		return context.getResources().getString(R.string.wxId);
	}
	
	public static String getWxPayId(Context context) {
		return context.getResources().getString(R.string.wxPayId);
	}
	
	public static String getWxMerchantId(Context context) {
		return context.getResources().getString(R.string.wxMerchantId);
	}

	public static String getQQAppId(Context context) {
		return context.getResources().getString(R.string.qqId);
	}

	public static String getStaticDomain() {
		String staticDomain;
		// UCAN and YOUKEN use the second file domain and the rest use the first. getProtocolUrl
		// builds on this value.
		switch (getCurrentEnum()) {
			case UCAN:
			case YOUKEN:
				staticDomain = "http://file.vendor-two.example";
				break;
	
			default:
				staticDomain = "http://file.vendor-one.example";
				break;
		}

		return staticDomain;
	}

	public static String getUpdateString() {
		// Starts from the default key, so WEIKE and any other unlisted area send weike_android.
		String param = "weike_android";
		switch (getCurrentEnum()) {
			case JILIN:
				param = "jilin_android";
				break;
			case SHANXIOA:
				param = "shanxiOA_android";
				break;
			case UCAN:
				param = "ucan_android";
				break;
			case YOUKEN:
				param = "youken_android";
				break;
	
			case GUANKONG:
				param = "guankong_android";
				break;
	
			case CUSTOM:
				param = "custom_android";
				break;
			case CENXI:
				param = "cenxi_android";
				break;
			case XIZANG:
				param = "xizang_android";
				break;
			case CHENGDE:
				param = "chengde_android";
				break;
			case QIANXI:
				param = "qianxi_android";
				break;
			case BINJIANG:
				param = "binjiang_android";
				break;
			case XINGHUA:
				param = "xinghua_android";
				break;
			case LANZHOU:
				param = "lanzhou_android";
				break;
			case SONGPAN:
				param = "songpan_android";
				break;
			default:
				break;
		}
		return param;
	}

	/**
	 * 公众号动态地址替换
	 * 
	 * @param url
	 * @return
	 */
	public static String changePublicUrl(String url) {
		// Only UCAN and YOUKEN rewrite the host. For other areas, and for a null or empty url, the
		// argument comes back unchanged. replace swaps every occurrence of the host, not just the
		// first.
		if (getCurrentEnum() == AreaTypeEnum.UCAN || getCurrentEnum() == AreaTypeEnum.YOUKEN) {
			if (!TextUtils.isEmpty(url)) {
				url = url.replace("mp.weike.vendor-one.example", "mp.vendor-two.example");
			}
		}

		return url;
	}

	/**
	 * 常见问题地址
	 * 
	 * @param url
	 * @return
	 */
	public static String getQAUrl(String url) {
		// The url argument is used only by the default branch, which appends a help path with
		// fixed query parameters; the listed areas ignore it. UCAN and YOUKEN point at the second
		// domain over https, and the others over http.
		String qaUrl = null;
		switch (getCurrentEnum()) {
			case JILIN:
				qaUrl = "http://file.vendor-one.example/weike/help/jilinFrequentQA.html";
				break;
			case SHANXIOA:
				qaUrl = "http://file.vendor-one.example/weike/help/shanxiOAFrequentQA.html";
				break;
			case UCAN:
				qaUrl = "https://file.vendor-two.example/weike/help/uCanFrequentQA.html";
				break;
			case YOUKEN:
				qaUrl = "https://file.vendor-two.example/weike/help/youkenFrequentQA.html";
				break;
			case CUSTOM:
				qaUrl = "http://file.vendor-one.example/weike/help/customFrequentQA.html";
				break;
			case CENXI:
				qaUrl = "http://file.vendor-one.example/weike/help/cenxiFrequentQA.html";
				break;
			case XIZANG:
				qaUrl = "http://file.vendor-one.example/weike/help/xizangFrequentQA.html";
				break;
			case CHENGDE:
				qaUrl = "http://file.vendor-one.example/weike/help/chengdeFrequentQA.html";
				break;
			case QIANXI:
				qaUrl = "http://file.vendor-one.example/weike/help/qianxiFrequentQA.html";
				break;
			case XINGHUA:
				qaUrl = "http://file.vendor-one.example/weike/help/xinghuaFrequentQA.html";
				break;
			case LANZHOU:
				qaUrl = "http://file.vendor-one.example/weike/help/lanzhouFrequentQA.html";
				break;
			case SONGPAN:
				qaUrl = "http://file.vendor-one.example/weike/help/songpanFrequentQA.html";
				break;
			default:
				qaUrl = url + "/help.htm?mapType=-100&device=1";
				break;
		}
		return qaUrl;
	}

	public static String getProtocolUrl() {
		String protocolUrl = null;
		// Every branch prefixes getStaticDomain, so the UCAN and YOUKEN pages come from the second
		// domain and the rest from the first. Unlisted areas get the generic protocol page.
		switch (getCurrentEnum()) {
			case JILIN:
				protocolUrl = getStaticDomain() + "/weike/jilinProtocol.html";
				break;
			case SHANXIOA:
				protocolUrl = getStaticDomain() + "/weike/shanxiOAProtocol.html";
				break;
			case UCAN:
				protocolUrl = getStaticDomain() + "/weike/ucanProtocol.html";
				break;
			case YOUKEN:
				protocolUrl = getStaticDomain() + "/weike/youkenProtocol.html";
				break;
			case CUSTOM:
				protocolUrl = getStaticDomain() + "/weike/customProtocol.html";
				break;
			case CENXI:
				protocolUrl = getStaticDomain() + "/weike/cenxiProtocol.html";
				break;
			case XIZANG:
				protocolUrl = getStaticDomain() + "/weike/xizangProtocol.html";
				break;
			case CHENGDE:
				protocolUrl = getStaticDomain() + "/weike/chengdeProtocol.html";
				break;
			case QIANXI:
				protocolUrl = getStaticDomain() + "/weike/qianxiProtocol.html";
				break;
			case XINGHUA:
				protocolUrl = getStaticDomain() + "/weike/xinghuaProtocol.html";
				break;
			case LANZHOU:
				protocolUrl = getStaticDomain() + "/weike/lanzhouProtocol.html";
				break;
			case SONGPAN:
				protocolUrl = getStaticDomain() + "/weike/songpanProtocol.html";
				break;
			default:
				protocolUrl = getStaticDomain() + "/weike/protocol.html";
				break;
		}
		return protocolUrl ;
	}

	/**
	 * Only SONGPAN returns true.
	 */
	public static boolean isSongpan() {
		switch (getCurrentEnum()) {
			case SONGPAN:
				return true;
	
			default:
				return false;
		}
	}

	public static int getFooterLayout() {
		// UCAN and YOUKEN get their own footer layout; every other area gets the shared one.
		switch (getCurrentEnum()) {
			case UCAN:
			case YOUKEN:
				return R.layout.frame_footer_ucan;
			default:
				return R.layout.frame_footer;
		}
	}

	public static String getTopName(String name) {
		// For UCAN and YOUKEN, the name passed in is ignored and the area's own name value is
		// returned.
		switch (getCurrentEnum()) {
			case UCAN:
			case YOUKEN:
				return getCurrentEnum().getNameValue();
			default:
				return name;
		}
	}

	public static String[] getHomePageFooterText(boolean isCp) {
		// Each array holds seven labels. In the default branch, the array used when isCp is false
		// is the isCp array rotated left by one, so the same index gives a different label
		// depending on isCp. UCAN and YOUKEN ignore isCp.
		switch (getCurrentEnum()) {
			case UCAN:
			case YOUKEN:
				return new String[] { "消息", "首页", "通讯录", "我", "首页", "首页", "首页" };
			default:
			{
				if(isCp){
					return new String[] { "首页", "消息", "学习", "通讯录", "我", "工作", "学习" };
				}
				return new String[] { "消息", "学习", "通讯录", "我", "工作", "学习", "首页" };
			}
		}
	}

	public static boolean isShowNewHome() {
		// Five areas use the new home page; every other area returns false.
		switch (getCurrentEnum()) {
			case JILIN:
			case UCAN:
			case BINJIANG:
			case XINGHUA:
			case LANZHOU:
				return true;
			default:
				return false;
		}
	}
	
	/**
	 * 未登录情况下判断
	 * @return
	 */
	public static int getUnLoginMapType(){
		// Starts at 100, which GUANKONG, WEIKE and CUSTOM also set explicitly, so any unlisted
		// area keeps 100.
		int mapType = 100;
		switch (getCurrentEnum()) {
		case JILIN:
			mapType = 215;
			break;
		case SHANXIOA:
			mapType = 228;
			break;
		case UCAN:
			mapType = 216;
			break;
		case YOUKEN:
			mapType = 256;
			break;
		case GUANKONG:
			mapType = 100;
			break;
		case WEIKE:
			mapType = 100;
			break;
		case CUSTOM:
			mapType = 100;
			break;
		case CENXI:
			mapType = 278;
			break;
		case XIZANG:
			mapType = 259;
			break;
		case CHENGDE:
			mapType = 225;
			break;
		case QIANXI:
			mapType = 254;
			break;
		case BINJIANG:
			mapType = 207;
			break;
		case XINGHUA:
			mapType = 223;
			break;
		case LANZHOU:
			mapType = 230;
			break;
		case SONGPAN:
			mapType = 231;
			break;
		default:
			break;
		}
		return mapType;
		
	}
}
