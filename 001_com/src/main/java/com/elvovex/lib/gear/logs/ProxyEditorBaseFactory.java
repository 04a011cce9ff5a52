/*
 * Key for the proxy editor view; each createFactory call returns a new ProxyEditorFactory bound to
 * this key.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class ProxyEditorBaseFactory extends ViewKey {

  public ProxyEditorFactoryBase create() {
    return new ProxyEditorFactory(this);
  }

  @Override
  public ViewFactory createFactory() {
    return create();
  }

}
