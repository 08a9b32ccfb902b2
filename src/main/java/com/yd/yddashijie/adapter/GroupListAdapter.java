package com.yd.yddashijie.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.yd.yddashijie.beans.GroupListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per post, showing its title.
 */
public class GroupListAdapter extends ArrayAdapter<GroupListBean> {
	/**
	 * Every adapter built with a null list shares this one static list, so rows added here appear
	 * in all of them.
	 */
	public static List<GroupListBean> mDatas = new ArrayList<GroupListBean>();

	/** Shows list, or mDatas when list is null. */
	public GroupListAdapter(Context context, List<GroupListBean> list) {
		super(context, android.R.layout.simple_list_item_1, list == null ? mDatas : list);
	}
}
