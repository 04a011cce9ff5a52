/*
 * Loads a game from a server target: run asks MapType to load it, and ServerGameCallback continues
 * from there.
 */
package com.elrefen.app.loading;

import com.elrefen.app.ai.runner.RunnerEngineBase;
import com.elrefen.app.config.MapType;
import com.elvovex.lib.boot.core.host.ServerTarget;
import com.elvovex.lib.boot.core.task.schedule.Callback;

public class ServerGameLoader extends RunnerEngineBase {

	/**
	 * Also read by ServerGameSessionCallback for the session request.
	 */
	ServerTarget target;
	
	public ServerGameLoader(ServerTarget target) {
		this.target = target;
	}
	
	@Override
	public void run(Callback callback) {
		MapType.getInstance().load(new ServerGameCallback(this, callback), target);
	}

}
