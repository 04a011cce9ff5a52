/*
 * Base for factories whose key is fixed, and cannot be overridden, to
 * ServerStatusComponent.factory.
 */
package com.elvovex.lib.gear.logs;
import com.elvovex.lib.ui.view.ViewFactory;

import com.elvovex.lib.ui.view.ViewKey;

public abstract class ServerStatusComponentType implements ViewFactory {
    
    @Override
    public final ViewKey getKey() {
        return ServerStatusComponent.factory;
    }    

    
}
