package com.yd.yddashijie.model;

import android.app.Application;

import com.yd.yddashijie.activity.R;
import com.yd.yddashijie.beans.UserBean;

/**
 * The app: holds its theme colour and the logged-in user.
 */
public class YidongApplication extends Application {
	/**
	 * Set in onCreate, so it is null until the application has been created.
	 */
	public static YidongApplication App;
	private UserBean currentBean;

	@Override
	public void onCreate() {
		super.onCreate();
		App = this;
	}

	/** The theme colour as "#RRGGBB". */
	public String getColor() {
		return getString(R.string.theme_color);
	}

	/**
	 * Null until setCurrentBean is called.
	 */
	public UserBean getCurrentBean() {
		return currentBean;
	}

	/** Set by the login, which is not in this commit. */
	public void setCurrentBean(UserBean currentBean) {
		this.currentBean = currentBean;
	}
}
