/*
 * Base for factories keyed to AbstractProfileEditor.FACTORY. The key is fixed by a final getKey.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ProfileEditorProvider implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return AbstractProfileEditor.FACTORY;
  }
  
}
