/*
 * Encodes a string with a named charset and falls back to the platform default charset when the
 * name is not supported.
 */
package com.selmelia.weike.android.util;

import java.io.UnsupportedEncodingException;

public class StringUtil {

	/**
	 * 按编码取字节，null 返回 null
	 */
	public static byte[] getBytes(String str, String charset) {
		if (str == null) {
			return null;
		}
		try {
			return str.getBytes(charset);
		} catch (UnsupportedEncodingException e) {
			return str.getBytes();
		}
	}
}
