/*
 * Base for factories keyed to ProfileEditorController.FACTORY. Because getKey is final, no
 * subclass can register under a different key.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ProfileEditorBinding implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return ProfileEditorController.FACTORY;
  }
  
}
