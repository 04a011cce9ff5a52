/*
 * Thread that installs the owner's daemon through DaemonPlatform and then calls done, or passes a
 * LocalizedException to fail. The work runs off the caller's thread.
 */
package com.elvovex.lib.boot.plaf.impl.daemon.control;

import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.codec.LocalizedException;

class DaemonStarter extends Thread {

	final Completion callback;
	final DaemonController owner;

	DaemonStarter(DaemonController owner, Completion callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			DaemonPlatform.getInstance().install(owner.appId, owner.daemonName, owner.daemonTitle, owner.className, owner.commandLine);
			callback.done();
		} catch (LocalizedException e) {
			callback.fail(e);
		}
	}

}
