/*
 * Shows the user's own posts in two tabs that share one list view, switching the list between two
 * adapters. onCreate sends one network request through mHandler, and myHandleMessage fills both
 * adapters from the single reply. RELIST goes into the static data list of MyInvitationAdapter and
 * NEWLIST into that of GroupListAdapter, so those lists are shared by every instance of each
 * adapter class. onClick changes tabs by recolouring the labels, moving the underline and calling
 * setAdapter with the other adapter.
 */
package com.yd.yddashijie.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.yddashijie.adapter.GroupListAdapter;
import com.yd.yddashijie.adapter.MyInvitationAdapter;
import com.yd.yddashijie.beans.GroupListBean;
import com.yd.yddashijie.http.HttpInterface;
import com.yd.yddashijie.model.BaseActivity;
import com.yd.yddashijie.model.YidongApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyInvitationActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView head_title;
	private ListView mListview;
	/**
	 * Backs the 发帖 tab and is filled from the NEWLIST array of the reply.
	 */
	private GroupListAdapter groupAdapter;
	/**
	 * Backs the 回帖 tab and is filled from the RELIST array of the reply.
	 */
	private MyInvitationAdapter mAdapter;
	private String titleName;
	private LinearLayout mHuitie;
	private LinearLayout mFatie;
	private TextView fatie;
	private TextView huitie;
	private TextView defaultTv;
	private View view1;
	private View view2;
	private MyInvitationActivity mActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		titleName = getIntent().getStringExtra("name");
		head_title.setText(titleName);
		// Both adapters are built with null; the rows they show come from the static mDatas lists
		// that myHandleMessage fills.
		mAdapter = new MyInvitationAdapter(mActivity, null);
		groupAdapter = new GroupListAdapter(mActivity, null);
		// The progress indicator stays up until myHandleMessage receives message code 1.
		showProgress();
		HttpInterface.getMyInviton(mActivity, mHandler, 1, 1);
		// Starts on the 发帖 tab, matching initUI, which highlights the fatie label and shows the
		// view1 underline.
		mListview.setAdapter(groupAdapter);
	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		switch (msg.what) {
		case 1:
			// The progress indicator is closed before parsing, so it goes away even if the JSON
			// turns out to be malformed.
			closeProgress();
			try {
				JSONObject root = new JSONObject(content);
				JSONArray json = root.getJSONArray("RELIST");
				// The static list is cleared first, so a second reply replaces the earlier rows
				// instead of adding to them.
				MyInvitationAdapter.mDatas.clear();
				for (int i = 0; i < json.length(); i++) {
					JSONObject jsonObject = json.getJSONObject(i);
					JsonObjectParse parse = new JsonObjectParse(
							jsonObject.toString(), GroupListBean.class);
					GroupListBean bean = (GroupListBean) parse.getObj();
					MyInvitationAdapter.mDatas.add(bean);
					// The adapter is notified after every added item, not once after the loop.
					mAdapter.notifyDataSetChanged();
				}
				// NEWLIST is read only after RELIST has been parsed; if RELIST is missing, the
				// JSONException skips this part and the group list keeps its earlier contents.
				JSONArray newList = root.getJSONArray("NEWLIST");
				GroupListAdapter.mDatas.clear();
				for (int i = 0; i < newList.length(); i++) {
					JSONObject newJsonObject = newList.getJSONObject(i);
					JsonObjectParse newParse = new JsonObjectParse(
							newJsonObject.toString(), GroupListBean.class);
					GroupListBean newBean = (GroupListBean) newParse.getObj();
					GroupListAdapter.mDatas.add(newBean);
					groupAdapter.notifyDataSetChanged();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	protected void initUI() {
		TextView insertTv = (TextView) findViewById(R.id.insert);
		// This screen has no insert action, so that header button is hidden.
		insertTv.setVisibility(View.GONE);
		TextView back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(this);
		head_title = (TextView) findViewById(R.id.head_title);
		mListview = (ListView) findViewById(R.id.listview);
		mFatie = (LinearLayout) findViewById(R.id.fatie);
		mFatie.setOnClickListener(this);
		mHuitie = (LinearLayout) findViewById(R.id.huitie);
		mHuitie.setOnClickListener(this);
		fatie = (TextView) findViewById(R.id.fatie_tv);
		// The app's theme colour is a string given to Color.parseColor, which throws
		// IllegalArgumentException if the string is not a valid colour.
		fatie.setTextColor(Color.parseColor(YidongApplication.App.getColor()));
		huitie = (TextView) findViewById(R.id.huitie_tv);
		view1 = findViewById(R.id.view1);
		view1.setBackgroundColor(Color
				.parseColor(YidongApplication.App.getColor()));
		// view1 is the underline under the 发帖 tab; it starts out visible because that tab is
		// selected first.
		view1.setVisibility(View.VISIBLE);
		view2 = findViewById(R.id.view2);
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
		return R.layout.activity_post;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.back:
			finish();

			break;
		// Selecting 发帖 puts the theme colour on its label and underline, makes the other label
		// black and hides the 回帖 underline.
		case R.id.fatie://发帖
			fatie.setTextColor(Color.parseColor(YidongApplication.App.getColor()));
			huitie.setTextColor(Color.parseColor("#000000"));
			view1.setBackgroundColor(Color.parseColor(YidongApplication.App
					.getColor()));
			view2.setBackgroundColor(Color.parseColor("#a7a7a7"));

			mListview.setAdapter(groupAdapter);
			view1.setVisibility(View.VISIBLE);
			view2.setVisibility(View.GONE);
			break;

		case R.id.huitie:
			huitie.setTextColor(Color.parseColor(YidongApplication.App.getColor()));
			fatie.setTextColor(Color.parseColor("#000000"));
			view2.setBackgroundColor(Color.parseColor(YidongApplication.App
					.getColor()));
			view1.setBackgroundColor(Color.parseColor("#a7a7a7"));

			// Swapping adapters on the same ListView is what switches the list contents; the data
			// itself is not reloaded.
			mListview.setAdapter(mAdapter);
			view2.setVisibility(View.VISIBLE);
			view1.setVisibility(View.GONE);
			break;

	}

	}

}
