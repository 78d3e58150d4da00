package com.selmelia.andframe.bigapple.utils.uuid;

import java.util.UUID;

/**
 * Stand-in for the bigapple framework's UUIDUtils: a new random id of 32 hex characters.
 */
public class UUIDUtils {

	public static String createId() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
