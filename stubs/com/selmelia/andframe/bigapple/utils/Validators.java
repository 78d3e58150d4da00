package com.selmelia.andframe.bigapple.utils;

import java.util.Collection;

/**
 * Stand-in for the bigapple framework's Validators: the emptiness checks the app calls.
 */
public class Validators {

	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}

	public static boolean isEmpty(Collection<?> values) {
		return values == null || values.isEmpty();
	}
}
