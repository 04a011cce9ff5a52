package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.audio.Audio;
import com.elvovex.lib.boot.audio.music.Music2;
import com.elvovex.lib.boot.core.media.audio.sound.SoundEffect;
import com.elvovex.lib.boot.core.media.file.ArchiveFile;
import com.elvovex.lib.gear.game.state.AppContext;
import com.elvovex.lib.gear.game.state.SceneFactory;
import com.elvovex.lib.ui.core.AssetContext;
import com.elvovex.lib.core.data.Bitmap;

@Deprecated
public final class PlayScene implements AppContext {

	/**
	 * One factory shared by all instances, returned from getFactory.
	 */
	public static final SceneFactory factory = new SceneFactory();
	@Override
	public SceneFactory getFactory() { return factory; }

	/**
	 * Loads every play-scene asset through the context's manager and registers them together as
	 * one AssetLoader; the argument order must match that constructor's parameter order.
	 */
	public static void loadImages(AssetContext context) {		
		Bitmap playButton = BootSettings.loader.loadImage(context.getManager(), BootSettings.paths.resolve("scn_play_button.png"));
		Bitmap playButtonBig = BootSettings.loader.loadImage(context.getManager(), BootSettings.paths.resolve("scn_play_button_big.png"));
		Bitmap hudMain = BootSettings.loader.loadImage(context.getManager(), BootSettings.paths.resolve("scn_play_hud_main.png"));
		Bitmap hudMainButton = BootSettings.loader.loadImage(context.getManager(), BootSettings.paths.resolve("scn_play_hud_main_button.png"));
		Bitmap hudMainNotify = BootSettings.loader.loadImage(context.getManager(), BootSettings.paths.resolve("scn_play_hud_main_notify.png"));
		Bitmap hudMainNotifyIcon = BootSettings.loader.loadImage(context.getManager(), BootSettings.paths.resolve("scn_play_hud_main_notify_icon.png"));
		Bitmap hudMini = BootSettings.loader.loadImage(context.getManager(), BootSettings.paths.resolve("scn_play_hud_mini.png"));
		Bitmap hudMiniShortened = BootSettings.loader.loadImage(context.getManager(), BootSettings.paths.resolve("scn_play_hud_mini_shortened.png"));
		Bitmap hudMiniButton = BootSettings.loader.loadImage(context.getManager(), BootSettings.paths.resolve("scn_play_hud_mini_button.png"));
		Bitmap hudMiniButtonIcon = BootSettings.loader.loadImage(context.getManager(), BootSettings.paths.resolve("scn_play_hud_mini_button_icon.png"));
		Bitmap hudNext = BootSettings.loader.loadImage(context.getManager(), BootSettings.paths.resolve("scn_play_hud_next.png"));
		Bitmap hudNextButtonIcon = BootSettings.loader.loadImage(context.getManager(), BootSettings.paths.resolve("scn_play_hud_next_button_icon.png"));
		Bitmap hudLead = BootSettings.loader.loadImage(context.getManager(), BootSettings.paths.resolve("scn_play_hud_lead.png"));
		Bitmap hudLeadButtonIcon = BootSettings.loader.loadImage(context.getManager(), BootSettings.paths.resolve("scn_play_hud_lead_button_icon.png"));
		Bitmap hudInfo = BootSettings.loader.loadImage(context.getManager(), BootSettings.paths.resolve("scn_play_hud_info.png"));
		Bitmap hudInfoIcon = BootSettings.loader.loadImage(context.getManager(), BootSettings.paths.resolve("scn_play_hud_info_icon.png"));
		Bitmap hudInfoIconBg = BootSettings.loader.loadImage(context.getManager(), BootSettings.paths.resolve("scn_play_hud_info_icon_bg.png"));
		Bitmap hudMisc = BootSettings.loader.loadImage(context.getManager(), BootSettings.paths.resolve("scn_play_hud_misc.png"));
		Bitmap undoButton = BootSettings.loader.loadImage(context.getManager(), BootSettings.paths.resolve("scn_play_undo.png"));
		Bitmap userButton = BootSettings.loader.loadImage(context.getManager(), BootSettings.paths.resolve("scn_play_user.png"));
		// The lead sound is loaded as music and the note sound as a sound effect, matching the
		// Music2 and SoundEffect field types.
		Bitmap leadSound = BootSettings.loader.loadMusic(context.getManager(), BootSettings.paths.resolve("scn_play_hud_lead.mp3"));
		Bitmap noteSound = BootSettings.loader.loadSound(context.getManager(), BootSettings.paths.resolve("scn_play_hud_note.wav"));
		// Twenty images and two sounds are passed in declaration order.
		context.add(new AssetLoader(playButton, playButtonBig, hudMain, hudMainButton, hudMainNotify, hudMainNotifyIcon, hudMini, hudMiniShortened, hudMiniButton, hudMiniButtonIcon, hudNext, hudNextButtonIcon,
				hudLead, hudLeadButtonIcon, hudInfo, hudInfoIcon, hudInfoIconBg, hudMisc, undoButton, userButton, leadSound, noteSound));
	}
	
