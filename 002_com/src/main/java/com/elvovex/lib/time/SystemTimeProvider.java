package com.elvovex.lib.time;

import com.elvovex.lib.boot.host.AppHost;

/**
 * Time provider using the system time (neglecting any offset).
 */
final class SystemTimeProvider extends TimeProvider {

	/**
	 * Ignores any offset, so it stays in use until setOffset is first called.
	 */
	@Override
	protected long currentTime() {
		// Uses system time, whereas offsets are computed from clock time.
		return AppHost.getInstance().getSystemTime();
	}
	
}
