/*
 * Image shapes, each carrying the corner radius in pixels that RoundImageView.getCornerBitmap
 * applies.
 */
package com.selmelia.weike.android.enums;

/**
 * 图片显示形状
 */
public enum ImageEnums {
	/** 小头像，圆角半径 10 */
	AVATAR_SMALL_10R(10);

	private final int radius;

	ImageEnums(int radius) {
		this.radius = radius;
	}

	public int getRadius() {
		return radius;
	}
}
