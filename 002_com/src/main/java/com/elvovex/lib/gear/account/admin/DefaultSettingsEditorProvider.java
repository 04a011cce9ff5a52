package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.profile.view.ProfileFormPanel;
import com.elvovex.lib.gear.profile.view.LoadingView;
import com.elvovex.lib.core.gui.view.View;
import com.elvovex.lib.core.gui.view.ViewContext;

/**
 * Provider creating ProfileFormPanel for a given context; the factory field is only stored.
 */
class DefaultSettingsEditorProvider extends SettingsEditorBinding {

  final AbstractSettingsEditorFactory factory;
  
  DefaultSettingsEditorProvider(AbstractSettingsEditorFactory factory) {
    this.factory = factory;
  }
  
  /**
   * Returns a new editor on each call.
   */
  public LoadingView create(ViewContext context) {
    return new ProfileFormPanel(context);
  }

  @Override
  public View newView(ViewContext context) {
    return create(context);
  }

}
