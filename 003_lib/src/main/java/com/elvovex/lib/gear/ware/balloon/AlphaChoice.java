/*
 * Alpha bit-depth dropdown that, on each update, enables itself only while the owner's alphaCheck
 * is checked and then lets the base dropdown update. OptimizeTask reads its selected index as the
 * bit count.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.core.spi.view.Navigator;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.ui.styles.Enablement;

class AlphaChoice extends Dropdown {

  /**
   * Constructor
   */
  AlphaChoice(OptimizeWare owner, Navigator toolkit, int length) {
    super(toolkit, length);
    this.owner = owner;
  }
  
  final OptimizeWare owner;
  
  @Override
  public void update(Clock clock) {
    // enable...
    propagateState(owner.alphaCheck.isChecked() ? Enablement.ENABLED : Enablement.DISABLED);
    
    super.update(clock);
  }

}
