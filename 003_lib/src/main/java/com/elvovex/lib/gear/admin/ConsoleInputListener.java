/*
 * Echoes each submitted command to the console, then sends it to the controller's model with a
 * callback that prints the result.
 */
package com.elvovex.lib.gear.admin;

class ConsoleInputListener implements CommandListener {

	final ConsoleController console;
	
	/* package */ ConsoleInputListener(final ConsoleController console) {
		this.console = console;
	}
	
	@Override
	public void onCommand(final String command) {
		console.getConsole().println(command);
		console.model.send(new ConsoleCommandCallback(this), command);
	}
	
}
