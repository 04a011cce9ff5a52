/*
 * Ties every award editor factory to AwardEditorBase.FACTORY; getKey is final, so subclasses keep
 * that key.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AwardEditorTypeBase implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    return AwardEditorBase.FACTORY;
  }
  
}
