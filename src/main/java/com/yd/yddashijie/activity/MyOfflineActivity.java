/*
 * Lists the users below the current user. onCreate sends one request keyed by the current user's
 * phone number, then attaches a MyOfflineAdapter to the list view. myHandleMessage handles the
 * reply under message code 66: when status is "1" it parses each entry of the message array into a
 * MyOfflineBeans and adds it to the adapter's static mDatas list. Otherwise it shows a toast.
 */
package com.yd.yddashijie.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.yddashijie.adapter.MyOfflineAdapter;
import com.yd.yddashijie.beans.MyOfflineBeans;
import com.yd.yddashijie.http.HttpInterface;
import com.yd.yddashijie.model.BaseActivity;
import com.yd.yddashijie.model.YidongApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOfflineActivity extends BaseActivity {

	private ListView mListView;
	private MyOfflineActivity mActivity;
	private MyOfflineAdapter mAdapter;
	private TextView mBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		//获取我的下线
		HttpInterface.getMyOffline(mActivity, mHandler, 1, 66,
				"GetInviteByParentUserName", YidongApplication.App
						.getCurrentBean().getPhone());
		// The adapter is created with the context only; its rows come from the static
		// MyOfflineAdapter.mDatas list that myHandleMessage fills.
		mAdapter = new MyOfflineAdapter(mActivity);
		mListView.setAdapter(mAdapter);

	}

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		String content = msg.getData().getString("msg");
		// An empty reply body shows the 数据为空 toast and is not parsed.
		if (content.isEmpty()) {
			makeToast("数据为空");
		} else {
			switch (msg.what) {
			case 66:
				try {
					JSONObject json = new JSONObject(content);
					// status is compared as the string "1"; any other value shows the 暂无数据 toast
					// instead of filling the list.
					if (json.getString("status").equals("1")) {

						JSONArray jsonArray = json.getJSONArray("message");
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject = jsonArray.getJSONObject(i);
							JsonObjectParse parse = new JsonObjectParse(
									jsonObject.toString(),
									MyOfflineBeans.class);
							MyOfflineBeans bean = (MyOfflineBeans) parse
									.getObj();
							// Items are added to the static list without clearing it first, so the
							// list keeps any entries it already held.
							MyOfflineAdapter.mDatas.add(bean);
							mAdapter.notifyDataSetChanged();
						}

					} else {
						makeToast("暂无数据");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				break;
			}
		}
	}

	@Override
	protected void initUI() {
		mListView = (ListView) findViewById(R.id.mListView);
		mBack = (TextView) findViewById(R.id.back);
		// Back is handled by its own listener because this activity is not a click listener
		// itself.
		mBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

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
		return R.layout.activity_myoffline;
	}

}
