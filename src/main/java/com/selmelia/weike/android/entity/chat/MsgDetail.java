/*
 * Chat message value that maps itself onto the columns of the message temp table. All fields
 * except the two extension paths are fixed at construction; the paths are set later through
 * setters and stay null until then. toContentValues dereferences creationTime, modifyTime and
 * voiceMsgType, so all three must be non-null before it is called.
 */
package com.selmelia.weike.android.entity.chat;

import android.content.ContentValues;

import com.selmelia.weike.android.enums.VoiceMsgType;

import java.util.Date;

/**
 * 聊天消息
 */
public class MsgDetail {

	private final String id;
	private final String fromAccountId;
	private final String toId;
	private final int toType;
	private final String sessionId;
	/**
	 * ContentValues stores this as 1 or 0 in the INTEGER column.
	 */
	private final boolean isSender;
	private final int msgType;
	/** 图片消息时为 msgId */
	private final String content;
	private final Date creationTime;
	/**
	 * Written as the constant's name into a TEXT column, so renaming a constant breaks rows that
	 * are already stored.
	 */
	private final VoiceMsgType voiceMsgType;
	private final int sendStatus;
	private final int unReadNum;
	private final Date modifyTime;
	/** 服务器上的扩展文件路径 */
	private String contentExt;
	/** 本地的扩展文件路径 */
	private String contentExtOne;

	public MsgDetail(String id, String fromAccountId, String toId, int toType, String sessionId, boolean isSender,
			int msgType, String content, Date creationTime, VoiceMsgType voiceMsgType, int sendStatus, int unReadNum,
			Date modifyTime) {
		this.id = id;
		this.fromAccountId = fromAccountId;
		this.toId = toId;
		this.toType = toType;
		this.sessionId = sessionId;
		this.isSender = isSender;
		this.msgType = msgType;
		this.content = content;
		this.creationTime = creationTime;
		this.voiceMsgType = voiceMsgType;
		this.sendStatus = sendStatus;
		this.unReadNum = unReadNum;
		this.modifyTime = modifyTime;
	}

	public String getId() {
		return id;
	}

	public String getContent() {
		return content;
	}

	public String getContentExt() {
		return contentExt;
	}

	public void setContentExt(String contentExt) {
		this.contentExt = contentExt;
	}

	public void setContentExtOne(String contentExtOne) {
		this.contentExtOne = contentExtOne;
	}

	/**
	 * 按 MsgDetailDaoAdapter 表的列
	 */
	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("fromAccountId", fromAccountId);
		values.put("toId", toId);
		values.put("toType", toType);
		values.put("sessionId", sessionId);
		values.put("isSender", isSender);
		values.put("msgType", msgType);
		values.put("content", content);
		// Dates become epoch milliseconds; a null creationTime or modifyTime throws
		// NullPointerException here.
		values.put("creationTime", creationTime.getTime());
		values.put("voiceMsgType", voiceMsgType.name());
		values.put("sendStatus", sendStatus);
		values.put("unReadNum", unReadNum);
		values.put("modifyTime", modifyTime.getTime());
		// Null extension paths are stored as SQL NULL.
		values.put("contentExt", contentExt);
		values.put("contentExtOne", contentExtOne);
		return values;
	}
}
