/*
 * Editor result for one server panel row: a selected record replaces the row's record, and a
 * removal takes the row's column out of the panel.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.gear.account.AccessRule;

class PanelLoadCallback implements RecordActionListener
{

final PanelLoadTask task;

PanelLoadCallback(PanelLoadTask task)
{
this.task = task;
}

@Override
public void onSelect(AccessRule record) {
task.controller.setRecord(record);
}

@Override
public void onRemove(AccessRule record) {
task.panel.content.removeChild(task.layout);
}

}
