package com.elvovex.lib.gear.cache.page;

/**
 * name is inserted into the path as given, without checks.
 */
public final class DbPathBuilder {

  /**
   * Returns the read-only RAW path under /raw/[NAME]-db/.
   */
  public static String buildRawPath(String name, String io, String ro) {
    // Example: name "a", io "1", ro "2" gives "/raw/a-db/io-1/ro-2".
    return "/raw/" + name + "-db/io-" + io + "/ro-" + ro;
  }
}
