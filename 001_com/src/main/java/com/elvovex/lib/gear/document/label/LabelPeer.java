package com.elvovex.lib.gear.document.label;

import com.elvovex.lib.core.layout.peer.ComponentPeer;
import com.elvovex.lib.core.layout.peer.PeerContext;
import com.elvovex.lib.core.layout.peer.PeerFactory;

/**
 * A peer for a label.
 */
public abstract class LabelPeer extends ComponentPeer {

	public static final PeerFactory factory = new LabelPeerFactory();
	
	protected LabelPeer(PeerContext parent) {
		super(parent);
	}

	// sets title
	public abstract void setTitle(String title);

	// sets subtitle
	public abstract void setSubtitle(String text);
	
}
