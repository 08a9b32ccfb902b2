/*
 * Checks the "more" screen: its head bar reads "更多", clicking each of eleven rows starts the
 * matching screen with the zoomin and zoomout transition, and clicking back finishes the activity.
 * Robolectric's ShadowActivity records the intents the activity starts and the transition it asks
 * for, which the loop reads after each click.
 */
package com.yd.yddashijie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
	@Test
	public void eachRowOpensItsScreenAndBackCloses() {
		MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);
		assertEquals("更多", ((TextView) activity.findViewById(R.id.head_title)).getText().toString());
		// rows and screens are parallel: clicking rows[i] must start screens[i], so a new row
		// needs an entry at the same index in both arrays.
		int[] rows = { R.id.customer_lay, R.id.businesscard_lay, R.id.qa_lay, R.id.message_lay,
				R.id.album_lay, R.id.preferential_lay, R.id.signup_lay, R.id.individual_center_lay,
				R.id.myorder_lay, R.id.shoppingcar_lay, R.id.commodity_lay };
		Class<?>[] screens = { JZActivity.class, AboutUsActivity.class, FAQActivity.class,
				MessageActivity.class, AlbumActivity.class, CouponListActivity.class,
				SignUpActivity.class, IndividualCenterActivity.class, OrderListActivity.class,
				ShoppingCarActivity.class, CommodityActivity.class };
		for (int i = 0; i < rows.length; i++) {
			activity.findViewById(rows[i]).performClick();
			// getNextStartedActivity returns the next recorded intent, and null when none is left,
			// so a row that starts nothing fails here.
			assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent()
					.getClassName());
			// Checked inside the loop so that each row's click is expected to ask for the zoom
			// transition.
			assertEquals(R.anim.zoomin, shadow.getPendingTransitionEnterAnimationResourceId());
			assertEquals(R.anim.zoomout, shadow.getPendingTransitionExitAnimationResourceId());
		}
		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
	}
}
