package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.core.net.address.ServerList;

/**
 * Receives the servers chosen in the proxy editor, or a request to clear them.
 */
public interface ServerListHandler  {

	public void setServers(ServerList addresses);
	public void clearServers();
	
}
