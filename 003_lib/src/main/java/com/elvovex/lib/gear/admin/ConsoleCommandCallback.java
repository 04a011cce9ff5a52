/*
 * Result callback for one console command: on success it prints the text of the CommandOutput to
 * the console, and on failure it prints the exception as an error line and logs it.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.command.CommandOutput;

class ConsoleCommandCallback extends ThreadSafeCallback {

	final ConsoleInputListener listener;
	
	/* package */ ConsoleCommandCallback(final ConsoleInputListener listener) {
		this.listener = listener;
	}
	
	public void printResult(final CommandOutput result) {
		listener.console.getConsole().print(result.toString());
	}

	@Override
	public void onFail(Exception e) {
		listener.console.getConsole().printError("" + e);
		Log.error(e, "Error (in admin terminal).");
	}

	@Override
	public void onSucceed(Object result) {
		// The cast means every success result must be a CommandOutput.
		printResult((CommandOutput)result);
	}
	
}
