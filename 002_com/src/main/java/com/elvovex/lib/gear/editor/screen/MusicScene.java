/*
 * Base scene that owns audio, an optional chat connection and a resource handle for its lifetime.
 * The constructor acquires the resource and records the start time. createView builds the players,
 * inserts a service panel into the root and, for online games, connects the session's chat.
 * release undoes all of these, and subclasses supply the sound tracks and the game controller.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.boot.audio.music.BackgroundMusic;
import com.elvovex.lib.boot.audio.music.MusicPlayer;
import com.elvovex.lib.gear.account.Resolver;
import com.elvovex.lib.gear.state.GameContext;
import com.elvovex.lib.gear.state.Scene;
import com.elvovex.lib.gear.chat.ChatConnection;
import com.elvovex.lib.gear.director.GameController;
import com.elvovex.lib.gear.game.logic.control.OnlineGameController;
import com.elvovex.lib.gear.ware.resource.ResourceHandle;
import com.elvovex.lib.gear.ware.resource.ResourceKey;
import com.elvovex.lib.kit.gfx.media.FileTrack;
import com.elvovex.lib.kit.gfx.media.Track;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.kit.ui.widget.base.container.layout.Panel;
import com.elvovex.lib.scroll.TextItem;
import com.elvovex.lib.kit.util.time.Clock;

/**
 * Standard game scene to use.
 */
public abstract class MusicScene extends Scene {

	private GameState state;
	private ChatConnection musicTrack;
	private ResourceHandle resourceHandle;

	private long startTime;
	
	private TextItem sceneView;
	private BackgroundMusic musicPlayer;
	private MusicPlayer effectPlayer; 

	// constructors

	protected MusicScene(GameState s, ResourceKey resource) {
		this.state = s;
		// The handle acquired here is released in release().
		this.resourceHandle = GameContext.getCurrent().clearCurrent().acquire(resource);
		this.startTime = Clock.now();
	}

	protected GameState getState() {
		return this.state;
	}
	
	protected abstract GameController getGameScreen();

	// events
	
	@Override
	public void onStart() {
		// nothing to do
	}
	
	@Override
	public void onResume() {
		// nothing to do
	}

	@Override
	public void onPause() {
		// nothing to do
	}
	
	// view functions

	@Override
	public final Component createView() {
		Panel root = new Panel(32);
		
		// create sounds
		this.effectPlayer = new MusicPlayer();
		// Subclasses may add components to root here and may return null, which leaves no looping
		// background music.
		Track[] sounds = createSounds(root);
		if (sounds != null) {
			this.musicPlayer = BackgroundMusic.create(sounds);
			this.musicPlayer.setLooping(true);
		}
		
		int y = 10;
		int h = 107;
		// The panel goes two places before the end of root, so the index depends on what
		// createSounds added.
		root.insert(root.getCount() - 2, GameContext.getCurrent().getServices().getPanels().createPanel(this, y, h, true));
		
		// register the game's connection 
		if (getGameScreen() instanceof OnlineGameController) {
			this.musicTrack = ((OnlineGameController) getGameScreen()).getSession().getChat();

			Resolver accountMapper = ((OnlineGameController) getGameScreen()).getAccountMapper();
			GameContext.getCurrent().getServices().getPanels().connect(this.musicTrack, accountMapper);
		}
		
		this.sceneView = new TextItem(root);
		return this.sceneView;
	}
	
	protected abstract Track[] createSounds(Panel root);

	public final void setText(CharSequence text) {
		// Needs createView to have run, since sceneView is set there.
		this.sceneView.appendText(text);
	}
	
	// audio playback
	
	public final void stopSounds() {
		// Each player is used only if it exists: effectPlayer exists from createView on,
		// musicPlayer only when createSounds returned tracks.
		if (this.effectPlayer != null) {
			this.effectPlayer.updateTime();
		}
		if (this.musicPlayer != null) {
			this.musicPlayer.start();
		}
	}
	
	public final void stopMusic() {
		if (this.musicPlayer != null) {
			this.musicPlayer.stop(true);
		}
	}

	public final Track[] getBackgroundMusic() {
		// A new array and FileTrack are built on every call.
		return new Track[] {
			new FileTrack(AppHost.getFiles().getFile("scn_play_music_bg.mp3"))
		};
	}
	
	public final void playEndedMusic() {
		this.playSound("scn_play_music_ended.mp3");
	}

	public final void playDeceasedMusic() {
		this.playSound("scn_play_music_ended_deceased.mp3");
	}
	
	private final void playSound(String file) {
		// Background music is stopped before the effect file is played through effectPlayer.
		stopMusic();
		if (this.effectPlayer != null) {
			this.effectPlayer.updateTime();
			this.effectPlayer.play(AppHost.getFiles().getFile(file));
		}
	}
	
	public final long getElapsedTime() {
		// Measured from construction, not from createView.
		return Clock.now() - this.startTime;
	}
	
	// cleanup
	
	@Override
	public void release() {
		// release resource
		GameContext.getCurrent().clearCurrent().release(this.resourceHandle);
		
		// release the panel and the connection
		GameContext.getCurrent().getServices().getPanels().removePanel(this);
		if (this.musicTrack != null) {
			GameContext.getCurrent().getServices().getPanels().disconnect(this.musicTrack);
			this.musicTrack = null;
		}
		
		// release the players
		if (this.musicPlayer != null) {
			this.musicPlayer.dispose();
			this.musicPlayer = null;
		}
		if (this.effectPlayer != null) {
			this.effectPlayer.dispose();
			this.effectPlayer = null;
		}
	}
}
