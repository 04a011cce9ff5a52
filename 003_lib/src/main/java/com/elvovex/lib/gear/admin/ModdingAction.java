/*
 * Opens the map window in modded mode with the normal bundle filter for the guide panel's current
 * session; the chosen bundle goes to ModdingCallback.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.bundle.action.BundleFilter;
import com.elvovex.lib.gear.ware.bundle.action.MapMode;
import com.elvovex.lib.gear.ware.bundle.action.MapWindow;

class ModdingAction extends HandleAdapter
{

final GuidePanel panel;

ModdingAction(GuidePanel panel)
{
this.panel = panel;
}

@Override
public void start() {
MapWindow.show(new ModdingCallback(this), panel.directory, MapMode.MODDED, BundleFilter.NORMAL);
}

}
