package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.base.background.BackgroundImage;
import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.base.data.LoadContext;
import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.core.graphics.Drawable;
import com.elvovex.lib.boot.bitmap.Frame;
import com.elvovex.lib.boot.core.graphics.archive.ArchiveFile;
import com.elvovex.lib.gear.app.state.Resource;
import com.elvovex.lib.gear.app.state.ResourceType;

@Deprecated
public final class MenuScreen implements Resource {
	
	/**
	 * Identity token used to register and look up the loaded menu resources.
	 */
	public static final ResourceType TYPE = new ResourceType();
	
	@Override
	public ResourceType getType() {
		return TYPE;
	}
	
	/**
	 * Loads this menu screen into memory.
	 */
	public static void load(final LoadContext context) {
		// load images...
		Bitmap logo = BootSettings.FontReader.load(context.getQueue(), BootSettings.Files.get("scn_menu_fg_logo.png", true));
		// All images are only queued here; MenuScreenTask assembles the screen once the queue has
		// loaded them.
		Bitmap headBackground = BootSettings.FontReader.load(context.getQueue(), BootSettings.Files.get("scn_menu_bg_head.png"));
		Bitmap mainBackground = BootSettings.FontReader.load(context.getQueue(), BootSettings.Files.get("scn_menu_bg_main.png"));
		Bitmap knob = BootSettings.FontReader.load(context.getQueue(), BootSettings.Files.get("scn_menu_fg_knob.png"));
		Bitmap knobIcon = BootSettings.FontReader.load(context.getQueue(), BootSettings.Files.get("scn_menu_fg_knob_icon.png"));
		Bitmap dial = BootSettings.FontReader.load(context.getQueue(), BootSettings.Files.get("scn_menu_fg_dial.png"));
		Bitmap dialIcon = BootSettings.FontReader.load(context.getQueue(), BootSettings.Files.get("scn_menu_fg_dial_icon.png"));

		// Task receives the pending bitmaps in constructor order; keep this argument order matched
		// with MenuScreenTask.
		context.post(new MenuScreenTask(logo, headBackground, mainBackground, knob, knobIcon, dial, dialIcon));
	}
	
	// screen
	
	BackgroundImage background;
	BackgroundImage backgroundWidget;
	ArchiveFile logo;
	ArchiveFile headBackground;
	ArchiveFile mainBackground;
	ArchiveFile knob;
	ArchiveFile knobIcon;
	/**
	 * Derived from knobIcon by MenuScreenTask; the tiles refer to that archive and become invalid
	 * once it is disposed.
	 */
	Drawable[] knobTiles;
	ArchiveFile dial;
	ArchiveFile dialIcon;
	Drawable[] dialTiles;
	
	MenuScreen() {
		// created by the loading task
	}
	
	public Frame getBackground() {
		return background;
	}
	
	public Frame getBackgroundWidget() {
		return backgroundWidget;
	}
	
	public ArchiveFile getLogo() {
		return logo;
	}

	public ArchiveFile getHeadBackground() {
		return headBackground;
	}

	public ArchiveFile getMainBackground() {
		return mainBackground;
	}

	public ArchiveFile getKnob() {
		return knob;
	}

	/**
	 * Index must be below knobIcon width / 48, otherwise ArrayIndexOutOfBoundsException.
	 */
	public Drawable getKnobTile(int index) {
		return knobTiles[index];
	}

	public ArchiveFile getDial() {
		return dial;
	}

	/**
	 * Index must be below dialIcon width / 48.
	 */
	public Drawable getDialTile(int index) {
		return dialTiles[index];
	}

	@Override
	public void dispose() {
		// Each field is released only if set and then nulled, so dispose tolerates partial loading
		// and repeat calls.
		if (background != null) {
			background.dispose();
			background = null;
		}
		if (backgroundWidget != null) {
			backgroundWidget.dispose();
			backgroundWidget = null;
		}
		if (logo != null) {
			logo.dispose();
			logo = null;
		}
		if (headBackground != null) {
			headBackground.dispose();
			headBackground = null;
		}
		if (mainBackground != null) {
			mainBackground.dispose();
			mainBackground = null;
		}
		if (knob != null) {
			knob.dispose();
			knob = null;
		}
		if (knobIcon != null) {
			knobIcon.dispose();
			knobIcon = null;
		}
		if (dial != null) {
			dial.dispose();
			dial = null;
		}
		if (dialIcon != null) {
			dialIcon.dispose();
			dialIcon = null;
		}
	}

}
