/*
 * Receives the chosen server addresses, or a request to clear them.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.animation.tween.TweenSettings;

public interface ServerListHandler  {

	public void setServers(TweenSettings addresses);
	public void clearServers();
	
}
