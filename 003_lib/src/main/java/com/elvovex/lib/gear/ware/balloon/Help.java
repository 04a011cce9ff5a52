package com.elvovex.lib.gear.ware.balloon;

/**
 * Holds the help of the editor: the application sets the handler that opens it; while it is null
 * the editor offers no help (FlagEnabler disables the menu item, OpenHelpAction opens the help).
 */
class Help {

	/** Opens the help (for example a manual page or a browser). */
	public interface Handler {
		public void open();
	}

	/** The help handler, or null when no help is available. */
	public static volatile Handler handler;

	private Help() {
	}

}
