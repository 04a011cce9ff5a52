/*
 * A ScanTarget backed by a RemoteSession. create asks the rota for the pages registered under a
 * name and passes them, with the key and auth state, to the session.
 */
package com.elvovex.lib.gear.scan.target;

import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.gear.cache.file.RemoteSession;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;

/**
 * Default implementation of the ScanTarget interface.
 */
public final class DefaultScanTarget extends RemoteSession implements ScanTarget {
  
  public DefaultScanTarget(Pages scan, SecretKey scheduler, AuthState context) {
    super(scan, scheduler, context);
  }

  /**
   * Creates a new scan target.
   */
  public static DefaultScanTarget create(Rota reference, String name, SecretKey scheduler, AuthState context) {
    // ScanTask.create calls this with the name "scan" and uses the rota's salt as the key.
    return new DefaultScanTarget(reference.request(name), scheduler, context);
  }
}
