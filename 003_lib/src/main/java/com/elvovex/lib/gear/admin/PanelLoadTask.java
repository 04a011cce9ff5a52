/*
 * Edit listener for one server panel row. It keeps the panel, controller and column so the editor,
 * opened on the row's record, can update or remove that row.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.layout.WeightedLinearLayout;

class PanelLoadTask implements EditorListener
{

final ServerPanel panel;
final RecordController controller;
final WeightedLinearLayout layout;

PanelLoadTask(ServerPanel panel, RecordController controller, WeightedLinearLayout layout)
{
this.panel = panel;
this.controller = controller;
this.layout = layout;
}

@Override
public void onEdit() {
BanEditorHost.show(new PanelLoadCallback(this), panel.directory, controller.getRecord());
}

}
