package com.elvovex.lib.ui.control;

/**
 * Counts the modal dialogs that are showing: each dialog enters when it is shown and exits when it
 * is hidden, so a hide must follow each show.
 */
public final class ModalState {

	private static int count;

	private ModalState() {
		// static only
	}

	/**
	 * A modal dialog was shown.
	 */
	public static synchronized void enter() {
		count++;
	}

	/**
	 * A modal dialog was hidden.
	 */
	public static synchronized void exit() {
		count--;
	}

}
