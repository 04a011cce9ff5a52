package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.locale.Locale;

/**
 * Dropdown of the user's locales, kept in the same order as owner.user so a dropdown index maps
 * straight to owner.user.get(index).
 */
class LanguageList extends com.elvovex.lib.app.ui.dropdown.Dropdown {
	
	/**
	 * Locales shown in the dropdown, parallel to its entries: items.get(i) is the locale behind
	 * entry i.
	 */
	private com.elvovex.lib.collection.ObjectList items = new com.elvovex.lib.collection.ObjectList(128);

	
	final TranslationPage owner;

	
	LanguageList(TranslationPage owner, com.elvovex.lib.core.spi.view.Navigator navigator, CharSequence text) {
		super(navigator, text);
		this.owner = owner;
	}

	
	@Override
	public void update(com.elvovex.lib.boot.graphics.bitmap.render.Clock clock) {
		super.update(clock);
		
		// Rebuilds only when the user's list reports a change; the flag is cleared first so the
		// check runs once per change.
		if (owner.user != null && owner.user.isModified()) {
			// clear the modified flag
			owner.user.setModified(false);
			
			// trigger list updates
			boolean different;
			// A rebuild is needed only if the size or any locale at the same position differs;
			// reordering counts as different.
			if (items.size() != owner.user.size()) {
				different = true;
			} else {
				different = false;
				for(int i = 0; i < items.size(); i++) {
					if (!((Locale)items.get(i)).equals(owner.user.getItemAt(i).getLabel())) {
						different = true;
						break;
					}
				}
			}
			
			if (different) {
				Locale selected;
				// Remembered before clearing so the same locale can be reselected wherever it now
				// sits.
				if (this.getSelectedIndex() >= 0) {
					selected = (Locale)items.get(this.getSelectedIndex());
				} else {
					selected = null;
				}
				
				// Both lists are cleared together to keep items and dropdown entries
				// index-aligned.
				items.clear();
				this.clear();
						
				for(int i = 0; i < owner.user.size(); i++) {
					Locale locale = owner.user.getItemAt(i).getLabel();
					items.add(locale);
					this.add(locale.getNativeName());
					
					if (selected != null && selected.equals(locale)) {
						this.setSelectedIndex(i);
					}
				}
				
				// nothing selected anymore?
				if (this.getSelectedIndex() < 0) {
					// notify the selection listener
					this.getListener().onSelect();
				}
			}
		}
	}
	
}
