package com.yd.yddashijie.beans;

/**
 * A user the current user invited, filled by JsonObjectParse.
 */
public class MyOfflineBeans {
	private String userName;

	/** What the list row shows. */
	@Override
	public String toString() {
		// Null when nothing set userName; the list row shows this value.
		return userName;
	}
}
