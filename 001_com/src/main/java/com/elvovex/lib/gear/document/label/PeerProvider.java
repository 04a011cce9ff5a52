/*
 * Base view factory for label peers; getKey is final and always returns LabelPeer.factory.
 */
package com.elvovex.lib.gear.document.label;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Provides peers for labels.
 */
public abstract class PeerProvider implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return LabelPeer.factory;
	}

}
