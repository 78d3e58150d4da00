/*
 * Immutable record of the signed-in user: id, user type, an integer map type and the home modules.
 * The list is kept exactly as given, so it may be null.
 */
package com.selmelia.weike.android.entity;

import com.selmelia.weike.android.enums.UserType;

import java.util.List;

/**
 * 登录用户，由登录时创建
 */
public class LoginedUser {

	/**
	 * FileUploadModel sends it as the userId request header on every upload.
	 */
	private final String userId;
	private final UserType userType;
	private final int mapType;
	private final List<IndexFast> moduleList;

	public LoginedUser(String userId, UserType userType, int mapType, List<IndexFast> moduleList) {
		this.userId = userId;
		this.userType = userType;
		this.mapType = mapType;
		this.moduleList = moduleList;
	}

	public String getUserId() {
		return userId;
	}

	public UserType getUserType() {
		return userType;
	}

	public int getMapType() {
		return mapType;
	}

	public List<IndexFast> getModuleList() {
		return moduleList;
	}
}