	// ---------------------------------------------------------------------------

	ArchiveFile playButton;
	public ArchiveFile getPlayButton() { return playButton; }

	ArchiveFile playButtonBig;
	public ArchiveFile getPlayButtonBig() { return playButtonBig; }

	ArchiveFile hudMain;
	public ArchiveFile getHudMain() { return hudMain; }

	ArchiveFile hudMainButton;
	public ArchiveFile getHudMainButton() { return hudMainButton; }

	ArchiveFile hudMainNotify;
	public ArchiveFile getHudMainNotify() { return hudMainNotify; }

	ArchiveFile hudMainNotifyIcon;
	public ArchiveFile getHudMainNotifyIcon() { return hudMainNotifyIcon; }

	ArchiveFile hudMini;
	public ArchiveFile getHudMini() { return hudMini; }

	ArchiveFile hudMiniShortened;
	public ArchiveFile getHudMiniShortened() { return hudMiniShortened; }

	ArchiveFile hudMiniButton;
	public ArchiveFile getHudMiniButton() { return hudMiniButton; }

	ArchiveFile hudMiniButtonIcon;
	public ArchiveFile getHudMiniButtonIcon() { return hudMiniButtonIcon; }

	ArchiveFile hudNext;
	public ArchiveFile getHudNext() { return hudNext; }

	ArchiveFile hudNextButtonIcon;
	public ArchiveFile getHudNextButtonIcon() { return hudNextButtonIcon; }
	
	ArchiveFile hudLead;
	public ArchiveFile getHudLead() { return hudLead; }

	ArchiveFile hudLeadButtonIcon;
	public ArchiveFile getHudLeadButtonIcon() { return hudLeadButtonIcon; }

	ArchiveFile hudInfo;
	public ArchiveFile getHudInfo() { return hudInfo; }

	ArchiveFile hudInfoIcon;
	public ArchiveFile getHudInfoIcon() { return hudInfoIcon; }

	ArchiveFile hudInfoIconBg;
	public ArchiveFile getHudInfoIconBg() { return hudInfoIconBg; }
	
	ArchiveFile hudMisc;
	public ArchiveFile getHudMisc() { return hudMisc; }

	ArchiveFile undoButton;
	public ArchiveFile getUndoButton() { return undoButton; }

	/**
	 * Has no getter, but dispose still releases it.
	 */
	ArchiveFile userButton;

	Music2 leadSound;
	public Audio getLeadSound() { return leadSound; }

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
	public void dispose() {
		// dispose the images
		if (playButton != null) { playButton.dispose(); playButton = null; }
		if (playButtonBig != null) { playButtonBig.dispose(); playButtonBig = null; }
		if (hudMain != null) { hudMain.dispose(); hudMain = null; }
		if (hudMainButton != null) { hudMainButton.dispose(); hudMainButton = null; }
		if (hudMainNotify != null) { hudMainNotify.dispose(); hudMainNotify = null; }
		if (hudMainNotifyIcon != null) { hudMainNotifyIcon.dispose(); hudMainNotifyIcon = null; }
		if (hudMini != null) { hudMini.dispose(); hudMini = null; }
		if (hudMiniShortened != null) { hudMiniShortened.dispose(); hudMiniShortened = null; }
		if (hudMiniButton != null) { hudMiniButton.dispose(); hudMiniButton = null; }
		if (hudMiniButtonIcon != null) { hudMiniButtonIcon.dispose(); hudMiniButtonIcon = null; }
		if (hudNext != null) { hudNext.dispose(); hudNext = null; }
		if (hudNextButtonIcon != null) { hudNextButtonIcon.dispose(); hudNextButtonIcon = null; }
		if (hudLead != null) { hudLead.dispose(); hudLead = null; }
		if (hudLeadButtonIcon != null) { hudLeadButtonIcon.dispose(); hudLeadButtonIcon = null; }
		if (hudInfo != null) { hudInfo.dispose(); hudInfo = null; }
		if (hudInfoIcon != null) { hudInfoIcon.dispose(); hudInfoIcon = null; }
		if (hudInfoIconBg != null) { hudInfoIconBg.dispose(); hudInfoIconBg = null; }
		if (hudMisc != null) { hudMisc.dispose(); hudMisc = null; }
		if (undoButton != null) { undoButton.dispose(); undoButton = null; }
		if (userButton != null) { userButton.dispose(); userButton = null; }
		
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
