/*
 * View key for label peers whose factory is a DefaultPeerProvider bound back to this key.
 */
package com.elvovex.lib.gear.document.label;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class LabelPeerFactory extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}

	public PeerProvider createProvider() {
		return new DefaultPeerProvider(this);
	}

}
