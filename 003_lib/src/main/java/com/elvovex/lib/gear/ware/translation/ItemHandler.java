/*
 * Callback interface that takes a single TranslationEntry through accept.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.gear.ware.article.TranslationEntry;

public interface ItemHandler {

	public void accept(TranslationEntry entry);	
	
}
