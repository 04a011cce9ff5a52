/*
 * Forwards a field's change notice to the owning KeyboardWindow's Action2, and does nothing while
 * none is set.
 */
package com.elvovex.lib.app.clipboard;

class WindowCloseListener implements InputChangeListener {
	final KeyboardWindow owner;

	WindowCloseListener(KeyboardWindow owner) {
		this.owner = owner;
	}

	@Override
	public void notifyChanged() {
        if (owner.listener != null) owner.listener.invoke();
	}
}
