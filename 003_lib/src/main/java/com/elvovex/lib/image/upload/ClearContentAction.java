/*
 * Action of the Remove Content menu item, which clears the owning view by passing null to
 * setContent.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.film.Toon;
import com.elvovex.lib.ui.buttons.Action;

/**
 * Action to clear content. 
 */
class ClearContentAction implements Action {

	private final RemovableContentView owner;
	
	ClearContentAction(RemovableContentView owner) {
		this.owner = owner;
	}
	
    @Override
    public void run() {
    	owner.setContent((Toon) null);
    }

}
