package com.elvovex.lib.core.spi.view;

import com.elvovex.lib.app.ui.dropdown.ButtonState4;
import com.elvovex.lib.ui.toolkit.IndexedModel;

public interface TextBox extends IndexedModel {
	
	public void reset();
	
	/**
	 * Reading text requires both caret and selection positions, in that order.
	 */
	public String getText(int caretPos, int selectPos);
	
	/**
	 * Setting text also takes a ButtonState4 passed alongside the string.
	 */
	public void setText(String text, ButtonState4 state);
	
	/**
	 * Offers both clear and reset, declared as separate operations.
	 */
	public void clear();

}
