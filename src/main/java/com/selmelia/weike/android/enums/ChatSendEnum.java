/*
 * Message send states, each mapped to an integer code.
 */
package com.selmelia.weike.android.enums;

/**
 * 消息发送状态
 */
public enum ChatSendEnum {
	SENDING(0);

	private final int value;

	ChatSendEnum(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
