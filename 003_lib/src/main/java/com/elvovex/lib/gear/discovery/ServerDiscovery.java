/*
 * A fixed discovery source. It builds a table that maps every Service to one host and port with a
 * key, and hands that table to each discover call without loading anything.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.net.connect.HostPort;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.keys.SecretKey;

public final class ServerDiscovery implements DiscoverySource {

	private final RotaTable data;

	private ServerDiscovery(RotaTable data) {
		this.data = data;
	}

	public static ServerDiscovery createDefault() {
		// we create using the default remote server
		return createServer(BootController.systemInfo.getBuildConfig().getHost(), BootController.systemInfo.getBuildConfig().getPort());
	}

	public static ServerDiscovery createServer(String server, int port) {
		return createServer(server, port, SecretKey.DEFAULT);
	}
	
	public static ServerDiscovery createServer(String server, int port, SecretKey secretKey) {
		// we standardize on a single server/port for all services
		RotaTable table = new RotaTable();
		// All rotas share one timestamp, taken when the table is built rather than when discover
		// runs.
		CalendarTime calendar = CalendarTime.currentTime();
		for (int i=0; i<Service.all().length; i++) {
			table.add(new Rota(Service.all()[i], calendar, new HostPortList(new HostPort[]{new HostPort(server, port)}), secretKey));
		}
		
		// create source from given table
		return createFrom(table);
	}

	public static ServerDiscovery createFrom(RotaTable data) {
		return new ServerDiscovery(data);
	}

	/**
	 * The stored table object is passed on as is, not copied, so each call delivers the same
	 * instance.
	 */
	@Override
	public void discover(Callback callback) {
		// we succeed immediately with our given data
		callback.succeed(data);
	}

}
