/*
 * Base screen that fills fields marked @InjectView with their views by reflection once a layout is
 * set. It also gives subclasses a main-thread handler and the signed-in user kept by
 * AppApplication.
 */
package com.selmelia.weike.android.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.selmelia.andframe.bigapple.ioc.InjectView;
import com.selmelia.weike.android.AppApplication;
import com.selmelia.weike.android.entity.LoginedUser;

import java.lang.reflect.Field;

/**
 * 界面基类
 */
public class BaseActivity extends Activity {

	protected Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * 设置布局后，给标记了 @InjectView 的字段注入对应 id 的控件
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Only fields declared on the concrete subclass are scanned, not those of its
		// superclasses; a field whose id is not in the layout gets null from findViewById.
		for (Field field : getClass().getDeclaredFields()) {
			InjectView injectView = field.getAnnotation(InjectView.class);
			if (injectView != null) {
				field.setAccessible(true);
				try {
					field.set(this, findViewById(injectView.value()));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	public LoginedUser getLoginedUser() {
		return AppApplication.getApplication().getLoginedUser();
	}
}
