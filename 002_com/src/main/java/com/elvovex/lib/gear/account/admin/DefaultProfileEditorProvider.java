/*
 * View factory keyed, through ProfileEditorProvider, to AbstractProfileEditor.FACTORY. Each create
 * call builds a new ProfileEditor2 for the given context.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class DefaultProfileEditorProvider extends ProfileEditorProvider {

  final ProfileEditorFactory2 factory;
  
  DefaultProfileEditorProvider(ProfileEditorFactory2 factory) {
    this.factory = factory;
  }
  
  public AbstractProfileEditor createView(ViewCache context) {
    return new ProfileEditor2(context);
  }

  @Override
  public ViewHandle create(ViewCache context) {
    return createView(context);
  }

}
