/*
 * Opens a new ban editor for the panel's stored session; a saved entry comes back through
 * BanListLoadListener.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.clipboard.Action3;

class BanListAddListener implements Action3
{

final BanListPanel panel;

BanListAddListener(BanListPanel panel)
{
this.panel = panel;
}

@Override
public void perform() {
BanEditorHost.showNew(new BanListLoadListener(this), panel.directory);
}

}
