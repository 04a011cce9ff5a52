package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.dialog.UiFactory;

/**
 * Menu handle that opens a terminal window bound to the owner's data service.
 */
class OpenEventsAction extends HandleAdapter {

    OpenEventsAction(final GuidePanel owner) {
        this.owner = owner;
    }

    @Override
    public void start() {
    	final TerminalFrameBase frameBase = (TerminalFrameBase) owner.resolve(TerminalFrameBase.FACTORY);
    	// Assumes owner.directory is non-null. A null directory throws here when the handle
    	// starts.
    	final TerminalWindow window = new TerminalWindow(frameBase, owner.directory.getManager().getStore());
    	UiFactory.getCurrent().draw(window);
    }

    final GuidePanel owner;

}
