package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.achievement.Award;

/**
 * Allows user adjustment of an award.
 */
public abstract class AwardEditorBase extends Painter {

  /**
   * Factory for this class.
   */
  public final static ViewKey FACTORY = new AwardEditorType();

  /**
   * Constructor.
   */
  protected AwardEditorBase(ViewCache cache) {
    super(cache);
  }
  
  /**
   * Sets the callback for listening to the change apply confirmation.
   */
  public abstract void setCallback(AwardEditorCallback callback);
  
  /**
   * Initializes the award editor with data.
   */
  public abstract void edit(Session session, Award award);
  
}
