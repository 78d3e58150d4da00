/*
 * Regional editions, each with a lookup key, a display name and a start year that is empty when
 * none is set. getAreaType scans the constants in declaration order and returns the first whose
 * key equals the argument. It returns null when nothing matches, including for a null argument.
 */
package com.selmelia.weike.android.enums;

/**
 * 区域版本
 */
public enum AreaTypeEnum {
	JILIN("jilin", "吉教", "2015"),
	SHANXIOA("shanxioa", "教育OA", ""),
	UCAN("ucan", "优肯", "2016"),
	/**
	 * Has the same display name and year as UCAN but its own key, so "ucan" and "youken" resolve
	 * to different constants.
	 */
	YOUKEN("youken", "优肯", "2016"),
	GUANKONG("guankong", "管控平台", ""),
	WEIKE("weike", "微课", "2014"),
	CUSTOM("custom", "教育通", ""),
	CENXI("cenxi", "岑溪", ""),
	XIZANG("xizang", "西藏", ""),
	CHENGDE("chengde", "承德", ""),
	QIANXI("qianxi", "迁西", ""),
	BINJIANG("binjiang", "滨江", ""),
	XINGHUA("xinghua", "兴华", ""),
	LANZHOU("lanzhou", "兰州", ""),
	SONGPAN("songpan", "松潘", "");

	private final String areaType;
	private final String nameValue;
	private final String appStartYear;

	AreaTypeEnum(String areaType, String nameValue, String appStartYear) {
		this.areaType = areaType;
		this.nameValue = nameValue;
		this.appStartYear = appStartYear;
	}

	public String getNameValue() {
		return nameValue;
	}

	public String getAppStartYear() {
		return appStartYear;
	}

	public static AreaTypeEnum getAreaType(String areaType) {
		for (AreaTypeEnum areaTypeEnum : values()) {
			if (areaTypeEnum.areaType.equals(areaType)) {
				return areaTypeEnum;
			}
		}
		return null;
	}
}
