package com.elvovex.lib.ui.toolkit;

import com.elvovex.lib.boot.lifecycle.Marker;

/**
 * Holds the current user interface toolkit (to be used by views).
 */
public final class ToolkitHolder implements Marker {

  /**
   * Null until setInstance is called; callers of getInstance must run after setup.
   */
  private static Toolkit instance = null;
  
  public static Toolkit getInstance() {
    return instance;
  }
  
  /**
   * Replaces the shared toolkit for all later views; views built earlier are not updated.
   */
  public static void setInstance(Toolkit toolkit) {
    instance = toolkit;
  }
  
}
