package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gui.layout.view.ViewKind;
import com.elvovex.lib.gui.layout.view.ViewProvider;

/**
 * The kind is final so that every list provider maps back to the same factory.
 */
public abstract class ListViewProviderBase implements ViewProvider {

	@Override
	// implements
	public final ViewKind getKind() {
        return ListView.FACTORY;
	}

}
