package com.elvovex.lib.store;

import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.boot.host.resource.Store;
import com.elvovex.lib.boot.host.resource.StoreKind;

public final class CoreStore {

  /**
   * Opens a base store rooted at "core/<name>/", so "maps" opens "core/maps/".
   */
  public static Store openCore(final String name) {
    return AppHost.instance().open(StoreKind.STORE_BASE, "core/" + name + "/");
  }

}
