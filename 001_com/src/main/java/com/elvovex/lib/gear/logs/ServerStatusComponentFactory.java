/*
 * Key object for ServerStatusComponent; createFactory hands out a new ServerStatusComponentBinding
 * on each call.
 */
package com.elvovex.lib.gear.logs;
import com.elvovex.lib.ui.view.ViewFactory;

import com.elvovex.lib.ui.view.ViewKey;

final  class ServerStatusComponentFactory extends ViewKey {

    public ServerStatusComponentType createStatusFactory() {
        return new ServerStatusComponentBinding(this);
    }
    
    @Override
    public ViewFactory createFactory() {
        return createStatusFactory();
    }

}
