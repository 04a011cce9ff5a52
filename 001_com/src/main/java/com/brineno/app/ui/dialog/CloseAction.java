/*
 * Runs when the close control of the governing window fires: it shows a tutorial mission, then
 * hands off to the EnhanceListener that was given to the GovernPanel constructor.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.rules.service.TutorialMissions;
import com.elvovex.lib.ui.buttons.ActionListener2;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class CloseAction implements ActionListener2 {

    final EnhanceListener menu;
    final GovernPanel panel;
    
    CloseAction(GovernPanel panel, EnhanceListener menu) {
        this.panel = panel;
        this.menu = menu;
    }
    
	@Override
	public void onAction() {
        Tutorials.show(TutorialMissions.cityDecreeAction);
		menu.perform();
	}
}
