package zj.health.patient;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Runs a test against a fresh stand-in server, started in this process, with the app pointed at
 * it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

	protected static StubServer server;

	@Before
	public void pointAppAtServer() throws IOException {
		server = StubServer.start(0);
		AppConfig.put("server_url", server.url());
		AppConfig.init(RuntimeEnvironment.getApplication());
	}

	/** Signs the app in as the stand-in server's user zhangsan. */
	protected static void login() {
		AppContext.sessionKey = server.session("zhangsan");
		AppContext.isLogin = true;
	}

	@After
	public void logoutAndStopServer() {
		AppContext.sessionKey = null;
		AppContext.isLogin = false;
		server.stop();
	}

	/** Runs the main looper until the condition holds (requests answer on other threads). */
	protected static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
