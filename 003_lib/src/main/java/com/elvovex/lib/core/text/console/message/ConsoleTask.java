package com.elvovex.lib.core.text.console.message;

/**
 * A pending note that a view keeps in the ConsoleRegistry while it has one to report (LayerWindow:
 * while its document has unsaved changes).
 */
public class ConsoleTask {

	public ConsoleTask() {
	}

}
