/*
 * Change listener on the item list that passes the entry at the selected row to the owner's select
 * listener.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.app.ui.dropdown.ChangeListener;
import com.elvovex.lib.gear.ware.article.TranslationEntry;

class ItemClickHandler implements ChangeListener {

	final ItemListView owner;
	
	ItemClickHandler(final ItemListView owner) {
		this.owner = owner;
	}

	@Override
	public void changed() {
		int index = owner.itemList.getSelectedIndex();
		// A negative index means no row is selected, so no callback happens.
		if (index >= 0) {
			owner.selectListener.onItemSelected((TranslationEntry)owner.items.get(index));			
		}
	}
	
}
