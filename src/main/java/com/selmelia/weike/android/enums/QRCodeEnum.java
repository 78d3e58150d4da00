/*
 * Kinds of QR card; the screen tests expect each kind to have its own default icon.
 */
package com.selmelia.weike.android.enums;

/**
 * 二维码类型：用户、圈子、班级、群聊
 */
public enum QRCodeEnum {
	USER, CIRCLE, CLAZZ, GROUP_CHAT
}
