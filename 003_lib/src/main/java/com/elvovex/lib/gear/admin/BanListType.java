/*
 * View key whose factory is a BanListFactory holding a reference back to this key.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class BanListType extends ViewKey {

public BanListFactoryBase create() {
return new BanListFactory(this);
}

@Override
public ViewFactory createFactory() {
return create();
}

}
