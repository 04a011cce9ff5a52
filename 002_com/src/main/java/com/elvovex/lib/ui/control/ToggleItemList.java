/*
 * The list container that actually holds a ToggleGroup's items. It keeps a back-reference to the
 * group, takes its root and its list style from that group, and numbers each item's position by
 * its place in the list.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.core.gui.skin.style.widget.button.ToggleListStyle;
import com.elvovex.lib.core.gui.widget.component.ComponentRoot;
import com.elvovex.lib.core.gui.widget.component.Element;
import com.elvovex.lib.core.gui.widget.component.container.list.ListContainer;

public final class ToggleItemList extends ListContainer {
	
	ToggleGroup owner;

	ToggleItemList(ToggleListStyle items, ToggleGroup owner, int capacity) {
		super(items, items.getLayout(), capacity);
		this.owner = owner;
	}

	@Override
	public ComponentRoot getRoot() {
		// The root is resolved through the owning group.
		return owner.getRoot();
	}

	@Override
	public void applySkin(ElementVisitor visitor) {
		// The style is re-read from the group, so reskinning follows the group's current list
		// style.
		super.applySkin(visitor, owner.getGroupModel().getListStyle());
	}

	@Override
	public int indexOf(Element element) {
		return super.indexOf(element);
	}
	
	// 0 = first item, 1 = middle item, 2 = last item
	final void updatePositions() {
		// One item gets position 0; two items get 0 and 2; three items get 0, 1 and 2.
		for (int i = 0; i < getChildCount(); i++) {
			ToggleItem item = (ToggleItem)getChild(i);
			if (i == 0) {
				item.position = 0;
			} else if (i < getChildCount() - 1) {
				item.position = 1;
			} else {
				item.position = 2;
			}
		}
	}
}
