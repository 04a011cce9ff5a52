/*
 * Accepts a link only when its text starts with one of the owner's prefixes, checked in list
 * order; an empty prefix list rejects every link.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.app.ui.dropdown.Button;
import com.elvovex.lib.core.text.link.LinkFilter;

/**
 * The hyperlink button prefix filter, only accepting certain prefixes.
 * 
 */
class PrefixFilter implements LinkFilter {

	final Button owner;
	
	PrefixFilter(Button owner) {
		this.owner = owner;
	}
	
	@Override
	public boolean accept(String text) {
		for (int i=0; i<this.owner.prefixes.size(); i++) {
			if (text.startsWith((String)this.owner.prefixes.get(i))) return true;
		}
		return false;		
	}

}
