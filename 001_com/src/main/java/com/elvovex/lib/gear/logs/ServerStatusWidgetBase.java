package com.elvovex.lib.gear.logs;

import com.elvovex.lib.kit.layout.view.ControlSkin;
import com.elvovex.lib.kit.layout.view.SkinType;
import com.elvovex.lib.kit.layout.view.Style;

/**
 * Abstract skin base for ServerStatusView, registered through a static factory.
 */
public abstract class ServerStatusWidgetBase extends ControlSkin {

    public static final SkinType factory = new ServerStatusWidgetFactory();
    
    protected ServerStatusWidgetBase(Style parent) {
        super(parent);
    }
    
}
