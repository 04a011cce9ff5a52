package com.elvovex.lib.gear.ware.translation;

/**
 * Saves the system keyboard toggle to the session callback when released.
 */
class OnscreenKeyboardSystemListener extends com.elvovex.lib.app.ui.dropdown.ToggleAdapter {
	

	final com.elvovex.lib.gear.daemon.Session session;
	final com.elvovex.lib.app.ui.dropdown.Toggle toggle;
	final KeyboardOptionsPanel owner;
	
	
	OnscreenKeyboardSystemListener(KeyboardOptionsPanel owner, com.elvovex.lib.gear.daemon.Session session, com.elvovex.lib.app.ui.dropdown.Toggle toggle) {
		this.owner = owner;
		this.session = session;
		this.toggle = toggle;
	}
	
	@Override
	public void onRelease() {
		session.getCallback().setSelectable(toggle.isChecked());
		// The trace flag is set from the value read back from the callback, not from the toggle.
		com.elvovex.lib.boot.input.DebugFlags.setTrace(session.getCallback().isSelectable());
	}
	
}
