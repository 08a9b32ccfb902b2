package com.yd.yddashijie.beans;

/**
 * A post, filled by JsonObjectParse.
 */
public class GroupListBean {
	private String title;

	/** What the list row shows. */
	@Override
	public String toString() {
		// Null when nothing set title; the list row shows this value.
		return title;
	}
}
