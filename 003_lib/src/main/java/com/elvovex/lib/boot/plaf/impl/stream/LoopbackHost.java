package com.elvovex.lib.boot.plaf.impl.stream;

import com.elvovex.lib.boot.net.connect.Expiring;

/**
 * Expiring entry fixed to the IPv4 loopback address.
 */
public class LoopbackHost implements Expiring {

  @Override
  public String getKey() {
    return "127.0.0.1";
  }

  @Override
  public long getExpiryMillis() {
    // Always returns 0 as the expiry time.
    return 0;
  }
}
