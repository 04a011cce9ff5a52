/*
 * View key whose factory is a TerminalFactory that keeps a reference to this key.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class TerminalType extends ViewKey {

public TerminalFactoryBase create() {
return new TerminalFactory(this);
}

@Override
public ViewFactory createFactory() {
return create();
}

}
