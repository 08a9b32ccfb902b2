/*
 * Shows a menu of entries, each opening another screen of the app. In onCreate the screen first
 * runs the base setup, then initUI looks up the header title and eleven clickable rows and
 * registers this activity as their single click listener. onClick then maps the clicked view's id
 * to a target activity and starts it with a zoom transition. The only state is the view references
 * and mActivity, which onClick uses as the Intent context.
 */
package com.yd.yddashijie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yd.yddashijie.model.BaseActivity;

public class MoreActivity extends BaseActivity implements View.OnClickListener {
	TextView headTitleTv;
	LinearLayout customerLay;
	LinearLayout businessCardLay;
	LinearLayout qaLay;
	LinearLayout messageLay;
	LinearLayout albumLay;
	LinearLayout preferentialLay;
	LinearLayout signupLay;
	LinearLayout individualCenterLay;
	LinearLayout orderLay;
	LinearLayout shoppingCarLay;
	LinearLayout commodityLay;
	/**
	 * Context for the Intents built in onClick; set in onCreate and only read when a row is
	 * clicked.
	 */
	MoreActivity mActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initUI();
		// Set after initUI, which is fine because mActivity is read only in onClick, and clicks
		// are dispatched after onCreate has returned.
		mActivity = this;
	}

	/**
	 * Closes the screen; the View argument is not used.
	 */
	public void back(View v) {
		finish();
	}

	@Override
	protected int getTitleType() {
		return 1;
	}

	@Override
	protected int getTitleLayout() {
		return 0;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_more;
	}

	@Override
	public void onClick(View v) {
		// One listener serves every row, so the view id is the only thing that picks the target
		// screen; an id with no matching case does nothing.
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		// Each case has its own block so that every branch can declare its own local intent under
		// the same name.
		case R.id.customer_lay: {
			Intent intent = new Intent(mActivity, JZActivity.class);
			startActivity(intent);
			// overridePendingTransition has to be called right after startActivity for the zoom
			// animation to replace the default transition.
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		}
			break;

		case R.id.businesscard_lay: {
			Intent intent = new Intent(mActivity, AboutUsActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		}
			break;
		case R.id.qa_lay: {
			Intent intent = new Intent(mActivity, FAQActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		}
			break;
		case R.id.message_lay: {
			Intent intent = new Intent(mActivity, MessageActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		}
			break;
		case R.id.album_lay: {
			Intent intent = new Intent(mActivity, AlbumActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		}
			break;
		case R.id.preferential_lay: {
			Intent intent = new Intent(mActivity, CouponListActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		}
			break;
		case R.id.signup_lay: {
			Intent intent = new Intent(mActivity, SignUpActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		}
			break;
		case R.id.individual_center_lay: {
			Intent intent = new Intent(mActivity, IndividualCenterActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		}
			break;
		case R.id.myorder_lay: {
			Intent intent = new Intent(mActivity, OrderListActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		}
			break;
		case R.id.shoppingcar_lay: {
			Intent intent = new Intent(mActivity, ShoppingCarActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		}
			break;
		case R.id.commodity_lay: {
			Intent intent = new Intent(mActivity, CommodityActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		}
			break;

		}
	}

	@Override
	protected void initUI() {
		headTitleTv = (TextView) findViewById(R.id.head_title);
		// The header text is set in code, so it overrides whatever text the layout gives
		// head_title.
		headTitleTv.setText("更多");
		customerLay = (LinearLayout) findViewById(R.id.customer_lay);
		businessCardLay = (LinearLayout) findViewById(R.id.businesscard_lay);
		qaLay = (LinearLayout) findViewById(R.id.qa_lay);
		messageLay = (LinearLayout) findViewById(R.id.message_lay);
		albumLay = (LinearLayout) findViewById(R.id.album_lay);
		preferentialLay = (LinearLayout) findViewById(R.id.preferential_lay);
		signupLay = (LinearLayout) findViewById(R.id.signup_lay);
		individualCenterLay=(LinearLayout) findViewById(R.id.individual_center_lay);
		orderLay=(LinearLayout)findViewById(R.id.myorder_lay);
		shoppingCarLay=(LinearLayout)findViewById(R.id.shoppingcar_lay);
		commodityLay=(LinearLayout)findViewById(R.id.commodity_lay);
		// Every row shares this activity as its listener; a new row needs both a lookup here and a
		// case in onClick.
		customerLay.setOnClickListener(this);
		businessCardLay.setOnClickListener(this);
		qaLay.setOnClickListener(this);
		messageLay.setOnClickListener(this);
		albumLay.setOnClickListener(this);
		preferentialLay.setOnClickListener(this);
		signupLay.setOnClickListener(this);
		individualCenterLay.setOnClickListener(this);
		orderLay.setOnClickListener(this);
		shoppingCarLay.setOnClickListener(this);
		commodityLay.setOnClickListener(this);
	}
}
