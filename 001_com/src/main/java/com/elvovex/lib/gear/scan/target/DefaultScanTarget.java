package com.elvovex.lib.gear.scan.target;

import com.elvovex.lib.boot.core.store.Store;
import com.elvovex.lib.gear.api.userdb.UserDbBase;
import com.elvovex.lib.gear.api.core.reference.Reference;
import com.elvovex.lib.gear.service.task.Context;
import com.elvovex.lib.gear.service.task.Scheduler;

/**
 * Default implementation of the ScanTarget interface.
 */
public final class DefaultScanTarget extends UserDbBase implements ScanTarget {
  
  public DefaultScanTarget(Store scan, Scheduler scheduler, Context context) {
    super(scan, scheduler, context);
  }

  /**
   * Creates a new scan target.
   */
  public static DefaultScanTarget create(Reference reference, String name, Scheduler scheduler, Context context) {
    // Unlike the track, the store is made from the name alone, so target and track on one
    // reference do not share a store.
    return new DefaultScanTarget(reference.createStore(name), scheduler, context);
  }
}
