package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.ui.dropdown.InputFilter;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;

/**
 * Filter that keeps editing after the last prompt and drives history browsing.
 */
class ConsoleKeyHandler implements InputFilter {

	final TerminalConsole console;

	/* package */ ConsoleKeyHandler(final TerminalConsole console) {
		this.console = console;
	}

	/**
	 * A zero char is accepted as-is; the key itself is handled in acceptKey.
	 */
	@Override
	public boolean acceptChar(CharSequence text, int selStart, char c) {
		if (c == 0) {
			// we are not interested in this update (look at acceptKey directly!)
			return true;
		} else {
			return handleCharacter(text, selStart);
		}
	}

	/**
	 * Returning false stops the key's default handling. Enter goes to the enter action; backspace
	 * and left arrow are blocked at or before the prompt end; up and down browse history.
	 */
	@Override
	public boolean acceptKey(CharSequence text, int selStart, KeyState keyState, Key key, boolean pressed) {
		if (key == Key.CAPS_LOCK || key == Key.SHIFT_LEFT || key == Key.SHIFT_RIGHT || 
				key == Key.CONTROL_LEFT || key == Key.CONTROL_RIGHT || 
				key == Key.ALT_LEFT || key == Key.ALT_RIGHT) {
			// ignore these keys
			return true;
		} else if (key == Key.C && keyState.isCtrlDown()) {
			// allow copy to be processed
			return true;
		} else if (Key.isEnter(key)) {
			// process with enter action
			return false;
		} else if (key == Key.BACKSPACE && (!console.input.hasSelection() && selStart <= console.getCaretPosition() || console.input.hasSelection() && (selStart < console.getCaretPosition() || console.input.getAnchorIndex() < console.getCaretPosition()))) {
			// ignore backspace
			return false;
		} else if (selStart <= console.getCaretPosition() && key == Key.ARROW_LEFT) {
			// ignore moving caret left
			return false;
		} else if (key == Key.ARROW_UP) {
			// display previous change
			if (!pressed) {
				// select all text after prompt
				console.input.setSelectionIndex(console.getCaretPosition(), console.input.getText().length());
				// delete the selected text
				console.input.deleteForward();
				// decrease the index
				console.historyIndex--;

				// if any history then use that
				if (console.historyIndex >= 0) {
					// insert the change text
					console.input.insertText((CharSequence)console.history.get(console.historyIndex));
				}
				// correct index if overflown
				if (console.historyIndex < 0) {
					// Stops at the oldest entry, so further up presses show nothing and keep the
					// index at 0.
					console.historyIndex = 0;
				}
			}
			// Up and down act only on release; the press is consumed too.
			return false;
		} else if (key == Key.ARROW_DOWN) {
			// display next change
			if (!pressed) {
				// select all text after prompt
				console.input.setSelectionIndex(console.getCaretPosition(), console.input.getText().length());
				// delete the selected text
				console.input.deleteForward();

				// if any history then use that (or not)
				if (console.historyIndex < console.history.size()) {
					// insert the change text
					console.input.insertText((CharSequence)console.history.get(console.historyIndex));
				}
				// increase the index
				console.historyIndex++;
				// correct index if overflown
				if (console.historyIndex > console.history.size()) {
					// Stops one past the newest entry, which leaves an empty line after the
					// prompt.
					console.historyIndex = console.history.size();
				}
			}
			return false;
		} else {
			return handleCharacter(text, selStart);
		}
	}

	/**
	 * If the caret is before the prompt end, moves it to the end instead of letting the edit land
	 * in old output.
	 */
	private void discardInput(CharSequence text, int selStart) {
		// check if we are in range
		if (selStart < console.getCaretPosition()) {
			// move caret (and text) to end
			console.input.setCaretPos(text.length());
			// scroll to end
			console.output.scrollToEnd();
		}
	}

	/**
	 * Always accepts the character, after moving the caret back into the editable part.
	 */
	private boolean handleCharacter(CharSequence text, int selStart) {
		discardInput(text, selStart);

		// otherwise accept it
		return true;
	}

}
