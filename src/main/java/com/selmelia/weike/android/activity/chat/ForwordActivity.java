/*
 * Declares the intent extra keys the forwarding screen reads: a message id and a flag that marks a
 * group QR share.
 */
package com.selmelia.weike.android.activity.chat;

import com.selmelia.weike.android.activity.BaseActivity;

/**
 * 消息转发界面：转发的消息由 PARAM_MSGID 从消息临时表中取出
 */
public class ForwordActivity extends BaseActivity {
	public static final String PARAM_MSGID = "param.msgid";
	public static final String IS_GROUP_QR_SHARE = "is.group.qr.share";
}
