package com.yd.yddashijie.beans;

import java.io.Serializable;

/**
 * The server's answer to a sign-up code request, filled by JsonObjectParse: the phone the code was
 * sent to.
 */
public class RegCodeBean implements Serializable {
	/**
	 * Serializable so the bean can be passed in an Intent extra from one sign-up step to the next.
	 */
	private String phone;

	public String getPhone() {
		return phone;
	}
}
