/*
 * Enter-key handler that takes the text after the prompt on the last line and records it in
 * history. It then sets the history index past the newest entry and passes the command to the
 * listener.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.ui.dropdown.KeyActionHandler;

class ConsoleEnterAction extends KeyActionHandler {

	final TerminalConsole console; 
	
	/* package */ ConsoleEnterAction(final TerminalConsole console) {
		this.console = console;
	}
	
	@Override
	public void onTrigger() {
		String command = console.input.getText().toString().substring(console.getCaretPosition());
		console.history.add(command);
		console.historyIndex = console.history.size();
		console.commandListener.onCommand(command);
		// hide popup (if there is one)
		console.input.hideContextMenu();
	}
		
}
