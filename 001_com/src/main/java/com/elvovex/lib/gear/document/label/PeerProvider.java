package com.elvovex.lib.gear.document.label;

import com.elvovex.lib.core.layout.peer.PeerBuilder;
import com.elvovex.lib.core.layout.peer.PeerFactory;

/**
 * Provides peers for labels.
 */
public abstract class PeerProvider implements PeerBuilder {

	@Override
	public final PeerFactory getFactory() {
		return LabelPeer.factory;
	}

}
