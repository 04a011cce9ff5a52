/*
 * Dialog row layout that, before each update, sets the preview icon's playback time to the clock
 * time wrapped into the previewed movie's length, so the preview animation loops.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.display.decor.TimedIcon;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.dialog.HorizontalBox;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gear.ware.draw.Work;

class OptimizeLayout extends HorizontalBox {

  /**
   * Constructor
   */
  OptimizeLayout(OptimizeWare owner, String specs, Component[] elements, TimedIcon list) {
    super(specs, elements);
    this.owner = owner;
    this.list = list;
  }
  
  final OptimizeWare owner;
  final TimedIcon list;
  
  @Override
  public void update(Clock clock) {
    // loop animation correctly.
    long duration = clock.getMillis();
    Surface surface = list.getDelegate();
    if (surface instanceof Work) {
      long length = ((Work)surface).getPicture().getEndTime();
      if (length != 0) {
        // floorMod keeps the result between 0 and length - 1 for a positive length; for example,
        // 2500 ms over a 1000 ms movie plays at 500 ms. A zero length skips the modulus and passes
        // the raw time through.
        duration = MathUtil.floorMod(duration, length);
      }
    }
    
    list.setDuration(duration);
    
    super.update(clock);
  }
  
}
