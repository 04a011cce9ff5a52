package com.elvovex.lib.gear.cache.file;

/**
 * name is inserted into the path without checks.
 */
public final class RwPathBuilder {

  /**
   * Returns the read-write RAW path under /raw/[NAME]-db/.
   */
  public static String buildRwPath(final String name, final String io) {
    // Example: name "a", io "1" gives "/raw/a-db/io-1/rw".
    return "/raw/" + name + "-db/io-" + io + "/rw";
  }

}
