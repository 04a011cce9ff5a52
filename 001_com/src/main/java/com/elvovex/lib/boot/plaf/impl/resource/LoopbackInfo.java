package com.elvovex.lib.boot.plaf.impl.resource;

import com.elvovex.lib.boot.core.net.host.HostInfo;

/**
 * Fixed loopback address with port 0.
 */
public class LoopbackInfo implements HostInfo {

  @Override
  public String getHost() {
    return "127.0.0.1";
  }

  @Override
  public long getPort() {
    return 0;
  }

}
