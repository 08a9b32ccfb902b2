/*
 * Checks the invitee screen. With two invitations seeded for the logged-in user, it expects two
 * rows showing the invitee phones. With none, it expects a toast, and the toast's wording depends
 * on whether the server answered or the request failed.
 */
package com.yd.yddashijie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MyOfflineActivityTest extends ServerTest {
	@Test
	public void listsTheCurrentUsersInvitees() throws Exception {
		server.invite("13800000000", "13800000001");
		server.invite("13800000000", "13800000002");
		login("13800000000");
		MyOfflineActivity activity = Robolectric.buildActivity(MyOfflineActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.mListView);
		await(() -> list.getAdapter().getCount() == 2);
		// Rows follow the order of the invite calls, because the stub keeps each parent's invitees
		// in a list.
		assertEquals("13800000001", ((TextView) list.getAdapter().getView(0, null, list)).getText());
		assertEquals("13800000002", ((TextView) list.getAdapter().getView(1, null, list)).getText());
		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void saysSoWhenThereIsNothingToList() throws Exception {
		// 13900000000 has no invitees, so the stub answers {"status":"0"}.
		login("13900000000");
		Robolectric.buildActivity(MyOfflineActivity.class).setup();
		await(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));

		// With the server stopped the connection fails, and HttpInterface hands the screen "" as
		// msg.
		server.stop();
		Robolectric.buildActivity(MyOfflineActivity.class).setup();
		await(() -> "数据为空".equals(ShadowToast.getTextOfLatestToast()));
	}
}
