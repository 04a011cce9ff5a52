/*
 * Option entry whose layer comes from its OptionMenu's detail. The Toolkit setLayer override
 * throws, and updateFrom ignores its toolkit argument and reads the detail from the parent again.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.toolkit.Toolkit;

public final class OptionItem extends Handle {

	OptionItem(OptionMenu parent, CharSequence label) {
		super(parent.getComponent().getDetail(), label);
	}
	
	@Override
	public void setLayer(Toolkit layer) {
		throw new RuntimeBootException("Should not be called.");
	}
	
	public void updateFrom(Toolkit layer, OptionMenu parent) {
		setLayer(parent.getComponent().getDetail());
	}
	
}
