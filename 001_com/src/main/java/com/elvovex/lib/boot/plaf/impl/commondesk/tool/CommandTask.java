/*
 * Wraps a command as a DelayedAction that CommandRunner.executeLater schedules; run hands it to
 * exec2 and logs any failure instead of rethrowing it.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.log.Log;

final class CommandTask extends DelayedAction {

	final String command;
	CommandTask(String command) {
		this.command = command;
	}

	@Override
	public void run() {
		try {
			CommandRunner.exec2(command);
		} catch (Throwable ex) {
			Log.warn("Error executing command: " + command, ex);
		}
	}
}
