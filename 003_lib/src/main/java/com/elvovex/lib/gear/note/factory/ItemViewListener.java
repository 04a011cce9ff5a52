/*
 * Forwards body text from the detail component to the ItemView's selection listener, dropping it
 * while none is set.
 */
package com.elvovex.lib.gear.note.factory;

class ItemViewListener implements StringListener {

	
	final ItemView owner;
	
	
	ItemViewListener(ItemView owner) {
		this.owner = owner;
	}
	
	@Override
	public void accept(String text) {
		if (owner.listener != null) {
			owner.listener.onText(text);
		}
	}

	
}
