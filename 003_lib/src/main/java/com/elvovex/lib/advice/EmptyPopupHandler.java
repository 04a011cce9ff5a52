package com.elvovex.lib.advice;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.ui.dropdown.ListFrame;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.core.spi.view.PopupModel;

/**
 * A popup model with no entries: every count and every value is 0, and the setters and actions do
 * nothing. Only the orientation is real, and it is taken from the owner.
 */
class EmptyPopupHandler implements PopupModel<ListFrame> {

	final IconTextView owner;
	
	public EmptyPopupHandler(IconTextView owner) {
		this.owner = owner;
	}
	
	@Override
	public void setParams(ListFrame params) {
	}

	@Override
	public Orientation getOrientation() {
		// The orientation is read from the owner on every call, so it follows any change to
		// owner.theme.
		return owner.theme;
	}
	
	@Override
	public final int getCount() {
		return 0;
	}

	@Override
	public final int getValueAt(int index) {
		return 0;
	}
	
	@Override
	public final int getSelectionCount() {
		return 0;
	}

	@Override
	public final int getSelectionAt(int index) {
		return 0;
	}

	@Override
	public void onItemAction(Renderer renderer) {
	}

	@Override
	public void setHighlight(Renderer renderer) {
	}

}
