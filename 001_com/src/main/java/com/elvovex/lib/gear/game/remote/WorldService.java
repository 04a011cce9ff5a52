/*
 * Declares world load, list and save operations, each reporting through a callback and each taking
 * a boolean that picks the compressed or inline wire form.
 */
package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.api.userdb.UserDbApi;
import com.elvovex.lib.gear.identity.Game;

/**
* This interface represents a game world service API.
*/
public interface WorldService extends UserDbApi, AuthState {
	
	/**
	 * All three methods are marked deprecated, yet WorldClient still implements them and its
	 * GameChannel methods call them.
	 */
	@Deprecated
	void loadWorld(Callback callback, Game game, UserId config, boolean compression);

	@Deprecated
	void listWorlds(Callback callback, AbstractSerializer worldCodec, Game game, UserId config, Suid time, boolean compression);

	@Deprecated
	void saveWorld(VoidCallback callback, AbstractSerializer worldCodec, Game game, UserId config, Object world, boolean compression);

}
