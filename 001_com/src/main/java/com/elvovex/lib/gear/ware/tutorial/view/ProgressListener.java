package com.elvovex.lib.gear.ware.tutorial.view;

import com.elvovex.lib.gear.ware.tutorial.SequenceType;

/**
 * Used to register handlers around events dispatched by the
 * tutorial screen.
 */
public interface ProgressListener {
  
  /**
   * Called when a tutorial level is selected.
   */
  void onSelect(SequenceType type);

}
