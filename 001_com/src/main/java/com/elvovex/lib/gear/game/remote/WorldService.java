package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.common.io.Serializer;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.gear.account.login.ServiceListener;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.api.userdb.UserDbApi;
import com.elvovex.lib.gear.game.GameAddress;

/**
* This interface represents a game world service API.
*/
public interface WorldService extends UserDbApi, ServiceListener {
	
	/**
	 * Loads one world. With compression the request uses opcode 5 and the world arrives as a
	 * compressed byte block; without it, opcode 1 and codec-serialized data.
	 */
	@Deprecated
	void loadWorld(Callback callback, GameAddress game, GearConfig config, boolean compression);

	/**
	 * Lists worlds for the game; compression selects opcode 6 over opcode 2.
	 */
	@Deprecated
	void listWorlds(Callback callback, Serializer worldCodec, GameAddress game, GearConfig config, TimeUid time, boolean compression);

	/**
	 * Saves a world; compression selects opcode 7 over opcode 3.
	 */
	@Deprecated
	void saveWorld(VoidCallback callback, Serializer worldCodec, GameAddress game, GearConfig config, Object world, boolean compression);

}
