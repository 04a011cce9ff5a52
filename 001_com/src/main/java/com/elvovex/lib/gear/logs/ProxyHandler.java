package com.elvovex.lib.gear.logs;

import com.elvovex.lib.animation.tween.TweenSettings;

/** This provides callback functionality to set and clear the server list
 *  in whatever form is applicable.
 * 
 */
public interface ProxyHandler {

  /** Sets the proxy.
   * 
   * @param servers the servers (proxies)
   */
  public void setSettings(TweenSettings servers);
  
  /** Clears the proxy. */
  public void clear();
  
}
