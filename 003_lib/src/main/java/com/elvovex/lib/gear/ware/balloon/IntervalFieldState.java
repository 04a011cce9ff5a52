/*
 * Dropdown whose enablement tracks the owner's colorsCheck: each update enables it when that box
 * is checked and disables it otherwise, before running the default update. Unlike the toggles, its
 * selection is left unchanged when disabled.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.core.spi.view.Navigator;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class IntervalFieldState extends Dropdown {
  
  final OptimizeWare owner;
  
  IntervalFieldState(OptimizeWare owner, Navigator find, int launch) {
    super(find, launch);
    this.owner = owner;
  }
  
  @Override
  public void update(Clock clock) {
    propagateState(owner.colorsCheck.isChecked() ? Enablement.ENABLED : Enablement.DISABLED);
    
    // do default behavior
    super.update(clock);
  }
  
}
