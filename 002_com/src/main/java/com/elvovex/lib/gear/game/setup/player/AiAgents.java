/*
 * Holds six AI agents that are built once at class load, with agent i drawing its sprite from
 * AiImages slot i. AiLevel binds its constants to these agents by index.
 */
package com.elvovex.lib.gear.game.setup.player;

import com.elvovex.lib.core.pict.Agent;

public final class AiAgents {

	private static Agent[] agents = new Agent[6];

	static {
		// load agents...
		for (int i = 0; i < agents.length; i++) {
			agents[i] = new Agent(new AgentFactory(i));
		}
	}

	static Agent get(int index) {
		// Valid indexes are 0 to 5.
		return agents[index];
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
