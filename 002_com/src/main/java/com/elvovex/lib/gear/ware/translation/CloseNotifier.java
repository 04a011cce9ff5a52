/*
 * Turns a panel's refresh request into a close notification sent to the owning TranslationWindow's
 * listener.
 */
package com.elvovex.lib.gear.ware.translation;

class CloseNotifier implements Refreshable {
	
    final TranslationWindow window;

    CloseNotifier(TranslationWindow window) {
    	this.window = window;
    }

	@Override
	public void refresh() {
		// The window's listener may be unset, in which case refresh does nothing.
		if (window.closeListener != null) {
			window.closeListener.onClose();
		}
	}
	
}
