/*
 * Keeps the process-wide application instance and the current signed-in user; onCreate stores the
 * instance and starts the skin library, so getApplication returns null until onCreate has run.
 */
package com.selmelia.weike.android;

import android.app.Application;

import com.selmelia.weike.android.entity.LoginedUser;

import solid.ren.skinlibrary.utils.SkinResourcesUtils;

/**
 * 应用入口，保存当前登录用户
 */
public class AppApplication extends Application {

	private static AppApplication application;
	/**
	 * Null until setLoginedUser is called; every screen reads it through
	 * BaseActivity.getLoginedUser.
	 */
	private LoginedUser loginedUser;

	@Override
	public void onCreate() {
		super.onCreate();
		application = this;
		SkinResourcesUtils.init(this);
	}

	public static AppApplication getApplication() {
		return application;
	}

	public LoginedUser getLoginedUser() {
		return loginedUser;
	}

	/**
	 * 登录成功后设置
	 */
	public void setLoginedUser(LoginedUser loginedUser) {
		this.loginedUser = loginedUser;
	}
}
