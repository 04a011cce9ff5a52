package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.app.ui.dropdown.LinkState;
import com.elvovex.lib.ui.toolkit.IndexedModel;

public interface TextBox extends IndexedModel {
	
	public void reset();
	
	/**
	 * Reading text requires both caret and selection positions, in that order.
	 */
	public String getText(int caretPos, int selectPos);
	
	/**
	 * Setting text also takes a LinkState passed alongside the string.
	 */
	public void setText(String text, LinkState state);
	
	/**
	 * Offers both clear and reset, declared as separate operations.
	 */
	public void clear();

}
