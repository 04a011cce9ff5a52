/*
 * Factory under the server panel key; each create call returns a new ServerPanel.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ServerPanelFactory extends ServerPanelFactoryBase {

final ServerPanelType type;

ServerPanelFactory(ServerPanelType type)
{
super();
this.type = type;
}

public ServerPanelBase createPanel(ViewCache parent) {
// The parent argument is not passed on; the panel is built on its default environment.
return new ServerPanel();
}

@Override
public ViewHandle create(ViewCache parent) {
return createPanel(parent);
}

}
