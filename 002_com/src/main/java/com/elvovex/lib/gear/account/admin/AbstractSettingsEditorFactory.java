/*
 * View key stored in AbstractSettingsEditor.FACTORY. createFactory returns what create builds: a
 * new DefaultSettingsEditorProvider holding this key.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class AbstractSettingsEditorFactory extends ViewKey {

  public SettingsEditorBinding create() {
    return new DefaultSettingsEditorProvider(this);
  }
  
  @Override
  public ViewFactory createFactory() {
    return create();
  }

}
