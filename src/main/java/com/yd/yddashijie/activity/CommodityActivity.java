package com.yd.yddashijie.activity;

import android.app.Activity;

/**
 * Screen opened from the "more" menu; its content is not in this commit.
 */
public class CommodityActivity extends Activity {
}
