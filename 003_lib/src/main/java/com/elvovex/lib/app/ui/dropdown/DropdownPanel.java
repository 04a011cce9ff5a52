/*
 * Scroll view over the dropdown item frame; when it loses focus, it clears its content's selection
 * after the normal focus change.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.core.spi.view.CellStyle;

public final class DropdownPanel extends ScrollView {

    DropdownPanel(CellStyle host, Component content) {
        super(host, content);
    }
    
    @Override
    public void setFocused(boolean focused) {
        super.setFocused(focused);
        if ( !focused ) this.getContent().clearSelection();
    }
    
}
