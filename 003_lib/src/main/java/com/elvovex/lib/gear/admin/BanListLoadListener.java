/*
 * Feeds an entry chosen in the ban editor into the ban list's record controller; a removal is
 * ignored here.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.gear.account.AccessRule;

class BanListLoadListener implements RecordActionListener
{

final BanListAddListener addListener;

BanListLoadListener(BanListAddListener addListener)
{
this.addListener = addListener;
}

@Override
public void onSelect(AccessRule settings) {
addListener.panel.banListLoader.setRecord(settings);
}

@Override
public void onRemove(AccessRule settings) {
}
}
