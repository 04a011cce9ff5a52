/*
 * Dither checkbox that is enabled only while the colour-reduction toggle is checked. This matches
 * OptimizeTask, which reads ditherCheck only inside its colour-reduction step.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.app.ui.toolkit.spi.view.ToggleView;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.ui.styles.Enablement;

class DitherCheck extends Toggle {

  /**
   * Constructor
   */
  DitherCheck(OptimizeWare owner, ToggleView toolkit) {
    super(toolkit);
    this.owner = owner;
  }
  
  final OptimizeWare owner;
  
  @Override
  public void update(Clock clock) {
    propagateState(owner.colorsCheck.isChecked() ? Enablement.ENABLED : Enablement.DISABLED);

    super.update(clock);
  }

}
