package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.gear.ware.achievement.Award;

/**
 * Called from the award editor when an action has been performed.
 */
public interface AwardEditorCallback {

  /**
   * Called after the award has been created or updated on the server.
   */
  public void onSaved(Award award);
  
}
