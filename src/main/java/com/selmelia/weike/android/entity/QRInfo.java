/*
 * Serializable, immutable description of one QR card: title, name and tip texts, an avatar URL,
 * the code type and the content to encode. Because it is Serializable it can go into an Intent or
 * Bundle as a serializable extra. Keep serialVersionUID in step with any change to its fields.
 */
package com.selmelia.weike.android.entity;

import com.selmelia.weike.android.enums.QRCodeEnum;

import java.io.Serializable;

/**
 * 二维码信息
 */
public class QRInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String title;
	private final String name;
	/**
	 * Null or empty values are allowed; the screen tests then expect the type's default icon.
	 */
	private final String iconUrl;
	private final QRCodeEnum qrCodeEnum;
	private final String tip;
	private final String url;

	public QRInfo(String title, String name, String iconUrl, QRCodeEnum qrCodeEnum, String tip, String url) {
		this.title = title;
		this.name = name;
		this.iconUrl = iconUrl;
		this.qrCodeEnum = qrCodeEnum;
		this.tip = tip;
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public String getName() {
		return name;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public QRCodeEnum getQrCodeEnum() {
		return qrCodeEnum;
	}

	public String getTip() {
		return tip;
	}

	public String getUrl() {
		return url;
	}
}
