/*
 * Writes chat messages into the temp table that forwarding reads by id. The table's columns match
 * the keys MsgDetail.toContentValues produces, and each write opens the helper's database and then
 * closes it.
 */
package com.selmelia.weike.android.db;

import android.database.sqlite.SQLiteDatabase;

import com.selmelia.weike.android.entity.chat.MsgDetail;

/**
 * 消息表操作
 */
public class MsgDetailDaoAdapter {
	/** 待转发消息的临时表 */
	public static final String TABLE_TEMP = "msg_detail_temp";
	/**
	 * Times are stored as epoch milliseconds and isSender as an integer, matching what
	 * toContentValues puts in each column.
	 */
	static final String CREATE_TEMP_TABLE = "CREATE TABLE " + TABLE_TEMP + " (id TEXT PRIMARY KEY, fromAccountId TEXT, "
			+ "toId TEXT, toType INTEGER, sessionId TEXT, isSender INTEGER, msgType INTEGER, content TEXT, "
			+ "creationTime INTEGER, voiceMsgType TEXT, sendStatus INTEGER, unReadNum INTEGER, modifyTime INTEGER, "
			+ "contentExt TEXT, contentExtOne TEXT)";

	private final DBManager dbManager;

	MsgDetailDaoAdapter(DBManager dbManager) {
		this.dbManager = dbManager;
	}

	/**
	 * 放入临时表，替换同 id 的旧消息
	 */
	public void addTempDetail(MsgDetail detail) {
		try {
			dbManager.getWritableDatabase().insertWithOnConflict(TABLE_TEMP, null, detail.toContentValues(),
					SQLiteDatabase.CONFLICT_REPLACE);
		} finally {
			// Closing in finally releases the database even when the insert throws, so every call
			// reopens it.
			dbManager.close();
		}
	}
}
