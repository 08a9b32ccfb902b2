package com.yd.yddashijie.adapter;

import android.content.Context;

import com.yd.yddashijie.beans.GroupListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts the user replied to: a GroupListAdapter over a list of its own.
 */
public class MyInvitationAdapter extends GroupListAdapter {
	public static List<GroupListBean> mDatas = new ArrayList<GroupListBean>();

	/** Shows list, or mDatas when list is null. */
	public MyInvitationAdapter(Context context, List<GroupListBean> list) {
		// Always passes a non-null list up, so GroupListAdapter.mDatas is never used from here;
		// this mDatas hides it.
		super(context, list == null ? mDatas : list);
	}
}
