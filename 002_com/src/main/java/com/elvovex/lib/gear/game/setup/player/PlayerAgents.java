/*
 * Holds one player agent per nation plus a leading no-nation agent. All are built at class load,
 * with sprites from the matching PlayerImages slot.
 */
package com.elvovex.lib.gear.game.setup.player;

import com.elvovex.lib.core.locale.geo.nation.Nation;
import com.elvovex.lib.core.pict.Agent;

public final class PlayerAgents {

	private static Agent[] agents = new Agent[1 + Nation.all().length];

	static {
		// load agents...
		for (int i = 0; i < agents.length; i++) {
			agents[i] = new Agent(new PlayerAgentFactory(i));
		}
	}

	public static Agent getDefault() {
		return get(null);
	}
	
	public static Agent get(Nation nation) {
		// A nation with ordinal 2 maps to slot 3, and null maps to slot 0, the default.
		return agents[(nation == null) ? 0 : 1 + nation.ordinal()];
	}

	/** Starts all agents. */
	public static void start() {
		for (int i = 0; i < agents.length; i++) {
			agents[i].start();
		}
	}

	/** Stops all agents. */
	public static void stop() {
		for (int i = 0; i < agents.length; i++) {
			agents[i].stop();
		}
	}

}
