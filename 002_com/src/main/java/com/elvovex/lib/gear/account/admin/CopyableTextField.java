package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.base.ui.skin.theme.font.style.TextStyle;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.base.ui.widget.core.menu.PopupMenu;
import com.elvovex.lib.boot.host.input.pointer.Pointer;

/**
 * Username field that opens the copy popup on right-click within its own bounds.
 */
class CopyableTextField extends TextFieldBase {
	
	final ProfilePage owner;
	final PopupMenu menu; 
	
	CopyableTextField(ProfilePage component, TextStyle textfieldModel, PopupMenu menu) {
		super(textfieldModel);
		this.owner = component;
		this.menu = menu;
	}

	/**
	 * Bounds are checked in local coordinates: 0..width-1 and 0..height-1.
	 */
	@Override
	public boolean contains(int x, int y) {
		// check with our size
		return (x >= 0  &&  x < getWidth()  &&  y >= 0  &&  y < getHeight());
	}

	/**
	 * Right-clicks outside the field return false so other elements can handle them.
	 */
	@Override
	public boolean handleClick(boolean doubleClick, boolean rightClick,
			int x, int y) {
		// exit if out of the bounds of the component
		if (! contains(x, y)) return false;
		// check what click it is...
		if (rightClick) {
			// show popup menu
			owner.layout.showPopup(menu, owner.usernameField.getX() + x, owner.usernameField.getY() + y);
			return true;
		}
		// propagate
		return super.handleClick(doubleClick, rightClick, x, y);
	}

	/**
	 * Pointer events outside the field are not consumed.
	 */
	@Override
	public boolean handlePointer(int type, boolean first,
			float time, int x, int y,
			Pointer context) {
		// exit if out of the bounds of the component
		if (contains(x, y)) {
			// propagate
			return super.handlePointer(type, first, time, x, y, context);
		} else {
			return false;
		}
	}

}
