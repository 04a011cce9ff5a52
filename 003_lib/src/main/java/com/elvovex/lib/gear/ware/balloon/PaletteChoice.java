/*
 * Palette-algorithm dropdown whose enablement is recomputed on each update from the
 * colour-reduction toggle and the selected colour entry, before the base dropdown updates.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.core.spi.view.Navigator;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.ui.styles.Enablement;

class PaletteChoice extends Dropdown {

  /**
   * Constructor
   */
  PaletteChoice(OptimizeWare owner, Navigator toolkit, int length) {
    super(toolkit, length);
    this.owner = owner;
  }
  
  final OptimizeWare owner;
  
  @Override
  public void update(Clock clock) {
    // enable only for color counts, i.e. past the 5 fixed palettes...
    if (!owner.colorsCheck.isChecked() || owner.colorsChoice.getSelectedIndex() < 5) {
      propagateState(Enablement.DISABLED);
    } else {
      propagateState(Enablement.ENABLED);
    }
   
    super.update(clock);
  }

}
