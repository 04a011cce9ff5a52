package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.ui.layout2.ToolbarItem;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.base.data.LoadContext;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.app.Refreshable;
import com.elvovex.lib.gear.app.RefreshKey;

@Deprecated
public final class MenuScreen implements Refreshable {
	
	/**
	 * Identity token used to register and look up the loaded menu resources.
	 */
	public static final RefreshKey TYPE = new RefreshKey();
	
	public RefreshKey getType() {
		return TYPE;
	}
	
	/**
	 * Loads this menu screen into memory.
	 */
	public static void load(final LoadContext context) {
		// load images...
		ResultHolder logo = BootController.contentLoader.load(context.getQueue(), BootController.Files.get("scn_menu_fg_logo.png", true));
		// All images are only queued here; MenuScreenTask assembles the screen once the queue has
		// loaded them.
		ResultHolder headBackground = BootController.contentLoader.load(context.getQueue(), BootController.Files.get("scn_menu_bg_head.png"));
		ResultHolder mainBackground = BootController.contentLoader.load(context.getQueue(), BootController.Files.get("scn_menu_bg_main.png"));
		ResultHolder knob = BootController.contentLoader.load(context.getQueue(), BootController.Files.get("scn_menu_fg_knob.png"));
		ResultHolder knobIcon = BootController.contentLoader.load(context.getQueue(), BootController.Files.get("scn_menu_fg_knob_icon.png"));
		ResultHolder dial = BootController.contentLoader.load(context.getQueue(), BootController.Files.get("scn_menu_fg_dial.png"));
		ResultHolder dialIcon = BootController.contentLoader.load(context.getQueue(), BootController.Files.get("scn_menu_fg_dial_icon.png"));

		// Task receives the pending bitmaps in constructor order; keep this argument order matched
		// with MenuScreenTask.
		context.post(new MenuScreenTask(logo, headBackground, mainBackground, knob, knobIcon, dial, dialIcon));
	}
	
	// screen
	
	ToolbarItem background;
	ToolbarItem backgroundWidget;
	ScaleSettings logo;
	ScaleSettings headBackground;
	ScaleSettings mainBackground;
	ScaleSettings knob;
	ScaleSettings knobIcon;
	/**
	 * Derived from knobIcon by MenuScreenTask; the tiles refer to that archive and become invalid
	 * once it is disposed.
	 */
	Surface[] knobTiles;
	ScaleSettings dial;
	ScaleSettings dialIcon;
	Surface[] dialTiles;
	
	MenuScreen() {
		// created by the loading task
	}
	
	public ScaleSettings getBackground() {
		return background;
	}
	
	public ScaleSettings getBackgroundWidget() {
		return backgroundWidget;
	}
	
	public ScaleSettings getLogo() {
		return logo;
	}

	public ScaleSettings getHeadBackground() {
		return headBackground;
	}

	public ScaleSettings getMainBackground() {
		return mainBackground;
	}

	public ScaleSettings getKnob() {
		return knob;
	}

	/**
	 * Index must be below knobIcon width / 48, otherwise ArrayIndexOutOfBoundsException.
	 */
	public Surface getKnobTile(int index) {
		return knobTiles[index];
	}

	public ScaleSettings getDial() {
		return dial;
	}

	/**
	 * Index must be below dialIcon width / 48.
	 */
	public Surface getDialTile(int index) {
		return dialTiles[index];
	}

	@Override
	public void update() {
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
			logo.release();
			logo = null;
		}
		if (headBackground != null) {
			headBackground.release();
			headBackground = null;
		}
		if (mainBackground != null) {
			mainBackground.release();
			mainBackground = null;
		}
		if (knob != null) {
			knob.release();
			knob = null;
		}
		if (knobIcon != null) {
			knobIcon.release();
			knobIcon = null;
		}
		if (dial != null) {
			dial.release();
			dial = null;
		}
		if (dialIcon != null) {
			dialIcon.release();
			dialIcon = null;
		}
	}

}
