package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.gear.ware.achievement.Award;

/**
 * Called when the award selection has changed.
 */
public interface AwardSelectedListener {

  /**
   * Called when the award selection has changed.
   */
  public void onSelect(Award award);
  
}
