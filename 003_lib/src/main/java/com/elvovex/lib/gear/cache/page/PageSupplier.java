/*
 * Hands out a PageRequest bound to the source's key, read anew on each call. The ordinal is not
 * used, so every input asks for the same key.
 */
package com.elvovex.lib.gear.cache.page;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.Handle;

class PageSupplier implements Handle {

  final AbstractRemoteStore owner;
  final Keyed source;
  
  PageSupplier(AbstractRemoteStore owner, Keyed source) {
    this.owner = owner;
    this.source = source;
  }
  
  @Override
  public ByteInput getInput() {
    return getInput(0);
  }

  @Override
  public ByteInput getInput(int ordinal) {
    Key key = source.getKey();
    return new PageRequest(this, key);
  }

}
