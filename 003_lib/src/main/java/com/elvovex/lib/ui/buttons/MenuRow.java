/*
 * WeightedLinearLayout sized from a FrameItem and a text size, owned by a SubMenu. setLayer binds
 * it to the menu of the frame reached through owner.owner.getMenuFrame(). indexOf and insertChild
 * only delegate to the superclass.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.layout2.FrameItem;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

public final class MenuRow extends WeightedLinearLayout {
	
	final SubMenu owner;
	
	MenuRow(FrameItem s1, SubMenu menu, int textSize) {
		super(s1, s1.getSize(), textSize);
		owner = menu;
	}
	
	@Override
	public void setLayer(Toolkit kit) {
		setLayer(kit, owner.owner.getMenuFrame().getMenu());
	}
	
	@Override
	public int indexOf(Component w) {
		return super.indexOf(w);
	}

	@Override
	public void insertChild(int index, Component child) {
		super.insertChild(index, child);
	}

}
