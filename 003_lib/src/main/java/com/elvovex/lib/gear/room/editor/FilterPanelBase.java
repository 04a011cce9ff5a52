/*
 * Abstract view base whose FACTORY key is a RealmSelectorFactory. Subclasses such as
 * GameFilterPanel supply the content view.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class FilterPanelBase extends ViewHost {

	public static final ViewKey FACTORY = new RealmSelectorFactory();

	protected FilterPanelBase(ViewCache cache) {
		super(cache);
	}
	
}
