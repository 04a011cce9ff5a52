/*
 * View key stored in AbstractProfileEditor.FACTORY. createFactory returns a new
 * DefaultProfileEditorProvider holding this key.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class ProfileEditorFactory2 extends ViewKey {

  public ProfileEditorProvider create() {
    return new DefaultProfileEditorProvider(this);
  }
  
  @Override
  public ViewFactory createFactory() {
    return create();
  }

}
