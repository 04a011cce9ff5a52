package com.elvovex.lib.gear.match.identity.game.channel;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.identity.Play;

/**
 * The play channel of a match session, its delegate: access, join/leave/sync of players and the play requests, as GameSession calls it.
 */
public interface PlayChannel extends LongCallback {

	public void setTimeout(long millis);

	public void requestAccess(Callback callback);

	/**
	 * Requests the server time; the callback receives it as a Long (milliseconds).
	 */
	public void requestTime(Callback callback);

	public void sendRequest(VoidCallback callback, Play play, String name, String recoverAnswer, Picture2 pict, int rating, String title);

	public void sendFlag(VoidCallback callback, Play play, boolean option);

	public void sendAction(VoidCallback callback, Play play);

	public void sendGameAction(VoidCallback callback, Play play);

	public void join(VoidCallback callback, Play play, UserId user, UserId target, String notify);

	public void leave(VoidCallback callback, Play play, UserId user);

	public void sync(VoidCallback callback, Play play, UserId user);

	public void sendState(VoidCallback callback, Play play);

	/**
	 * Creates a play in the match: its name, host, owner name and description, picture, player count,
	 * label, options, setup, settings and the game's own data; the callback receives the new Play.
	 */
	public void create(Callback callback, String name, UserId host, String owner, String description, Picture2 picture, int count, String label, GameSetupBase options, GameConfig setup, GameSettings settings, Object attachment);

}
