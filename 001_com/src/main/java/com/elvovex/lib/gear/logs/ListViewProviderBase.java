package com.elvovex.lib.gear.logs;

import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.gui.layout.view.ViewProvider;
import com.elvovex.lib.gui.widget.ListView;

/**
 * The kind is final so that every list provider maps back to the same factory.
 */
public abstract class ListViewProviderBase implements ViewProvider {

	@Override
	// implements
	public final ComponentKey getKind() {
        return ListView.FACTORY;
	}

}
