/*
 * Returns the home modules for a user: an immutable empty list when the user is null, otherwise
 * the user's own list, which can itself be null.
 */
package com.selmelia.weike.android.common;

import android.content.Context;

import com.selmelia.weike.android.entity.IndexFast;
import com.selmelia.weike.android.entity.LoginedUser;

import java.util.Collections;
import java.util.List;

/**
 * 首页模块
 */
public class IndexCodeConstants {

	/**
	 * 用户的模块列表，未登录时为空
	 */
	public static List<IndexFast> getModuleList(Context context, LoginedUser user) {
		if (user == null) {
			return Collections.emptyList();
		}
		return user.getModuleList();
	}
}
