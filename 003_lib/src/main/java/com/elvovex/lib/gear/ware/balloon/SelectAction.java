/*
 * Selection listener that turns the chosen dropdown item into a BlendMode and writes its bits into
 * every element's flags under mask 192.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.movie.BlendMode;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.ware.action.SetFrameFlags;

class SelectAction implements SelectionListener {

	final CropTool owner;
	final Dropdown dropdown;
	
	SelectAction(CropTool owner, Dropdown dropdown) {
		this.owner = owner;
		this.dropdown = dropdown;
	}

	@Override
	public void onSelect() {
		// get and set attribute
		int selectedIndex = dropdown.getSelectedIndex();
		BlendMode selectedValue = BlendMode.getConstants()[selectedIndex];
		int bits = Placement.toBits(selectedValue);
		// 192 is 0xC0, so only bits 6 and 7 of the flags change; the item index must line up with
		// the getConstants order.
		int mask = 192;
		SetFrameFlags.create(owner.handler, bits, mask, owner.handler.getElements());
	}

}
