package com.elvovex.lib.gear.document.label;

import com.elvovex.lib.core.layout.peer.Peer;
import com.elvovex.lib.core.layout.peer.PeerContext;

class DefaultPeerProvider extends PeerProvider {

	final LabelPeerFactory factory;
	
	DefaultPeerProvider(LabelPeerFactory factory) {
		this.factory = factory;
	}

	@Override
	public Peer newPeer(PeerContext parent) {
		return createPeer(parent);
	}
	
	/**
	 * The parent context is ignored and the default context with no icon holder is used.
	 */
	public LabelPeer createPeer(PeerContext parent) {
		// create peer to display the label
		return new DefaultLabelPeer(null);
	}

}
