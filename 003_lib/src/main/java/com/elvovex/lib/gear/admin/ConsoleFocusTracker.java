/*
 * Vertical box used as the terminal's root view; besides normal focus handling, it attaches the
 * input field whenever it gains focus.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.dialog.VerticalBox;

class ConsoleFocusTracker extends VerticalBox {

	final TerminalConsole terminal;
	
	/* package */ ConsoleFocusTracker(TerminalConsole terminal, int spacing) {
		super(spacing);
		
		this.terminal = terminal;
	}
	
	@Override
	public void setFocused(boolean focus) {
		// call standard functionality
		super.setFocused(focus);
		
		// attach if focused
		if (focus) {
			terminal.input.attach();
		}
	}
	
}
