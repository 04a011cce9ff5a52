/*
 * Discord presence service for desktop builds. restore starts the SDK once with a client id,
 * registers the launch command and an optional Steam id, publishes an initial activity and
 * schedules DiscordCallback to pump SDK events; stop only clears the running flag, and that
 * callback then closes the core. showMessage and reset rewrite the shared activity and publish it
 * while holding lock, so they do not overlap runCallbacks. Sign-in, invites and friend lists are
 * not offered.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.review.FriendEntry;
import com.elvovex.lib.boot.review.StoreServiceBase;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.text.StringUtil2;

import de.jcm.discordgamesdk.Core;
import de.jcm.discordgamesdk.CreateParams;
import de.jcm.discordgamesdk.activity.Activity;
import de.jcm.discordgamesdk.user.DiscordUser;

import java.time.Instant;

public class DiscordService extends StoreServiceBase {

	/**
	 * Set only at the end of a successful restore; DiscordCallback keeps running while it is true
	 * and disposes the core once stop clears it.
	 */
	boolean running = false;
	Core core;
	/**
	 * Taken when the service is created and reused by initActivity, so after reset the shown
	 * elapsed time counts from creation, while showMessage restarts it at the current instant.
	 */
	private Instant startTime = Instant.now();
	private Activity activity;
	
	DiscordUser user;
	/**
	 * Shared with DiscordCallback so runCallbacks and close do not overlap the activity updates in
	 * showMessage and reset.
	 */
	final Object lock = new Object();
	
	@Override
	public Market getHandler() {
		return Market.DISCORD;
	}

	@Override
	public Locale getContext() {
		return null;
	}

	@Override
	public void restore(Object data) {
		// init discord SDK
		if (!running && data != null) {
			try {
				// check architecture
				int dataModel = Integer.parseInt (System.getProperty ("sun.arch.data.model"));
				// sun.arch.data.model reports the JVM's bit width; any value other than 64 aborts
				// setup through the catch below, leaving running false.
				if (dataModel != 64) {
				    throw new RuntimeBootException("Discord: won't properly work via 32bit JVM on 64bit OS.");
				}
				
				// setup discord SDK
				Core.initFromClasspath();
				CreateParams params = new CreateParams();
				// data must be a Long: the cast from Object unboxes it, and any other type throws
				// and is logged by the catch below.
				params.setClientID((long)data);
				params.setFlags(CreateParams.Flags.NO_REQUIRE_DISCORD);
				params.registerEventHandler(new DiscordEventHandler(this));
				core = new Core(params);
				
				// init discord activity
				core.activityManager().registerCommand(ProcessHandle.current().info().commandLine().orElse(""));
				// The Steam id, if the game registered one, must be an Integer for the int cast.
				Object steamId = GameClient.getGame().getServices().get(Market.STEAM);
				if (steamId != null) {
					core.activityManager().registerSteam((int)steamId);
				}
				initActivity();
				core.activityManager().updateActivity(activity);
				
				// launch discord SDK helper thread
				BootController.schedule(new DiscordCallback(this));
				
				running = true;
				Log.info("Discord UP & RUNNING for " + data + ".");
				
			} catch (Throwable e) {
				Log.info(e, "Error initializing Discord (probably not running).");
			}
		}
	}

	@Override
	public void start() {
		// nothing
	}

	@Override
	public void stop() {
		if (running) {
			running = false;
		}
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public boolean isReady() {
		return false;
	}

	@Override
	public void onResult(Callback callback, boolean resume) {
		callback.fail(new GeneralException("Discord: sign in not supported."));
	}

	@Override
	public String getName() {
		DiscordUser user = this.user;
		if (user != null) {
			// The numeric user id as a decimal string, while getTitle gives the username.
			return user.getUserId() + "";
		} else {
			return null;
		}
	}

	@Override
	public String getTitle() {
		DiscordUser user = this.user;
		if (user != null) {
			return user.getUsername();
		} else {
			return null;
		}
	}
	
	private void initActivity() {
		activity = new Activity();
		activity.timestamps().setStart(startTime);
		activity.assets().setLargeImage("icon");
	}

	@Override
	public void showMessage(String message, String partyId) {
		// Ignored until restore has succeeded, as both the core and the activity are set only
		// there.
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
				activity.party().setID(partyId);
				activity.secrets().setJoinSecret(StringUtil2.shiftChars(partyId, 1));  // 1 is for JOIN
				activity.secrets().setSpectateSecret(StringUtil2.shiftChars(partyId, 2));  // 2 is for SPECTATE
				
			} else {
				// just solo
				activity.setDetails("Playing SOLO");
				// Empty strings clear the party and secrets set by an earlier multiplayer message,
				// so the solo activity offers nothing to join.
				activity.party().setID("");
				activity.secrets().setJoinSecret("");
				activity.secrets().setSpectateSecret("");
			}
			
			// update activity now
			synchronized (lock) {
				core.activityManager().updateActivity(activity);
			}
			
		} catch (Exception e) {
			Log.info(e, "Discord.putUserStatus error encountered.");
		}
	}

	@Override
	public void reset() {
		if (core == null || activity == null) return;

		try {
			// reset activity to a fresh one
			initActivity();
			
			synchronized (lock) {
				core.activityManager().updateActivity(activity);
			}
			
		} catch (Exception e) {
			Log.info(e, "Discord.putUserStatus error encountered.");
		}
	}

	@Override
	public boolean isVisible() {
		return false;
	}
	
	@Override
	public void showFriend(VoidCallback callback, FriendEntry friend, String data) {
		Log.warn("Discord: .putUserInvite not supported.");
		callback.succeed();
	}

	@Override
	public void onComplete(Callback callback, boolean silent) {
		Log.warn("Discord: .getUserFriend not supported.");
		callback.succeed(new FriendEntry[0]);
	}
	
}
