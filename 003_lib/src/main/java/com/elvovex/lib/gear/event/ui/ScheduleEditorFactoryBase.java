package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base for providers of schedule editor Views; supplies the key under which they are looked up.
 */
public abstract class ScheduleEditorFactoryBase implements ViewFactory {

  @Override
  public final ViewKey getKey() {
    // Final, so every subclass reports the same shared key.
    return ScheduleEditorBase.factory;
  }
  
}
