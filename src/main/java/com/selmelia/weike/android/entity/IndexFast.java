/*
 * Immutable home-module entry identified only by its code string.
 */
package com.selmelia.weike.android.entity;

/**
 * 首页的一个模块
 */
public class IndexFast {

	private final String code;

	public IndexFast(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
