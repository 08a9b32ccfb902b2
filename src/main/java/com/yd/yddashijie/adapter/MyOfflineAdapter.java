package com.yd.yddashijie.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.yd.yddashijie.beans.MyOfflineBeans;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per invitee in mDatas, showing the invitee's user name.
 */
public class MyOfflineAdapter extends ArrayAdapter<MyOfflineBeans> {
	/**
	 * The adapter shows this shared static list itself, so every instance shows the same rows.
	 */
	public static List<MyOfflineBeans> mDatas = new ArrayList<MyOfflineBeans>();

	public MyOfflineAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1, mDatas);
	}
}
