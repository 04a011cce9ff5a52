/*
 * Horizontal row of MenuItem3 children inside the pop-up pane, driven by an ItemGroup. setState
 * installs the group and puts every child back to NORM; each update trims or grows the child count
 * to the group's size, removing from the end, then points child i at group item i before the base
 * update. With no group all children are removed.
 */
package com.elvovex.lib.ui.buttons;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.layout2.LayoutItem;

/**
 * The row of menu items inside the pop-up.
 */
public final class ItemRow extends WeightedLinearLayout {
	
	final MenuPane2 owner;
	private ItemGroup state = null;
	
	ItemRow(LayoutItem model, MenuPane2 owner) {
		super(model, model.getPosition(), 32);
		this.owner = owner;
	}
	
	void setState(ItemGroup state) {
		this.state = state;
		
		// clear all press and rollover states (reset all states)
		for (int index=0, count=getChildCount(); index < count; index++) {
			getItem(index).state = ItemState2.NORM;
		}
	}
	
	@Override
	public void setLayer(Toolkit layer) {
		// The layer comes from the owning pop-up's left slot, not the given toolkit.
		setLayer(layer, owner.owner.getText().getLeft());
	}

	public MenuItem3 getItem(int index) {
		return (MenuItem3) super.getChild(index);
	}

	@Override
	public void update(Clock clock) {
		// update children
		// ... add/remove buttons
		if (state != null) {
			while (getChildCount() > state.size()) {
				removeChildAt(getChildCount() - 1);
			}
			while (getChildCount() < state.size()) {
				addChild(new MenuItem3(this));
			}
			
			// ... update buttons
			for (int i=0, count=state.size(); i < count; i++) {
				getItem(i).submenu = state.getItem(i);
			}
		}
		else {
			removeAllChildren();
		}
		
		// call super
		super.update(clock);
	}

	@Override
	public Component getChild(int index) {
		return getItem(index);
	}

}
