/*
 * Opens the app's SQLite file at version 1 and creates only the message temp table on first open.
 * It also hands out a message adapter bound to a new helper on the application context.
 */
package com.selmelia.weike.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selmelia.weike.android.AppApplication;

/**
 * 应用的 SQLite 数据库
 */
public class DBManager extends SQLiteOpenHelper {
	public static final String DB_NAME = "weike.db";
	private static final int DB_VERSION = 1;

	public DBManager(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(MsgDetailDaoAdapter.CREATE_TEMP_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Each call builds a new helper; AppApplication.onCreate must already have run so that
	 * getApplication is non-null.
	 */
	public static MsgDetailDaoAdapter getMsgDetailDaoAdapter() {
		return new MsgDetailDaoAdapter(new DBManager(AppApplication.getApplication()));
	}
}
