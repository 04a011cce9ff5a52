/*
 * View key for peer views. Each request for a factory returns a new PeerViewCreator that is bound
 * to this key instance.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/** Factory to create PeerView implementations. */
class PeerViewFactory extends ViewKey {

    public PeerViewFactoryBase createPeerView() {
        return new PeerViewCreator(this);
    }

    @Override
    public ViewFactory createFactory() {
        return createPeerView();
    }
}
