package com.elvovex.lib.gear.state;

import com.elvovex.lib.gear.app.PlayState;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.app.Refreshable;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.review.StoreServiceBase;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.boot.base.media.audio.sound.AudioHandle;
import com.elvovex.lib.boot.audio.music.MusicPlayer;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.app.nav.comm.CommScope;
import com.elvovex.lib.gear.chat.listing.cache.ItemCache;
import com.elvovex.lib.gear.chat.session.ChatControl;
import com.elvovex.lib.gear.director.single.PlayerSession;
import com.elvovex.lib.gear.account.Resolver;
import com.elvovex.lib.gear.ware.tutorial.SequenceType;

/**
 * Game screen that marks the app as playing from construction until onLeave.
 */
public abstract class StatePlay extends PlayState {

	private final long startTime;

	/**
	 * Interval of tick() in milliseconds.
	 */
	private static final long TICK_INTERVAL = 60000;

	/**
	 * Time of the last tick().
	 */
	private long lastTick;
	
	private Tune music = null;
	
	/**
	 * Handle of the music started last (stops it); null while none was started.
	 */
	private AudioHandle musicHandle = null;
	
	protected StatePlay(Refreshable context, SequenceType tutorial) {
		super(context);
		
		// set to we are playing
		Serializer.getInstance().getPlayStatus().setPlaying(tutorial);
		
		// get start time
		startTime = CalendarTime.now();
		lastTick = startTime;
	}
	
	protected abstract PlayerSession getGame();

	@Override
	public void onResume() {
	}
	
	@Override
	public void onHide() {
		// The music can change while playing, so the current track is checked on every update.
		MusicPlayer animator = GameClient.getCache();
		Settings settings = GameClient.getGame().getCallback();
		if (animator != null && settings.getRatio() > 0) { // music and not muted (music volume above 0)
			// check if music changed to play
			Tune current = Serializer.getInstance().getConfig().getMusic();
			// Playing starts only when the configured music differs from the last one started;
			// while muted the check is skipped, so a change made while muted starts once unmuted.
			if (current != null && current != music) {
				if (music != null) {
					musicHandle.stop();
				}
				this.music = current;
				musicHandle = animator.play(music, settings.getRatio());
			}
		}

		// regular time interval
		long now = CalendarTime.now();
		if (now - lastTick >= TICK_INTERVAL) {
			lastTick = now;
			tick();
		}
	}

	/**
	 * Called with the regular time interval (TICK_INTERVAL) while the state is updated.
	 */
	public void tick() {
	}

	@Override
	public void onSuspend() {
		// make sure we don't forgot to submit/cancel a move (the session stores what is pending:
		// a single player game is saved, a multiplayer session completes at once)
		getGame().schedule(VoidCallback.EMPTY);
	}

	@Override
	protected final Component createScene() {
		PlayLayer layer = new PlayLayer(this, 4);
		
		// add top layer
		Component top = createTopLayer();
		if (top != null) {
			layer.addChild(top);
		}

		// add navigation bar
		Resolver resolver = getGame().getHost();
		// The navigator has to know about the resolver before the game nav bar is created.
		Serializer.getInstance().getNavigator().setResolving(resolver != Resolver.DEFAULT);
		layer.addChild(GameClient.getGame().getState().setAccountOptions(this, true, false, true));
		
		// also show communication that is belonging to this game 
		if (getGame().getStyle() != null) { // multi player
			ItemCache chat = getGame().getStyle().getTimeline();
			Serializer.getInstance().getNavigator().pushChat(CommScope.GAME, chat, resolver);
			Serializer.getInstance().getNavigator().refreshComm();
		} else if (getGame().getBoard() != null) { // single player
			ChatControl chat = getGame().getBoard().getChat();
			Serializer.getInstance().getNavigator().pushLocalChat(CommScope.GAME, chat, resolver);
			Serializer.getInstance().getNavigator().refreshComm();
		}
		
		Serializer.getInstance().getNavigator().getHeader().setExpanded(false);
		
		// add bottom layer
		Component bottom = createBottomLayer();
		if (bottom != null) {
			layer.addChild(bottom);
		}
		
		// set game
		if (getGame().getStyle() != null) { // multi player (only a multiplayer session has an online game handle)
			Serializer.getInstance().getNavigator().setGame(getGame());
		} else { // single player
			Serializer.getInstance().getNavigator().setGame((PlayerSession)null);
		}
		
		// signal to platform that we are playing
		StoreServiceBase[] platforms = BootController.displayFacade.getStoreServices();
		for (int i = 0; i < platforms.length; i++) {
			StoreServiceBase platform = platforms[i];
			if (platform.isEnabled()) {
				// The game ID is only passed for multiplayer games; in single player it is null.
				platform.showMessage(Messages.translateFormat("PlayingX[i18n]: Playing: {0}", getGame().getName()), getGame().getStyle() != null ? getGame().getStyle().getKey() : null);
			}
		}
		
		// play music
		MusicPlayer animator = GameClient.getCache();
		// Music is only started if a player exists and a track is configured; the track is
		// remembered so onHide won't restart it.
		if (animator != null) {
			this.music = Serializer.getInstance().getConfig().getMusic();
			if (music != null) {
				Settings settings = GameClient.getGame().getCallback();
				musicHandle = animator.play(music, settings.getRatio());
			}
		}
		
		return layer;
	}
	
	protected abstract Component createTopLayer();
	
	protected abstract Component createBottomLayer();
	
	public final long getElapsedTime() {
		return CalendarTime.now() - startTime;
	}
	
	@Override
	public void onStop() {
		// stop music
		if (musicHandle != null && music != null) {
			musicHandle.stop();
		}
		
		// send exit signal (refreshes the game's handle, so the lobby shows it as the server has it)
		if (getGame().getStyle() != null) { // multi player
			getGame().getStyle().refresh();
		}

		// indicate app leaving playing
		Serializer.getInstance().getPlayStatus().clearPlaying();
		
		// signal to platform we no longer are playing
		StoreServiceBase[] platforms = BootController.displayFacade.getStoreServices();
		for (int i = 0; i < platforms.length; i++) {
			StoreServiceBase platform = platforms[i];
			if (platform.isEnabled()) {
				platform.reset();
			}
		}
		
		// clear old navbar settings
		Serializer.getInstance().getNavigator().setGame((PlayerSession)null);
		
		// pop state header
		GameClient.getGame().getState().clearAccount(this);
		
		// pop any game communication
		Serializer.getInstance().getNavigator().popComm(CommScope.GAME);
		
		// close game on exit
		PlayerSession game = getGame();
		// The game is closed last because the steps above still use getGame().
		if (game != null) {
			game.release();
			game = null;
		}
	}
	
	@Override
	public String toString() {
		return "StatePlay";
	}
	
}
