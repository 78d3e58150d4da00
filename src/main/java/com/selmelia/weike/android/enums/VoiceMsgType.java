/*
 * Voice message read state; MsgDetail writes the constant's name to the voiceMsgType column.
 */
package com.selmelia.weike.android.enums;

/**
 * 语音消息的阅读状态
 */
public enum VoiceMsgType {
	READED
}
