/*
 * Checks sign-up step 2, where the user enters the SMS code. start builds the RegCodeBean as the
 * phone-code answer would deliver it and passes it as the "bean" extra. The first test lets the
 * grey countdown on the resend button run out to a black "重新验证". It then resends, expects "验证失败"
 * for a wrong code, and for the right code expects the screen to finish and start
 * RegSetPwdActivity with the same phone. The second test expects a registered phone to be refused,
 * back to finish the screen, and the countdown to stop once the activity is destroyed.
 */
package com.yd.yddashijie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.yddashijie.beans.RegCodeBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class NewRegister2ActivityTest extends ServerTest {
	private static ActivityController<NewRegister2Activity> start(String phone) {
		// The JSON mirrors the stub's Reg_Phone answer; Gson skips "State" because RegCodeBean has
		// only phone.
		RegCodeBean bean = (RegCodeBean) new JsonObjectParse("{\"State\":\"0\",\"phone\":\"" + phone
				+ "\"}", RegCodeBean.class).getObj();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewRegister2Activity.class)
				.putExtra("bean", bean);
		return Robolectric.buildActivity(NewRegister2Activity.class, intent).setup();
	}

	@Test
	public void resendsTheCodeAndGoesOnWhenItIsRight() throws Exception {
		NewRegister2Activity activity = start("13700000000").get();
		Button resend = (Button) activity.findViewById(R.id.continu);
		// Matches a label such as "重新验证(59秒)", with any number of digits for the seconds.
		assertTrue(resend.getText().toString().matches("重新验证\\(\\d+秒\\)"));
		assertEquals(Color.parseColor("#888888"), resend.getCurrentTextColor());
		// Advances the paused main looper by 60 seconds and runs every timed post due in that
		// span, so the countdown must end within 60 seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("重新验证", resend.getText().toString());
		assertEquals(Color.BLACK, resend.getCurrentTextColor());

		resend.performClick();
		await(() -> "验证码已经重新发送".equals(ShadowToast.getTextOfLatestToast()));
		// The stub formats codes as six digits, so code + "0" has seven characters and can never
		// match.
		String code = server.lastCode("13700000000");
		EditText codeField = (EditText) activity.findViewById(R.id.tel_pwd);
		codeField.setText(code + "0");
		activity.findViewById(R.id.next).performClick();
		await(() -> "验证失败".equals(ShadowToast.getTextOfLatestToast()));

		codeField.setText(code);
		activity.findViewById(R.id.next).performClick();
		// Awaited, because finishing waits on the server's answer, which arrives from another
		// thread.
		await(activity::isFinishing);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(RegSetPwdActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13700000000", ((RegCodeBean) next.getSerializableExtra("bean")).getPhone());
	}

	@Test
	public void refusesARegisteredPhoneAndBackCloses() throws Exception {
		// A registered phone makes the stub answer Reg_Phone with State "1" and send no code.
		server.register("13600000000");
		ActivityController<NewRegister2Activity> controller = start("13600000000");
		NewRegister2Activity activity = controller.get();
		// Clicked while the countdown still runs, yet the test still expects the server's refusal
		// toast.
		activity.findViewById(R.id.continu).performClick();
		await(() -> "已经注册的手机号".equals(ShadowToast.getTextOfLatestToast()));
		activity.findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
		controller.destroy();
		// After destroy, 60 more seconds leave the label still ending in "秒)", so the countdown is
		// expected to stop with the activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertTrue(((Button) activity.findViewById(R.id.continu)).getText().toString().endsWith("秒)"));
	}
}
