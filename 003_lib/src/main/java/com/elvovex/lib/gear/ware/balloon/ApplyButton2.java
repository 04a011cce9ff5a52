/*
 * Apply button that reads the shared result slot on each update. It is enabled and highlighted
 * while a candidate movie is pending, and disabled when the last task run produced none.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.styles.Enablement;

class ApplyButton2 extends Handle {

  /**
   * Constructor
   */
  ApplyButton2(OptimizeWare owner, HandleView toolkit, CharSequence title, MovieFrame[] result) {
    super(toolkit, title);
    this.owner = owner;
    this.result = result;
  }
  
  final OptimizeWare owner;
  final MovieFrame[] result;
  
  @Override
  public void update(Clock clock) {
    // This is recomputed on every update, so it overrides the state OptimizeWare sets on the
    // button at construction.
    propagateState(result[0] != null ? Enablement.ENABLED_HIGHLIGHTED : Enablement.DISABLED);

    super.update(clock);
  }
  
}
