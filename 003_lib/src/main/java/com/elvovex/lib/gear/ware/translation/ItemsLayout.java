package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.e.text.Justify;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.dialog.VerticalBox;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.ware.article.TranslationEntry;

/**
 * Vertical box that syncs the rows with the session on every update pass.
 */
class ItemsLayout extends VerticalBox {

	final ItemListView owner;
	
	ItemsLayout(final ItemListView owner, int margin) {
		super(margin);
		this.owner = owner;
	}

	@Override
	public void update(final Clock clock) {
		super.update(clock);
		
		if (owner.source != null) {
			// do we need to update?
			owner.source.refreshIfStale(false);
			// Trims trailing rows first so the refresh loop below never reads past the session's
			// entry count.
			long count = owner.source.getWareCount();
			while (owner.items.size() > count) {
				owner.items.removeAt(owner.items.size() - 1);
			    owner.itemList.removeItem(owner.itemList.getChildCount() - 1);
			}
			for (int i = 0; i < owner.items.size(); i++) {
				TranslationEntry entry = owner.source.getWareById(i);
				// A row is rewritten when its entry object was replaced, no filter pass has run,
				// or the entry's owner key is newer than the last pass.
				if (entry != owner.items.get(i) || owner.filterKey == null || owner.filterKey.isLessThan(entry.getOwner())) {
					// entry replaced or newer than the last filter pass: refresh text and state
					owner.items.set(i, entry);
					// The label is the first line of the entry text, cut with an ellipsis to 250
					// pixels.
					owner.itemList.replaceItemText(i, Justify.ellipsize(ViewFactory.getInstance().getNormalFont(), 
							StringUtil2.splitLines(entry.getText())[0], 250));
					owner.itemList.setItemState(i, 
							(entry.hasValue() || entry.hasPendVal()) ? Enablement.ENABLED : Enablement.ENABLED_HIGHLIGHTED); // highlight empty entry
				}
			}
			// Appends rows for new entries; these have not been filtered until the pass below.
			while (owner.items.size() < count) {
				int index = owner.items.size();
				TranslationEntry entry = owner.source.getWareById(index);
				owner.items.add(entry);
				owner.itemList.addItem(Justify.ellipsize(ViewFactory.getInstance().getNormalFont(), 
						StringUtil2.splitLines(entry.getText())[0], 250));
				owner.itemList.setItemState(index, 
						(entry.hasValue() || entry.hasPendVal()) ? Enablement.ENABLED : Enablement.ENABLED_HIGHLIGHTED); // highlight empty entry
			}
			// determine the highest key among the entries
			Key2 maxKey = null;
			for (int i = 0; i < count; i++) {
				Key2 key = owner.source.getWareById(i).getOwner();
				if (maxKey == null) {
					maxKey = key;
				} else if (maxKey.isLessThan(key)) {
					maxKey = key;
				}
			}
			if (maxKey == null) {
				// empty case
				maxKey = Key2.ZERO;
			}
			// re-apply the filter once newer entries are present
			if (maxKey.isGreaterThan(owner.filterKey)) {
				owner.filterKey = maxKey;
				owner.applyFilter();
			}
		}
	}
	
}
