package com.yd.yddashijie.beans;

/**
 * The logged-in user, filled by JsonObjectParse.
 */
public class UserBean {
	/** The user name the server knows. */
	private String phone;

	/**
	 * Sent as userName by HttpInterface.getMyInviton; null until something sets it.
	 */
	public String getPhone() {
		return phone;
	}
}
