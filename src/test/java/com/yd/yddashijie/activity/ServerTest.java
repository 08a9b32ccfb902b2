package com.yd.yddashijie.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elfin.jsonparse.JsonObjectParse;
import com.yd.yddashijie.beans.UserBean;
import com.yd.yddashijie.http.HttpInterface;
import com.yd.yddashijie.model.YidongApplication;
import com.yd.yddashijie.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * Starts the stub server for a screen's test and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 takes any free port, so parallel or repeated tests do not clash.
		server = new StubServer(0);
		// HOST is static and must be set before a screen sends its first request.
		HttpInterface.HOST = server.getAddress();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Logs phone in, as the login screen would from the server's answer. */
	protected static void login(String phone) {
		YidongApplication.App.setCurrentBean((UserBean) new JsonObjectParse(
				"{\"phone\":\"" + phone + "\"}", UserBean.class).getObj());
	}

	/** Runs the main looper until done holds, as the server's answers arrive. */
	protected static void await(BooleanSupplier done) throws InterruptedException {
		// At most 500 rounds of 10 ms, about 5 s. Idling the main looper each round delivers the
		// handler messages from the request threads.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails the test if done still does not hold after the wait.
		assertTrue(done.getAsBoolean());
	}
}
