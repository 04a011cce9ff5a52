package com.elvovex.lib.boot.plaf.impl.launch.app;

import com.elvovex.lib.boot.plaf.impl.daemon.control.DaemonDescriptor;
import com.elvovex.lib.boot.plaf.impl.stream.Listenable;
import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * Creates the daemon control of an application: the daemon described for its main class
 * (MainDaemon next to it), seen as the platform's runtime.
 */
public final class ListenableFactory {

	private ListenableFactory() {
		// static access only
	}

	/**
	 * Open when a daemon could be set up for the main class, closed when it is installed;
	 * adding a listener starts the daemon and removing one stops it, each reporting through
	 * the callback.
	 */
	public static Listenable create(Class mainClass) {
		final DaemonDescriptor daemon = DaemonDescriptor.create(mainClass);
		return new Listenable() {
			@Override
			public boolean isOpen() {
				return daemon.isReady();
			}

			@Override
			public boolean isClosed() {
				return daemon.isEmpty();
			}

			@Override
			public void addListener(VoidCallback callback) {
				daemon.addListener(callback);
			}

			@Override
			public void removeListener(VoidCallback callback) {
				daemon.removeListener(callback);
			}
		};
	}
}
