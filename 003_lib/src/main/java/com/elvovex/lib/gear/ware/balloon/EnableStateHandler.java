/*
 * On each update this toggle mirrors the owner's generalCheck: checked means enabled, unchecked
 * means disabled with its own check cleared. Both changes happen before the default update runs,
 * so that update works with the new state.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.app.ui.toolkit.spi.view.ToggleView;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class EnableStateHandler extends Toggle {
  
  final OptimizeWare owner;
  
  EnableStateHandler(OptimizeWare owner, ToggleView dump) {
    super(dump);
    this.owner = owner;
  }
  
  @Override
  public void update(Clock clock) {
    if (owner.generalCheck.isChecked()) {
      propagateState(Enablement.ENABLED);
    }
    else {
      propagateState(Enablement.DISABLED);
      setChecked(false);
    }
    
    // do default behavior
    super.update(clock);
  }
  
}
