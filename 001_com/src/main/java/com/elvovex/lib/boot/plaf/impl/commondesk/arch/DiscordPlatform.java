/*
 * Connects the app to a locally running Discord client and publishes its rich presence activity.
 * setUser builds the SDK core with a DiscordEventHandler, registers the app command and any Steam
 * app ID, publishes a fresh activity and schedules a callback worker, then sets running.
 * showMessage and reset rewrite the shared activity and push it under lock3, which serializes
 * calls into the core. The user field is filled by the event handler and read by the user ID and
 * name getters. Sign-in, friends and invite dialogs are answered at once without contacting
 * Discord.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.review.FriendEntry;
import com.elvovex.lib.boot.review.ServiceBase;
import com.elvovex.lib.gear.app.config.StoreConfig;

import de.jcm.discordgamesdk.Core;
import de.jcm.discordgamesdk.CreateParams;
import de.jcm.discordgamesdk.activity.Activity;
import de.jcm.discordgamesdk.user.DiscordUser;

import java.time.Instant;

/**
 * The implementation of the Discord platform.
 */
public class DiscordPlatform extends ServiceBase {

	/**
	 * Becomes true only after every step of setUser has succeeded. While it is true, further
	 * setUser calls do nothing.
	 */
	boolean running = false;

	@Override
	public Market getSession() {
		return Market.DISCORD;
	}

	@Override
	public Locale getLocale() {
		return null;
	}
	
	
	// discord
	
	Core core;
	/**
	 * Taken when the platform is constructed. Every resetActivity reuses it, so after a reset the
	 * elapsed time counts from construction, not from the reset.
	 */
	private Instant startTime = Instant.now();
	private Activity activity;

	DiscordUser user;

	final Object lock3 = new Object(); // guards calls into the Discord core
	
	@Override
	public void setUser(Object clientId) {
		// A second call with the same client is skipped once running. clientId must be a Long,
		// because the cast at setClientID fails otherwise and the catch below swallows it.
		if (!running && clientId != null) {
			try {
				Core.initFromClasspath();
				
				CreateParams params = new CreateParams();
				params.setClientID((Long) clientId);
				params.setFlags(CreateParams.Flags.NO_REQUIRE_DISCORD);
				params.registerEventHandler(new DiscordEventHandler(this));
				core = new Core(params);
				
				// register activity intent
				core.activityManager().registerCommand(BootController.getApp().getCommand());
				
				// register steam code for rich presence
				Object steamId = StoreConfig.getInstance().getAppIds().get(Market.STEAM);
				// The Steam ID comes from the store configuration and must be an Integer for the
				// int cast to succeed. Without an entry, no Steam registration is made.
				if (steamId != null) {
					int id = (int) steamId;
					core.activityManager().registerSteam(id);
				}

				// set initial activity
				resetActivity();
				// This first push happens outside lock3 because the callback worker is scheduled
				// only afterwards.
				core.activityManager().updateActivity(activity);
				
				// run callback pump for events
				BootController.schedule(new DiscordCallback(this));

				// notify up & running
				running = true;
				// If any earlier step throws, running stays false, but core may already be
				// assigned, so showMessage and reset can still reach it.
				Log.info("Discord UP & RUNNING for " + clientId + ".");
				
			} catch (Throwable e) {
				Log.info("Error initializing Discord (probably not running).", e);
			}
		}
	}

	@Override
	public void pause() {
	}
		
	@Override
	public void resume() {
		// Only clears the running flag. Because setUser checks running, a later setUser call will
		// build a new core.
		if (running) {
			running = false;
		}
	}

	@Override
	public boolean isActive() {
		return false;
	}
	
	/**
	 * Returns the user ID and name.
	 */
	@Override
	public String getUserId() {
		DiscordUser user = this.user;
		// Reads the field once into a local, so the handler replacing it between the null check
		// and the use cannot matter. A user ID of 42 gives "42".
		return user != null ? "" + user.getUserId() : null;
	}

	@Override
	public String getUserName() {
		DiscordUser user = this.user;
		return user != null ? user.getUsername() : null;
	}

	/**
	 * Resets the activity.
	 */
	private void resetActivity() {
		// A new object each time, so state, details, party and secrets from earlier showMessage
		// calls are all dropped.
		activity = new Activity();
		activity.timestamps().setStart(startTime);
		activity.assets().setLargeImage("icon");
	}
	
	@Override
	public boolean isConnected() {
		return false;
	}

	@Override
	public boolean isSignedIn() {
		// Always reports signed in, yet setStatus always fails its callback.
		return true;
	}
	
	@Override
	public void setStatus(Callback callback, boolean login) {
		callback.fail(new GeneralException("Discord: sign in not supported."));
	}
	
	
	@Override
	public void showMessage(String message, String partyId) {
		// Both are null until setUser has got at least as far as resetActivity.
		if (core == null || activity == null) return;

		try {
			// add message
			activity.setState(StringUtil2.truncate(message, 127));
			
			// set new start timestamp (display elapsed time since this message)
			activity.timestamps().setStart(Instant.now());
			
			// set mode (SOLO, MULTIPLAYER) with party (for invite)
			if (partyId != null) {
				// invite
				activity.setDetails("Playing Multiplayer");
				// The raw party ID is the party, and the two secrets are cipher variants of it.
				// Argument 1 is for join and 2 for spectate, matching the -1 and -2 used by the
				// event handler.
				activity.party().setID(partyId);
				activity.secrets().setJoinSecret(StringUtil2.cipher(partyId, 1));  // 1 is for JOIN
				activity.secrets().setSpectateSecret(StringUtil2.cipher(partyId, 2));  // 2 is for SPECTATE
				
			} else {
				// just solo
				activity.setDetails("Playing SOLO");
				// Empty strings overwrite any party and secrets left from an earlier multiplayer
				// message.
				activity.party().setID("");
				activity.secrets().setJoinSecret("");
				activity.secrets().setSpectateSecret("");
			}
			
			// update activity now
			synchronized (lock3) {
				// Taken with the same lock the callback worker uses around runCallbacks, so
				// updates and callbacks never enter the core at once.
				core.activityManager().updateActivity(activity);
			}			
			
		} catch (Exception e) {
			Log.info("Discord.putUserStatus error encountered.", e);
		}
		
	}

	@Override
	public boolean isReady() {
		return false;
	}

	@Override
	public void reset() {
		if (core == null || activity == null) return;

		try {
			// reset activity to a fresh one
			
			resetActivity();
			
			synchronized (lock3) {
				core.activityManager().updateActivity(activity);
			}
			
		} catch (Exception e) {
			Log.info("Discord.putUserStatus error encountered.", e);
		}
	}

	@Override
	public void showDialog(VoidCallback callback, FriendEntry friend, String id) {
		// The invite request is not sent anywhere, but the callback still succeeds.
		Log.error("Discord: .putUserInvite not supported.");
		callback.succeed();
	}

	@Override
	public void setVisible(Callback<FriendEntry[]> callback, boolean idle) {
		Log.error("Discord: .getUserFriend not supported.");
		// Callers always receive an empty friend list, never null.
		callback.succeed(new FriendEntry[0]);
	}

}
