package com.elvovex.lib.gear.network.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.discovery.NetworkDiscovery;
import com.elvovex.lib.gear.discovery.RotaTable;
import com.elvovex.lib.gear.network.NetworkManagers;

/** The server dashboard's room list: service routes grouped by their hosts, and a service's group. */
class ManagerGroupTest {

	private static NetworkManagers network(String routes) {
		NetworkDiscovery discovery = NetworkDiscovery.create(cb -> cb.succeed(RotaTable.parse(routes)));
		discovery.discover(new VoidCallback() {
			@Override
			public void succeed() {
			}

			@Override
			public void fail(Exception e) {
				throw new AssertionError(e);
			}
		});
		return new NetworkManagers(discovery, "test", null, null);
	}

	private static final String ROUTES = "user=2024-01-01 10:00,a.test:80\n"
			+ "mail=2024-01-01 10:00,b.test:80\n"
			+ "meta=2024-01-01 10:00,a.test:80\n";

	@Test
	void routesOnTheSameHostsShareOneGroupAndAServiceFindsItsGroup() {
		ManagerGroup[] groups = ManagerGroup.createGroups(network(ROUTES));
		assertEquals(2, groups.length);
		assertEquals("user, meta", groups[0].describe());
		assertEquals("mail", groups[1].describe());
		// a service's group is the one holding its route
		NetworkManagers net = network(ROUTES);
		assertEquals("user, meta", ManagerGroup.forService(net, "meta").describe());
		assertEquals("mail", ManagerGroup.forService(net, "mail").describe());
	}
}
