/*
 * Base for label peers: a view host whose subclasses show a title and a subtitle. The static
 * factory key is the one PeerProvider reports as its key.
 */
package com.elvovex.lib.gear.document.label;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * A peer for a label.
 */
public abstract class LabelPeer extends ViewHost {

	public static final ViewKey factory = new LabelPeerFactory();
	
	protected LabelPeer(ViewCache parent) {
		super(parent);
	}

	// sets title
	public abstract void setTitle(String title);

	// sets subtitle
	public abstract void setSubtitle(String text);
	
}
