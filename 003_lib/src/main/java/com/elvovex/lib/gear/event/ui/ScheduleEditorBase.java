package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * View base that is attached to a game session. Implementations are looked up
 * through {@link #factory}.
 */
public abstract class ScheduleEditorBase extends Painter {
 
  /**
   * The lookup key for schedule editor Views; its provider builds a ScheduleListPanel.
   */
  public static final ViewKey factory = new ScheduleEditorFactory();
  
  protected ScheduleEditorBase(ViewCache cache) {
    super(cache);
  }

  /**
   * Attaches the game session this View is related to.
   */  
  public abstract void resolve(Session game);
  
}
