/*
 * Roles a signed-in user can have, as kept in LoginedUser.
 */
package com.selmelia.weike.android.enums;

/**
 * 用户类型
 */
public enum UserType {
	STUDENT, TEACHER, PARENT
}
