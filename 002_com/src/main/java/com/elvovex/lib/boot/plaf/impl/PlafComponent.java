/*
 * Configures a platform from one PlafSettings object. The constructor passes the settings' build
 * info, each cashier part, each gateway child and the theme to inherited setters, in that order.
 * It then keeps the location and platform info in private fields.
 */
package com.elvovex.lib.boot.plaf.impl;

import com.elvovex.lib.boot.api.platform.PlatformInfo;
import com.elvovex.lib.boot.api.platform.PlatformLocation;

public abstract class PlafComponent extends AbstractPlatformConfiguration {

  private PlatformLocation mode;
  private PlatformInfo options;
  
  protected PlafComponent(PlafSettings settings) {
    // build info
    setBuildInfo(settings.root);
    
    // handle parts
    for (int index = 0; index < settings.parts.length; index++) {
      // Both arrays must be non-null; with the empty defaults from PlafSettings these loops simply
      // run zero times.
      addCashier(settings.parts[index]);
    }

    // handle children
    for (int index = 0; index < settings.children.length; index++) {
      addGateway(settings.children[index]);
    }
    
    setTheme(settings.base);

    mode = settings.location;
    options = settings.hint;
  }
}
