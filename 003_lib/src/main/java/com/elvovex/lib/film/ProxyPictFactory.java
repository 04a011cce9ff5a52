/*
 * Serializes ProxyPict under tag 1 by writing no body at all. Reading ignores the version and
 * always returns the shared EMPTY proxy, so the source, fallback and loaded picture are lost on a
 * round trip.
 */
package com.elvovex.lib.film;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class ProxyPictFactory extends AbstractSerializer {
	
  @Override
  protected int getTag() {
    return 1; 
  }

  protected void writeProxy(OpWriter out, ProxyPict pict) {
    // currently no values to write
  }

  protected ProxyPict readProxy(OpReader in, int version) {
    // currently no values to read
    return ProxyPict.EMPTY;
  }

  @Override
  protected Object readBody(OpReader in, int version) {
    return readProxy(in, version);
  }

  @Override
  protected void writeBody(OpWriter out, Object obj) {
    writeProxy(out, (ProxyPict) obj);
  }
  
}
