/*
 * Abstract host for the status widget, registered under the static key factory that the default
 * view registry resolves.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;

public abstract class ServerStatusWidgetBase extends ViewHost {

    public static final ViewKey factory = new ServerStatusWidgetFactory();
    
    protected ServerStatusWidgetBase(ViewCache parent) {
        super(parent);
    }
    
}
