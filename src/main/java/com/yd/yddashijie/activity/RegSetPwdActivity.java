package com.yd.yddashijie.activity;

import android.app.Activity;

/**
 * Sign-up step 3 (set a password), opened after the SMS code is accepted; its content is not in
 * this commit.
 */
public class RegSetPwdActivity extends Activity {
}
