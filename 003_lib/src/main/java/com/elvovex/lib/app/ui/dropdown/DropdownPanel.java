package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.app.ui.toolkit.spi.view.ScrollPanelView;

/**
 * Scroll view for the item list.
 */
public final class DropdownPanel extends ScrollView {

    DropdownPanel(ScrollPanelView host, Component content) {
        super(host, content);
    }
    
    @Override
    public void setFocused(boolean focused) {
        super.setFocused(focused);
        // When focus is lost the scrolled content is reset.
        if ( !focused ) this.getContent().reset();
    }
    
}
