/*
 * Immutable pair of a result object and a message; code here treats a null object as failure and
 * reads the message in that case.
 */
package com.selmelia.weike.android.entity;

/**
 * 回调结果
 */
public class Results {

	private final Object object;
	private final String message;

	public Results(Object object, String message) {
		this.object = object;
		this.message = message;
	}

	public Object getObject() {
		return object;
	}

	public String getMessage() {
		return message;
	}
}
