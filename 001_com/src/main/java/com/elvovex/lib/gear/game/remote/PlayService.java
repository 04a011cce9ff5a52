package com.elvovex.lib.gear.game.remote;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.api.userdb.UserDbApi;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.competition.format.GameConfig;

/**
* This interface represents a collection of game plays and servers.
*/
public interface PlayService extends UserDbApi, AuthState {
	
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
	void sendPlay(Callback callback, String matrix, UserId config, String description, String game, Picture2 image, int levels, String profiles, GameSetupBase options, GameConfig setup, GameSettings gameConfig, Object attachment);
	
	/**
	 * Adds an order to the play at the given location.
	 */
	void addPlayOrder(VoidCallback callback, Play location, String admin, String status, Picture2 photo, int customers, String message);
	
	/**
	 * Turns the play at the given location on or off.
	 */
	void setPlayActive(VoidCallback callback, Play location, boolean active);
	
	/**
	 * Starts the play at the given location.
	 */
	void startPlay(VoidCallback callback, Play location);

	/**
	 * Stops the play at the given location.
	 */
	void stopPlay(VoidCallback callback, Play location);
	
	/**
	 * Transfers the play, sending both the caller's config and an admin config plus the access
	 * token.
	 */
	void transferPlay(VoidCallback callback, Play location, UserId config, UserId adminConfig, String facebookAccessToken);

	/**
	 * Joins the play at the location with the given config.
	 */
	void joinPlay(VoidCallback callback, Play location, UserId config);

	/**
	 * Leaves the play at the location with the given config.
	 */
	void leavePlay(VoidCallback callback, Play location, UserId config);
	
	/**
	 * Closes the play at the location.
	 */
	void closePlay(VoidCallback callback, Play location);
	
}
