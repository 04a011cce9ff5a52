package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.audio.music.Music2;
import com.elvovex.lib.boot.core.media.audio.sound.SoundEffect;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.app.RefreshKey;
import com.elvovex.lib.gear.app.Refreshable;
import com.elvovex.lib.ui.core.AssetContext;
import com.elvovex.lib.loader.ResultHolder;

@Deprecated
public final class PlayScene implements Refreshable {

	/**
	 * One factory shared by all instances, returned from getFactory.
	 */
	public static final RefreshKey factory = new RefreshKey();
	public RefreshKey getFactory() { return factory; }

	/**
	 * Loads every play-scene asset through the context's manager and registers them together as
	 * one AssetLoader; the argument order must match that constructor's parameter order.
	 */
	public static void loadImages(AssetContext context) {		
		ResultHolder playButton = BootController.loader.loadImage(context.getManager(), BootController.paths.resolve("scn_play_button.png"));
		ResultHolder playButtonBig = BootController.loader.loadImage(context.getManager(), BootController.paths.resolve("scn_play_button_big.png"));
		ResultHolder hudMain = BootController.loader.loadImage(context.getManager(), BootController.paths.resolve("scn_play_hud_main.png"));
		ResultHolder hudMainButton = BootController.loader.loadImage(context.getManager(), BootController.paths.resolve("scn_play_hud_main_button.png"));
		ResultHolder hudMainNotify = BootController.loader.loadImage(context.getManager(), BootController.paths.resolve("scn_play_hud_main_notify.png"));
		ResultHolder hudMainNotifyIcon = BootController.loader.loadImage(context.getManager(), BootController.paths.resolve("scn_play_hud_main_notify_icon.png"));
		ResultHolder hudMini = BootController.loader.loadImage(context.getManager(), BootController.paths.resolve("scn_play_hud_mini.png"));
		ResultHolder hudMiniShortened = BootController.loader.loadImage(context.getManager(), BootController.paths.resolve("scn_play_hud_mini_shortened.png"));
		ResultHolder hudMiniButton = BootController.loader.loadImage(context.getManager(), BootController.paths.resolve("scn_play_hud_mini_button.png"));
		ResultHolder hudMiniButtonIcon = BootController.loader.loadImage(context.getManager(), BootController.paths.resolve("scn_play_hud_mini_button_icon.png"));
		ResultHolder hudNext = BootController.loader.loadImage(context.getManager(), BootController.paths.resolve("scn_play_hud_next.png"));
		ResultHolder hudNextButtonIcon = BootController.loader.loadImage(context.getManager(), BootController.paths.resolve("scn_play_hud_next_button_icon.png"));
		ResultHolder hudLead = BootController.loader.loadImage(context.getManager(), BootController.paths.resolve("scn_play_hud_lead.png"));
		ResultHolder hudLeadButtonIcon = BootController.loader.loadImage(context.getManager(), BootController.paths.resolve("scn_play_hud_lead_button_icon.png"));
		ResultHolder hudInfo = BootController.loader.loadImage(context.getManager(), BootController.paths.resolve("scn_play_hud_info.png"));
		ResultHolder hudInfoIcon = BootController.loader.loadImage(context.getManager(), BootController.paths.resolve("scn_play_hud_info_icon.png"));
		ResultHolder hudInfoIconBg = BootController.loader.loadImage(context.getManager(), BootController.paths.resolve("scn_play_hud_info_icon_bg.png"));
		ResultHolder hudMisc = BootController.loader.loadImage(context.getManager(), BootController.paths.resolve("scn_play_hud_misc.png"));
		ResultHolder undoButton = BootController.loader.loadImage(context.getManager(), BootController.paths.resolve("scn_play_undo.png"));
		ResultHolder userButton = BootController.loader.loadImage(context.getManager(), BootController.paths.resolve("scn_play_user.png"));
		// The lead sound is loaded as music and the note sound as a sound effect, matching the
		// Music2 and SoundEffect field types.
		ResultHolder leadSound = BootController.loader.loadMusic(context.getManager(), BootController.paths.resolve("scn_play_hud_lead.mp3"));
		ResultHolder noteSound = BootController.loader.loadSound(context.getManager(), BootController.paths.resolve("scn_play_hud_note.wav"));
		// Twenty images and two sounds are passed in declaration order.
		context.add(new AssetLoader(playButton, playButtonBig, hudMain, hudMainButton, hudMainNotify, hudMainNotifyIcon, hudMini, hudMiniShortened, hudMiniButton, hudMiniButtonIcon, hudNext, hudNextButtonIcon,
				hudLead, hudLeadButtonIcon, hudInfo, hudInfoIcon, hudInfoIconBg, hudMisc, undoButton, userButton, leadSound, noteSound));
	}
	
	// ---------------------------------------------------------------------------

	ScaleSettings playButton;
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

	/**
	 * Has no getter, but dispose still releases it.
	 */
	ScaleSettings userButton;

	Music2 leadSound;
	public Music2 getLeadSound() { return leadSound; }

	SoundEffect noteSound;
	public SoundEffect getNoteSound() { return noteSound; }
	
	/**
	 * Package-private, so only code in this package creates the scene.
	 */
	PlayScene() {
	}
	
	/**
	 * Safe to call more than once: each field is nulled after release, so a second call skips it,
	 * and fields never loaded are skipped too.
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
			leadSound.dispose();
			leadSound = null;
		}
		if (noteSound != null) {
			noteSound.dispose();
			noteSound = null; 
		}
	}

}
