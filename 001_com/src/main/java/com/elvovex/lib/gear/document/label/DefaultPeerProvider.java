/*
 * Peer provider that answers create with a new DefaultLabelPeer; it keeps the factory that made
 * it.
 */
package com.elvovex.lib.gear.document.label;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class DefaultPeerProvider extends PeerProvider {

	final LabelPeerFactory factory;
	
	DefaultPeerProvider(LabelPeerFactory factory) {
		this.factory = factory;
	}

	@Override
	public ViewHandle create(ViewCache parent) {
		return createPeer(parent);
	}
	
	/**
	 * The parent is not used here: the single-argument constructor attaches the peer to
	 * Environment.DEFAULT and gives it no icon holder.
	 */
	public LabelPeer createPeer(ViewCache parent) {
		// create peer to display the label
		return new DefaultLabelPeer(null);
	}

}
