/*
 * Help button handler: it first runs Tutorials.show for the bar's screen id, then draws the resume
 * popup on the current UI; the same popup instance is drawn on each press.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.panel.ResumeView;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class ShowPopupAction extends HandleAdapter {

    final ResumeView popup;
    final ButtonBar bar;

    ShowPopupAction(ButtonBar bar, ResumeView popup) {
        super();
        this.bar = bar;
        this.popup = popup;
    }

    @Override
    public void start() {
        Tutorials.show(bar.screen);
        UiFactory.getCurrent().draw(popup);

    }
}
