package com.elvovex.lib.gear.logs;

import com.elvovex.lib.animation.tween.TweenSettings;
import com.elvovex.lib.gear.app.main.Settings;

/** This is a delegate that passes the server list on to the settings.
 * 
 */
final class ProxyDelegate implements ProxyHandler {

  /**
   * Every server list handed to this delegate is forwarded to this settings object.
   */
  final Settings target;
  
  ProxyDelegate(Settings target) {
    this.target = target;
  }
  
  @Override
  public void setSettings(TweenSettings list) {
    target.setServers(list);
  }

  /**
   * Clearing is a no-op here, so the servers last set on the settings stay in place.
   */
  @Override
  public void clear() {
    // do nothing
  }

}
