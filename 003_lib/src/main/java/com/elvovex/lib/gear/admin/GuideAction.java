/*
 * Opens the admin guide window when the Guide handle is started.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class GuideAction extends HandleAdapter
{

final GuidePanel panel;

GuideAction(GuidePanel panel)
{
this.panel = panel;
}

@Override
public void start() {
AdminGuideWindow.openAdminGuide();
}

}
