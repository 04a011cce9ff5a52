/*
 * Desktop launch settings: an app path plus viewport scaling settings, which get defaults unless
 * the caller asks for none.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.elvovex.lib.boot.control.tool.layout.display.Scaler;
import com.elvovex.lib.boot.control.tool.layout.display.ViewportScaling;
import com.elvovex.lib.boot.plaf.impl.PlatformConfig;

public class LaunchConfig extends PlatformConfig {

  public String path;
  public Scaler settings;

  protected LaunchConfig() {
    this(true);
  }

  /**
   * Passing false leaves settings null for the caller to fill in.
   */
  protected LaunchConfig(boolean setDefaults) {
    this.settings = (setDefaults ? ViewportScaling.defaults() : null);
  }
}
