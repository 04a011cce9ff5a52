/*
 * Loads and owns the images and two sounds of the play scene. The static loadImages queues each
 * file on a ChainLoader with its own holder, then sets a single AssetLoader as the loader's next
 * step, passing it all 22 holders. An instance exposes the assets through getters. update releases
 * each asset that is set and nulls its field, so a second call does nothing and the getters then
 * return null. All instances share one static RefreshKey.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.api.media.audio.music.AbstractMusic;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.app.RefreshKey;
import com.elvovex.lib.gear.app.Refreshable;
import com.elvovex.lib.loader.ChainLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.loader.ResultHolder;

@Deprecated
public final class PlayScene implements Refreshable {

	/**
	 * Single key shared by every instance; getFactory returns this same object.
	 */
	public static final RefreshKey factory = new RefreshKey();
	public RefreshKey getFactory() { return factory; }

	/**
	 * Queues every play-scene asset on the loader and chains one AssetLoader after them, which
	 * registers them together; the argument order must match that constructor's parameter order.
	 */
	public static void loadImages(ChainLoader task) {		
		// Each call queues one read and returns its holder at once. This method only passes the
		// holders on and never reads them.
		ResultHolder playButton = loadImage(task, "scn_play_button.png");
		ResultHolder playButtonBig = loadImage(task, "scn_play_button_big.png");
		ResultHolder hudMain = loadImage(task, "scn_play_hud_main.png");
		ResultHolder hudMainButton = loadImage(task, "scn_play_hud_main_button.png");
		ResultHolder hudMainNotify = loadImage(task, "scn_play_hud_main_notify.png");
		ResultHolder hudMainNotifyIcon = loadImage(task, "scn_play_hud_main_notify_icon.png");
		ResultHolder hudMini = loadImage(task, "scn_play_hud_mini.png");
		ResultHolder hudMiniShortened = loadImage(task, "scn_play_hud_mini_shortened.png");
		ResultHolder hudMiniButton = loadImage(task, "scn_play_hud_mini_button.png");
		ResultHolder hudMiniButtonIcon = loadImage(task, "scn_play_hud_mini_button_icon.png");
		ResultHolder hudNext = loadImage(task, "scn_play_hud_next.png");
		ResultHolder hudNextButtonIcon = loadImage(task, "scn_play_hud_next_button_icon.png");
		ResultHolder hudLead = loadImage(task, "scn_play_hud_lead.png");
		ResultHolder hudLeadButtonIcon = loadImage(task, "scn_play_hud_lead_button_icon.png");
		ResultHolder hudInfo = loadImage(task, "scn_play_hud_info.png");
		ResultHolder hudInfoIcon = loadImage(task, "scn_play_hud_info_icon.png");
		ResultHolder hudInfoIconBg = loadImage(task, "scn_play_hud_info_icon_bg.png");
		ResultHolder hudMisc = loadImage(task, "scn_play_hud_misc.png");
		ResultHolder undoButton = loadImage(task, "scn_play_undo.png");
		ResultHolder userButton = loadImage(task, "scn_play_user.png");
		// Both sounds are loaded as music (the content loader's one audio load), matching the
		// AbstractMusic field types.
		SettableHolder leadSound = new SettableHolder();
		// Sound files are resolved with the same call and flag as images and are tagged with the
		// resource catalog's default label.
		BootController.contentLoader.loadMusic(task.createTracker(leadSound), BootController.listenerFacade.resolve("scn_play_hud_lead.mp3", true), BootController.resourceCatalog.getDefaultLabel());
		SettableHolder noteSound = new SettableHolder();
		BootController.contentLoader.loadMusic(task.createTracker(noteSound), BootController.listenerFacade.resolve("scn_play_hud_note.wav", true), BootController.resourceCatalog.getDefaultLabel());
		// Twenty image holders come first, followed by the two sound holders. Adding an asset
		// needs a holder here, a field below and a matching AssetLoader parameter in the same
		// position.
		task.setNext(new AssetLoader(playButton, playButtonBig, hudMain, hudMainButton, hudMainNotify, hudMainNotifyIcon, hudMini, hudMiniShortened, hudMiniButton, hudMiniButtonIcon, hudNext, hudNextButtonIcon,
				hudLead, hudLeadButtonIcon, hudInfo, hudInfoIcon, hudInfoIconBg, hudMisc, undoButton, userButton, leadSound, noteSound));
	}
	
	/**
	 * Queues the image read on the loader; the returned holder is filled once it has loaded.
	 */
	private static ResultHolder loadImage(ChainLoader task, String name) {
		SettableHolder image = new SettableHolder();
		// Images are loaded with default scale settings through the same resolve call used for the
		// sounds.
		BootController.contentLoader.loadImage(task.createTracker(image), BootController.listenerFacade.resolve(name, true), ScaleSettings.DEFAULT, null, true);
		return image;
	}
	
	// ---------------------------------------------------------------------------

	ScaleSettings playButton;
	/**
	 * Fields are package-private and stay null until code in this package assigns them; they
	 * become null again after update, and getters return them as they are.
	 */
	public ScaleSettings getPlayButton() { return playButton; }

	ScaleSettings playButtonBig;
	public ScaleSettings getPlayButtonBig() { return playButtonBig; }

	ScaleSettings hudMain;
	public ScaleSettings getHudMain() { return hudMain; }

	ScaleSettings hudMainButton;
	public ScaleSettings getHudMainButton() { return hudMainButton; }

	ScaleSettings hudMainNotify;
	public ScaleSettings getHudMainNotify() { return hudMainNotify; }

	ScaleSettings hudMainNotifyIcon;
	public ScaleSettings getHudMainNotifyIcon() { return hudMainNotifyIcon; }

	ScaleSettings hudMini;
	public ScaleSettings getHudMini() { return hudMini; }

	ScaleSettings hudMiniShortened;
	public ScaleSettings getHudMiniShortened() { return hudMiniShortened; }

	ScaleSettings hudMiniButton;
	public ScaleSettings getHudMiniButton() { return hudMiniButton; }

	ScaleSettings hudMiniButtonIcon;
	public ScaleSettings getHudMiniButtonIcon() { return hudMiniButtonIcon; }

	ScaleSettings hudNext;
	public ScaleSettings getHudNext() { return hudNext; }

	ScaleSettings hudNextButtonIcon;
	public ScaleSettings getHudNextButtonIcon() { return hudNextButtonIcon; }
	
	ScaleSettings hudLead;
	public ScaleSettings getHudLead() { return hudLead; }

	ScaleSettings hudLeadButtonIcon;
	public ScaleSettings getHudLeadButtonIcon() { return hudLeadButtonIcon; }

	ScaleSettings hudInfo;
	public ScaleSettings getHudInfo() { return hudInfo; }

	ScaleSettings hudInfoIcon;
	public ScaleSettings getHudInfoIcon() { return hudInfoIcon; }

	ScaleSettings hudInfoIconBg;
	public ScaleSettings getHudInfoIconBg() { return hudInfoIconBg; }
	
	ScaleSettings hudMisc;
	public ScaleSettings getHudMisc() { return hudMisc; }

	ScaleSettings undoButton;
	public ScaleSettings getUndoButton() { return undoButton; }

	ScaleSettings userButton;

	AbstractMusic leadSound;
	/**
	 * Played by ItemClickAction on each HUD item press; on desktop it is stopped before playing.
	 */
	public AbstractMusic getLeadSound() { return leadSound; }

	AbstractMusic noteSound;
	public AbstractMusic getNoteSound() { return noteSound; }
	
	/**
	 * Package-private, so instances are created only inside this package; every field starts null.
	 */
	PlayScene() {
	}
	
	/**
	 * Releases the twenty images, then the two sounds. The null check before each release lets
	 * update run on a partly filled or already cleared instance.
	 */
	@Override
	public void update() {
		// dispose the images
		if (playButton != null) { playButton.release(); playButton = null; }
		if (playButtonBig != null) { playButtonBig.release(); playButtonBig = null; }
		if (hudMain != null) { hudMain.release(); hudMain = null; }
		if (hudMainButton != null) { hudMainButton.release(); hudMainButton = null; }
		if (hudMainNotify != null) { hudMainNotify.release(); hudMainNotify = null; }
		if (hudMainNotifyIcon != null) { hudMainNotifyIcon.release(); hudMainNotifyIcon = null; }
		if (hudMini != null) { hudMini.release(); hudMini = null; }
		if (hudMiniShortened != null) { hudMiniShortened.release(); hudMiniShortened = null; }
		if (hudMiniButton != null) { hudMiniButton.release(); hudMiniButton = null; }
		if (hudMiniButtonIcon != null) { hudMiniButtonIcon.release(); hudMiniButtonIcon = null; }
		if (hudNext != null) { hudNext.release(); hudNext = null; }
		if (hudNextButtonIcon != null) { hudNextButtonIcon.release(); hudNextButtonIcon = null; }
		if (hudLead != null) { hudLead.release(); hudLead = null; }
		if (hudLeadButtonIcon != null) { hudLeadButtonIcon.release(); hudLeadButtonIcon = null; }
		if (hudInfo != null) { hudInfo.release(); hudInfo = null; }
		if (hudInfoIcon != null) { hudInfoIcon.release(); hudInfoIcon = null; }
		if (hudInfoIconBg != null) { hudInfoIconBg.release(); hudInfoIconBg = null; }
		if (hudMisc != null) { hudMisc.release(); hudMisc = null; }
		if (undoButton != null) { undoButton.release(); undoButton = null; }
		if (userButton != null) { userButton.release(); userButton = null; }
		
		// dispose the music
		if (leadSound != null) {
			// Nulling after release keeps a later update from releasing the same sound again.
			leadSound.release();
			leadSound = null;
		}
		if (noteSound != null) {
			noteSound.release();
			noteSound = null; 
		}
	}

}
