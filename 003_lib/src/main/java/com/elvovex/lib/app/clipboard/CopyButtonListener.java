/*
 * Runs the owning CopyButton's current action on click, and does nothing while no action is set.
 */
package com.elvovex.lib.app.clipboard;

class CopyButtonListener implements ClickListener {
	
	final CopyButton owner;
	
	CopyButtonListener(CopyButton owner) {
		this.owner = owner;
	}

	@Override
	public void perform() {
		if (owner.listener != null) {
			owner.listener.perform();
		}
	}

}
