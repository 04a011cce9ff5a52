package com.brineno.app.dialogs;

import com.elvovex.lib.app.gui.widget.panel.LabelledComponent;

/**
 * A component or a group of components with a label. 
 */
public abstract class AbstractLabelledComponent extends LabelledComponent {

    // constructor
    
    protected AbstractLabelledComponent(CharSequence label){
        super(label);
    }

}
