/*
 * A PictHolder backed by a ProxyPict. Its default setPict casts, so any other Picture2 throws
 * ClassCastException.
 */
package com.elvovex.lib.film;

public interface ProxyPictSlot extends PictHolder {
	
  ProxyPict getProxy();
  
  void setProxy(ProxyPict pict);
  
  @Override
  public default void setPict(Picture2 pict) {
    setProxy((ProxyPict) pict);
  }

  @Override
  public default Picture2 getPict() {
    return getProxy();
  }
	
}
