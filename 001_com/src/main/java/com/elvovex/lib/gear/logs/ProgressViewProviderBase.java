package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gui.layout.view.ViewKind;
import com.elvovex.lib.gui.layout.view.ViewProvider;

/**
 * The kind is final so that every progress provider maps back to the same factory.
 */
public abstract class ProgressViewProviderBase implements ViewProvider {

	@Override
	// implements
	public final ViewKind getKind() {
        return ProgressView.FACTORY;
	}

}
