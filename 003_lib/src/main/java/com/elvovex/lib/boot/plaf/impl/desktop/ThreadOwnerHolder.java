/*
 * Touch source that keeps a reference to its owning platform and adds no behavior.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.elvovex.lib.boot.input.AbstractTouchSource;

class ThreadOwnerHolder extends AbstractTouchSource {

  final PlatformLibGDX owner;

  ThreadOwnerHolder(PlatformLibGDX owner) {
    this.owner = owner;
  }

}
