/*
 * Factory whose key, fixed by SettingsEditorBinding, is LoadingView.FACTORY.
 * AbstractSettingsEditorFactory hands it out, so looking up AbstractSettingsEditor.FACTORY ends
 * here.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.profile.view.ProfileFormPanel;
import com.elvovex.lib.gear.profile.view.LoadingView;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Provider creating ProfileFormPanel for a given context; the factory field is only stored.
 */
class DefaultSettingsEditorProvider extends SettingsEditorBinding {

  final AbstractSettingsEditorFactory factory;
  
  DefaultSettingsEditorProvider(AbstractSettingsEditorFactory factory) {
    this.factory = factory;
  }
  
  /**
   * Each call returns a new ProfileFormPanel, which create passes on as a plain ViewHandle.
   */
  public LoadingView createView(ViewCache context) {
    return new ProfileFormPanel(context);
  }

  @Override
  public ViewHandle create(ViewCache context) {
    return createView(context);
  }

}
