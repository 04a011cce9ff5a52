/*
 * Abstract view host for the translation item list: subclasses take a session source and a
 * selection listener, and the static FACTORY key yields a provider that builds ItemListView.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.fetch.session.WareSession;

public abstract class ItemViewBase extends ViewHost {

	public static final ViewKey FACTORY = new ItemViewFactory();

	protected ItemViewBase(ViewCache cache) {
		super(cache);
	}

	public abstract void setSelectListener(final ItemSelectListener listener);
	public abstract void setSource(final WareSession source);

}
