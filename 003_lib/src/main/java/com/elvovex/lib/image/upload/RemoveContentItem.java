/*
 * Menu item whose enabled state is checked on each isEnabled call: it is enabled exactly while the
 * owning view holds non-null content.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.buttons.Item;

/**
 * Item only enable when content exists. 
 */
class RemoveContentItem extends Item {

	private final RemovableContentView owner;
	
    RemoveContentItem(RemovableContentView owner, CharSequence text) {
    	super(text);
    	this.owner = owner;
    }

	@Override
	public boolean isEnabled() {
		return owner.getContent() != null;
	}

}
