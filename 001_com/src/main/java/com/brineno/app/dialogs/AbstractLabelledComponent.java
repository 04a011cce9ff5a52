package com.brineno.app.dialogs;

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

}
