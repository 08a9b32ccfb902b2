package com.yd.yddashijie.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.Toast;

/**
 * Base of the app's screens: sets the layout, runs initUI and hands each message of mHandler to
 * myHandleMessage.
 */
public abstract class BaseActivity extends Activity {
	private ProgressDialog mProgress;

	/**
	 * Bound to the main looper, because the activity is built on the main thread. Messages from
	 * HttpInterface threads therefore reach myHandleMessage there.
	 */
	protected Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			myHandleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Type 1: the layout carries its own head bar, so the window has no title.
		if (getTitleType() == 1) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		// Has to come after requestWindowFeature, which throws once content has been set.
		setContentView(getLayoutId());
		// Runs after the layout is set, so findViewById works inside initUI.
		initUI();
	}

	protected void myHandleMessage(Message msg) {
	}

	protected void makeToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	protected void showProgress() {
		// Each call opens a new dialog and keeps only the last one, and closeProgress dismisses
		// only that one.
		mProgress = ProgressDialog.show(this, null, "加载中...");
	}

	protected void closeProgress() {
		// Does nothing before the first showProgress.
		if (mProgress != null) {
			mProgress.dismiss();
		}
	}

	protected abstract int getTitleType();

	/** The layout of a custom title, 0 for none. */
	protected abstract int getTitleLayout();

	protected abstract int getLayoutId();

	protected abstract void initUI();
}
