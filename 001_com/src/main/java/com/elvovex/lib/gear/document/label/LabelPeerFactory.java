package com.elvovex.lib.gear.document.label;

import com.elvovex.lib.core.layout.peer.PeerBuilder;
import com.elvovex.lib.core.layout.peer.PeerFactory;

final class LabelPeerFactory extends PeerFactory {

	@Override
	public PeerBuilder newProvider() {
		return createProvider();
	}

	public PeerProvider createProvider() {
		return new DefaultPeerProvider(this);
	}

}
