/*
 * Opens the platform's STORE_BASE resource for a named folder under "core/"; for example, "ui"
 * gives "core/ui/".
 */
package com.elvovex.lib.store;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.handle.StoredResource;

public final class CoreStore {

  public static StoredResource openCore(final String name) {
    return BootController.getPlaf().getFile(StorageType.STORE_BASE, "core/" + name + "/");
  }

}
