package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.gui.view.View;
import com.elvovex.lib.core.gui.view.ViewContext;

/**
 * Provider creating ProfileEditor2 for a given context; the factory field is only stored.
 */
class DefaultProfileEditorProvider extends ProfileEditorProvider {

  final ProfileEditorFactory2 factory;
  
  DefaultProfileEditorProvider(ProfileEditorFactory2 factory) {
    this.factory = factory;
  }
  
  /**
   * Returns a new editor on each call; nothing is cached.
   */
  public AbstractProfileEditor create(ViewContext context) {
    return new ProfileEditor2(context);
  }

  @Override
  public View newView(ViewContext context) {
    return create(context);
  }

}
