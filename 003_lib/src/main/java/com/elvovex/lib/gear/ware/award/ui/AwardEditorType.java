/*
 * Key for the award editor view; its factory is an AwardEditorTypeImpl bound to this key.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class AwardEditorType extends ViewKey {

  public AwardEditorTypeBase createType() {
    return new AwardEditorTypeImpl(this);
  }
  
  @Override
  public ViewFactory createFactory() {
    return createType();
  }
  
}
