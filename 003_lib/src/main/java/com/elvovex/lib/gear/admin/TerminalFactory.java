/*
 * Factory under the terminal key; each create call returns a new TerminalPanel.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class TerminalFactory extends TerminalFactoryBase {
    
    final TerminalType type;

    TerminalFactory(TerminalType type) {
        super();
        this.type = type;
    }

    public TerminalBase createPanel(ViewCache parent) {
        // Built with its no-argument constructor, so the parent cache is not used.
        return new TerminalPanel();
    }

    @Override
    public ViewHandle create(ViewCache parent) {
        return createPanel(parent);
    }
    
}
