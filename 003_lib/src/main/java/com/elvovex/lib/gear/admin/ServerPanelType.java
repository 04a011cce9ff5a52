/*
 * View key whose factory is a ServerPanelFactory that keeps a reference to this key.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ServerPanelType extends ViewKey {

public ServerPanelFactoryBase create() {
return new ServerPanelFactory(this);
}

@Override
public ViewFactory createFactory() {
return create();
}

}
