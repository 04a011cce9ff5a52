package com.brineno.app.dialogs;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * A component or a group of components with a label. 
 */
public abstract class AbstractLabelledComponent extends Button {

    // constructor
    
    protected AbstractLabelledComponent(CharSequence label){
        super(ToolkitHolder.getInstance().getLayoutMetrics(), label);
    }

    /**
     * Shows the component as the labelled content (the frame's label); the frame itself, its
     * header and item list, stays.
     */
    @Override
    public void setContent(Component content) {
        setLabel(content);
    }

}
