package com.elvovex.lib.gear.match.identity.game.channel;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.file.browse.RoomGames;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.keys.AccountKey;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.loader.Serializer;

/**
 * STAND-IN for the PlayChannelRequest of the game's match server (its wire protocol is not in this tree). What it
 * builds fails every request; nothing is sent. Its login state is the one of the room service.
 */
public final class PlayChannelRequest {

	private PlayChannelRequest() {
	}

	public static PlayChannel create(HostPortList hosts, String path, String name, SecretKey salt, RoomGames context, Serializer session) {
		return new StandIn(context);
	}

	private static final class StandIn implements PlayChannel {

		final RoomGames context;
		long timeout = 30000L;

		StandIn(RoomGames context) {
			this.context = context;
		}

		private static Exception unavailable() {
			return new UnsupportedOperationException("Match server protocol not available (stand-in PlayChannelRequest).");
		}

		@Override
		public void setTimeout(long millis) {
			this.timeout = millis;
		}

		@Override
		public void requestAccess(Callback callback) {
			callback.fail(unavailable());
		}

		@Override
		public void sendRequest(VoidCallback callback, Play play, String name, String recoverAnswer, Picture2 pict, int rating, String title) {
			callback.fail(unavailable());
		}

		@Override
		public void create(Callback callback, String name, UserId host, String owner, String description, Picture2 picture, int count, String label, GameSetupBase options, GameConfig setup, GameSettings settings, Object attachment) {
			callback.fail(unavailable());
		}

		@Override
		public void sendFlag(VoidCallback callback, Play play, boolean option) {
			callback.fail(unavailable());
		}

		@Override
		public void sendAction(VoidCallback callback, Play play) {
			callback.fail(unavailable());
		}

		@Override
		public void sendGameAction(VoidCallback callback, Play play) {
			callback.fail(unavailable());
		}

		@Override
		public void join(VoidCallback callback, Play play, UserId user, UserId target, String notify) {
			callback.fail(unavailable());
		}

		@Override
		public void leave(VoidCallback callback, Play play, UserId user) {
			callback.fail(unavailable());
		}

		@Override
		public void sync(VoidCallback callback, Play play, UserId user) {
			callback.fail(unavailable());
		}

		@Override
		public void sendState(VoidCallback callback, Play play) {
			callback.fail(unavailable());
		}

		@Override
		public void onTimeout(long milliSeconds) {
			this.timeout = milliSeconds;
		}

		@Override
		public void update(Callback listener, UserId key) {
			listener.fail(unavailable());
		}

		@Override
		public void update(Callback listener, KeyList keys) {
			listener.fail(unavailable());
		}

		@Override
		public boolean isLoggedIn() {
			return context.isLoggedIn();
		}

		@Override
		public AccountKey getAccountKey() {
			return context.getAccountKey();
		}

		@Override
		public UserId getAccount() {
			return context.getAccount();
		}

		@Override
		public boolean hasSession() {
			return context.hasSession();
		}

		@Override
		public Market getSession() {
			return context.getSession();
		}
	}

}
