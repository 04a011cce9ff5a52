/*
 * Key for the rating editor view; createFactory returns the WareFactory that createType builds for
 * this key.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class AwardRatingEditorType extends ViewKey {

  public AbstractWareType createType() {
    return new WareFactory(this);
  }
  
  @Override
  public ViewFactory createFactory() {
    return createType();
  }
  
}
