package com.elvovex.lib.gear.cache.file;

/**
 * Marker interface; there is NO method defined in this interface.
 */
public interface Command {
  
}
