/*
 * Creates a new AwardEditor for the given view cache on each create call, and holds the key that
 * produced this factory.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class AwardEditorTypeImpl extends AwardEditorTypeBase {

  final AwardEditorType type;
  
  AwardEditorTypeImpl(AwardEditorType type) {
    super();
    this.type = type;
  }
  
  public AwardEditorBase createEditor(ViewCache cache) {
    return new AwardEditor(cache);
  }

  @Override
  public ViewHandle create(ViewCache cache) {
    return createEditor(cache);
  }
  
}
