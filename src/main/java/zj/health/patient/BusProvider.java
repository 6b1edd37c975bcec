package zj.health.patient;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's one event bus, used on the main thread.
 */
public final class BusProvider {

	private static final Bus BUS = new Bus(ThreadEnforcer.MAIN);

	private BusProvider() {
	}

	public static Bus getInstance() {
		return BUS;
	}
}
