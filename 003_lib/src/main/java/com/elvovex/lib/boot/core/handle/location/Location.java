/*
 * Lets a location type satisfy the generic child and parent lookups of MutableResource and Path by
 * implementing only resolve and getParentLocation, to which every default method here forwards.
 */
package com.elvovex.lib.boot.core.handle.location;

import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.handle.Path;

public interface Location extends MutableResource {

  Location getParentLocation();

  Location resolve(String relativePath);

  @Override
  default MutableResource getChild2(final String relativePath) {
    return resolve(relativePath);
  }

  @Override
  default MutableResource getParent2() {
    return getParentLocation();
  }

  @Override
  default Path getChild(final String relativePath) {
    return resolve(relativePath);
  }

  @Override
  default Path getParent() {
    return getParentLocation();
  }
}
