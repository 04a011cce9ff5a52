/*
 * Gives the local host's IP address as the key and falls back to the loopback default when it
 * cannot be found.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.plaf.impl.stream.LoopbackHost;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.Timeouts;

import java.net.InetAddress;

public final class LocalAddressProvider extends LoopbackHost {

  @Override
  public String getKey() {
    try {
      // we use the java lib.
      String ip = InetAddress.getLocalHost().getHostAddress();
      if (ip != null) {
        return ip;
        
      } else {
        // seems like we need to default
        throw new RuntimeBootException("IP was 'null'");
      }

    } catch (Exception e) {
      // fall back to the default
      Log.error(e, "Cannot obtain local IP address (returning default instead).");
      // Any failure, including an unknown host, yields the LoopbackHost key.
      return super.getKey();
    }
  }

  @Override
  public long getExpiryMillis() {
    // Expiry comes from the shared Timeouts setting.
    return Timeouts.getExpiry();
  }

}
