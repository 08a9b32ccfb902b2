/*
 * Checks the screen listing the logged-in user's posts. It seeds the stub server with one post by
 * the user and one post by another user that the user replied to, then opens the screen with
 * "name" as its title. It waits for the first tab to show the user's own post, then expects the
 * reply tab (huitie) to show the other post, with its label in #1E88E5.
 */
package com.yd.yddashijie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MyInvitationActivityTest extends ServerTest {
	@Test
	public void listsOwnPostsThenRepliesOnTheOtherTab() throws Exception {
		// The stub puts this post in NEWLIST for 13800000000; the next one, replied to by
		// 13800000000, goes in RELIST.
		server.post("13800000000", "我的帖子");
		server.post("13900000000", "别人的帖子", "13800000000");
		// The stub matches posts on the requested userName, and login sets the user that the app's
		// requests name, so it comes before the screen is built.
		login("13800000000");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyInvitationActivity.class)
				.putExtra("name", "我的帖子");
		MyInvitationActivity activity = Robolectric.buildActivity(MyInvitationActivity.class, intent)
				.setup().get();
		assertEquals("我的帖子", ((TextView) activity.findViewById(R.id.head_title)).getText().toString());
		ListView list = (ListView) activity.findViewById(R.id.listview);
		// One row, because only one seeded post has 13800000000 as its author.
		await(() -> list.getAdapter().getCount() == 1);
		// By the time the list is filled, a progress dialog has been shown and closed again.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("我的帖子", ((TextView) list.getAdapter().getView(0, null, list)).getText());

		activity.findViewById(R.id.huitie).performClick();
		// No await after the click: the reply list is expected to be in hand already, since the
		// stub answers NEWLIST and RELIST together.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("别人的帖子", ((TextView) list.getAdapter().getView(0, null, list)).getText());
		assertEquals(Color.parseColor("#1E88E5"),
				((TextView) activity.findViewById(R.id.huitie_tv)).getCurrentTextColor());
		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
	}
}
