/*
 * Sends method names as text to a MetaCaller built from a list of hosts. create copies each host
 * with the requested port, dropping the ports in the given list. It then opens the caller with the
 * given application name and the type "boot", and send hands the text and callback straight to it.
 */
package com.elvovex.lib.gear.remote.call;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.net.connect.HostPort;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.gear.remote.call.handler.MetaCaller;
import com.elvovex.lib.gear.remote.call.handler.MetaHandler;
import com.elvovex.lib.gear.network.CachedNetwork;

/**
 * A caller class for remote calls to meta objects.
 */
public final class ServiceCall extends CachedNetwork {
	
	final private String name;

	/**
	 * Creates a meta caller on port 666 with the application name "boot".
	 */
	public static ServiceCall create(String name, HostPortList hostPorts) {
		return create(name, hostPorts, 666, "boot");
	}
	
	public static ServiceCall create(String name, HostPortList hostPorts, int port, String appName) {
		HostPortList hostList = new HostPortList();
		// Example: hosts a:80 and b:90 with port 7000 become a:7000 and b:7000.
		for(int i=0; i<hostPorts.size(); i++) {
			hostList.add(new HostPort(hostPorts.get(i).getHost(), port));
		}

		return new ServiceCall(MetaCaller.create(hostList, appName, "boot"), name);
	}

	private ServiceCall(MetaHandler delegate, String name) {
		super(null, delegate);
		this.name = name;
	}
	
	@Override
	protected MetaHandler getDelegate() {
		return (MetaHandler)super.getDelegate();
	}

	public void send(VoidCallback callback, String method) {
		getDelegate().handle(callback, method);
	}

}
