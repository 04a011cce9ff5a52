/*
 * Callback that ItemListView invokes with the entry the user selected.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.gear.ware.article.TranslationEntry;

public interface ItemSelectListener {

	public void onItemSelected(TranslationEntry entry);
	
}
