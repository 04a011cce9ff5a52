/*
 * View factory registered under PeerView.FACTORY through its base class. Each create call builds a
 * new ChatTabPanel on the given cache, with a null second argument, and returns it as a PeerView.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class PeerViewCreator extends PeerViewFactoryBase {

    final PeerViewFactory factory;

    PeerViewCreator(PeerViewFactory factory) {
        this.factory = factory;
    }

    public PeerView newPeerView(ViewCache cache) {
        return new ChatTabPanel(cache, null);
    }

    @Override
    public ViewHandle create(ViewCache cache) {
        return newPeerView(cache);
    }

}
