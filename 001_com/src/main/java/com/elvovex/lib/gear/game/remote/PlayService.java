package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.common.graphics.Picture;
import com.elvovex.lib.gear.account.login.ServiceListener;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.api.userdb.UserDbApi;
import com.elvovex.lib.gear.game.PlayLocation;
import com.elvovex.lib.gear.game.setup.GameConfig;
import com.elvovex.lib.gear.game.setup.GameOptions;
import com.elvovex.lib.gear.game.setup.GameSetup;

/**
* This interface represents a collection of game plays and servers.
*/
public interface PlayService extends UserDbApi, ServiceListener {
	
	/**
	* Fetches the list of game plays.
	* @param callback receives the result or the error.
	*/
	void fetchPlays(Callback callback);

	/**
	* Fetches the list of game orders.
	* @param callback receives the result or the error.
	*/
	void fetchOrders(Callback callback);
	
	/**
	 * Creates a play from the given setup and attachment; the callback receives the server's
	 * result item.
	 */
	void sendPlay(Callback callback, String matrix, GearConfig config, String description, String game, Picture image, int levels, String profiles, GameOptions options, GameSetup setup, GameConfig gameConfig, Object attachment);
	
	/**
	 * Adds an order to the play at the given location.
	 */
	void addPlayOrder(VoidCallback callback, PlayLocation location, String admin, String status, Picture photo, int customers, String message);
	
	/**
	 * Turns the play at the given location on or off.
	 */
	void setPlayActive(VoidCallback callback, PlayLocation location, boolean active);
	
	/**
	 * Starts the play at the given location.
	 */
	void startPlay(VoidCallback callback, PlayLocation location);

	/**
	 * Stops the play at the given location.
	 */
	void stopPlay(VoidCallback callback, PlayLocation location);
	
	/**
	 * Transfers the play, sending both the caller's config and an admin config plus the access
	 * token.
	 */
	void transferPlay(VoidCallback callback, PlayLocation location, GearConfig config, GearConfig adminConfig, String facebookAccessToken);

	/**
	 * Joins the play at the location with the given config.
	 */
	void joinPlay(VoidCallback callback, PlayLocation location, GearConfig config);

	/**
	 * Leaves the play at the location with the given config.
	 */
	void leavePlay(VoidCallback callback, PlayLocation location, GearConfig config);
	
	/**
	 * Closes the play at the location.
	 */
	void closePlay(VoidCallback callback, PlayLocation location);
	
}
