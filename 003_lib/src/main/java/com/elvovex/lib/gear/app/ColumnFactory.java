/*
 * Each create call returns a new WarePanel over the given view cache.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.product.editor.QuadIcon;
import com.elvovex.lib.gear.ware.bundle.action.WarePanel;
import com.elvovex.lib.gear.ware.bundle.action.WarePanelFactory;

class ColumnFactory extends WarePanelFactory {

	final AppLoader host;
	final QuadIcon quadIcon;
	
	ColumnFactory(AppLoader host, QuadIcon quadIcon) {
		this.host = host;
		this.quadIcon = quadIcon;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		// Every WarePanel receives the same QuadIcon instance stored by the constructor; the field
		// is final, so it cannot be swapped afterwards.
		return new WarePanel(viewCache, quadIcon);
	}
	
}
