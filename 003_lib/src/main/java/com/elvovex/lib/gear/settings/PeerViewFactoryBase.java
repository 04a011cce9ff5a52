/*
 * Base for peer view factories whose key is fixed to PeerView.FACTORY by a final override.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/** Factory to create PeerView implementations. */
public abstract class PeerViewFactoryBase implements ViewFactory {

    @Override
    public final ViewKey getKey() {
        return PeerView.FACTORY;
    }

}
