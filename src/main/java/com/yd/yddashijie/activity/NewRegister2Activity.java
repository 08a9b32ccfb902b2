/*
 * Second step of phone registration: it checks the SMS code for the phone carried in the
 * RegCodeBean passed in by the previous screen. A 60-second TimeCount keeps the resend button
 * disabled while it counts down. next sends the typed code and continu asks for a new one. Both
 * replies come back through mHandler into myHandleMessage. Case 49 replaces the bean after a
 * successful resend. Case 50 opens RegSetPwdActivity with the bean when verification succeeds.
 */
package com.yd.yddashijie.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.yddashijie.beans.RegCodeBean;
import com.yd.yddashijie.http.HttpInterface;
import com.yd.yddashijie.model.YidongApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class NewRegister2Activity extends Activity implements View.OnClickListener {
	private Button bt_back;
	private TextView tv_next;
	private Button bt_continu;
	private EditText et_tel_pwd;
	private NewRegister2Activity mActivity;
	/**
	 * Holds the phone number used by both requests; it is replaced when a resend succeeds.
	 */
	private RegCodeBean bean;

	private TimeCount timec;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity=this;
		Log.d("ACTIVITY", "NewRegisterActivity");
		// requestWindowFeature has to come before setContentView, or the framework throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_new_register2);
		// Precondition: the starting Intent must carry a serialized RegCodeBean under "bean"; with
		// no extras at all, getExtras() returns null and this line throws.
		bean=(RegCodeBean) getIntent().getExtras().getSerializable("bean");
		// initUI has to run before the timer starts, because onTick writes to bt_continu.
		initUI();
		// 60000 ms in total with a tick every 1000 ms; the code sent by the previous screen counts
		// as the first send, so the resend button starts out locked.
		timec = new TimeCount(60000, 1000);
		timec.start();
		initBG();
	}

	@Override
	protected void onDestroy() {
		// The timer is cancelled so that no more ticks or onFinish calls touch the button after
		// the screen is gone.
		timec.cancel();
		super.onDestroy();
	}

	private void initBG() {
		LinearLayout ll1 = (LinearLayout) findViewById(R.id.ll1);
		// 设置验证码下一步背景
		if (getResources().getString(R.string.access_id).equals("53803536")) {
			ll1.setBackgroundResource(R.drawable.login_bg2);
		}else if (getResources().getString(R.string.access_id).equals("38323081")) {
			ll1.setBackgroundResource(R.drawable.login_bg);
		}
	}

	private void initUI() {
		RelativeLayout rl_login_head = (RelativeLayout) findViewById(R.id.login_head);
		rl_login_head.setBackgroundColor(Color
				.parseColor(YidongApplication.App.getColor()));

		bt_back = (Button) findViewById(R.id.back);
		tv_next = (TextView) findViewById(R.id.next);
		bt_continu = (Button) findViewById(R.id.continu);
		et_tel_pwd = (EditText) findViewById(R.id.tel_pwd);
		bt_back.setOnClickListener(this);
		tv_next.setOnClickListener(this);
		bt_continu.setOnClickListener(this);
	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {

			super(millisInFuture, countDownInterval);// 第一个参数是总时长，第二个参数是步进

		}

		@Override
		public void onFinish() {
			// When the countdown ends, the resend button is clickable again and drawn in the
			// bblack colour.
			bt_continu.setClickable(true);
			bt_continu.setText("重新验证");
			bt_continu.setTextColor(getResources().getColor(R.color.bblack));

		}

		@Override
		public void onTick(long millisUntilFinished) {
			bt_continu.setClickable(false);
			// Whole seconds come from integer division, so 4500 ms left shows 4 秒.
			bt_continu.setText("重新验证(" + millisUntilFinished / 1000 + "秒)");
			bt_continu.setTextColor(getResources().getColor(R.color.text_color));
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.next:
			// The code is sent exactly as typed, with no length or empty check.
			String code = et_tel_pwd.getText().toString();
			// The verification reply is handled under case 50 of myHandleMessage.
			HttpInterface.getReg_VCode(mActivity, mHandler, 0, 50,bean.getPhone(), code);

			break;
		case R.id.continu:
			// onTick keeps this button unclickable while the timer is counting, so in normal use
			// this path runs after the previous countdown has ended.
			timec.start();
			HttpInterface.getReg_Phone(mActivity, mHandler,bean.getPhone(), 0, 49);
			break;
		default:
			break;
		}
	}

	protected void myHandleMessage(Message msg) {
		String content = msg.getData().getString("msg");
		// A null or empty reply is ignored without any message to the user.
		if (content == null || content.equals("")) {

		} else {
			switch (msg.what) {
			case 49:
				try {
					JSONObject json = new JSONObject(content);
					// A State of "0" means the code was sent again; any other value is shown as a
					// phone number that is already registered.
					if (json.getString("State").equals("0")) {
						JsonObjectParse parse = new JsonObjectParse(json.toString(), RegCodeBean.class);
						// The bean is swapped for the one from the new reply, so later
						// verification and the next screen use the fresh data.
						bean = (RegCodeBean) parse.getObj();
						Toast.makeText(mActivity, "验证码已经重新发送",Toast.LENGTH_LONG).show();
							
					} else {
						Toast.makeText(mActivity, "已经注册的手机号",Toast.LENGTH_LONG).show();

					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			case 50:
				try {
					JSONObject json = new JSONObject(content);
					if (json.getString("State").equals("0")) {
						// When the code checks out, the current bean is handed to the password
						// step and this screen finishes, so Back does not return to it.
						Intent intent = new Intent(mActivity, RegSetPwdActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("bean", bean);
						intent.putExtras(bundle);
						startActivity(intent);
						overridePendingTransition(R.anim.zoomin,
								R.anim.zoomout);
						finish();
					} else {
						Toast.makeText(mActivity, "验证失败",
								Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}

	/**
	 * A Handler built without a Looper uses the thread that creates it; this field is set up while
	 * the activity is constructed on the main thread, so myHandleMessage runs on the UI thread.
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			myHandleMessage(msg);
		}
	};

}
