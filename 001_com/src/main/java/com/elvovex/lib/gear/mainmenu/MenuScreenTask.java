package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.base.background.BackgroundImage;
import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.ui.draw.ElementFactory;
import com.elvovex.lib.base.gfx.image.ImageRegion;
import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.io.base.MainThreadSimpleCallback;
import com.elvovex.lib.boot.core.graphics.Drawable;
import com.elvovex.lib.boot.core.graphics.archive.ArchiveFile;
import com.elvovex.lib.gear.app.state.Resources;

/**
 * Runs on the main thread after every queued menu image has loaded.
 */
final class MenuScreenTask extends MainThreadSimpleCallback {

	final private Bitmap logo;
	final private Bitmap headBackground;
	final private Bitmap mainBackground;
	final private Bitmap knob;
	final private Bitmap knobIcon;
	final private Bitmap dial;
	final private Bitmap dialIcon;
	
	MenuScreenTask(Bitmap logo, Bitmap headBackground, Bitmap mainBackground, Bitmap knob, Bitmap knobIcon, Bitmap dial, Bitmap dialIcon) {
		this.logo = logo;
		this.headBackground = headBackground;
		this.mainBackground = mainBackground;
		this.knob = knob;
		this.knobIcon = knobIcon;
		this.dial = dial;
		this.dialIcon = dialIcon;
	}

	@Override
	public void doDone() {
		// aggregate...
		MenuScreen menuScreen = new MenuScreen();

		// convert image
		menuScreen.background = new MenuBackground(this, BootSettings.Files.get("scn_menu_bg.jpg", true), ElementFactory.getCenter());
		// Background is opened from a file here on the main thread rather than through the load
		// queue.
		menuScreen.backgroundWidget = new BackgroundImage(ElementFactory.getCenter());
		// Each bitmap's data must be an ArchiveFile, otherwise the cast throws.
		menuScreen.logo = (ArchiveFile)logo.data;
		menuScreen.headBackground = (ArchiveFile)headBackground.data;
		menuScreen.mainBackground = (ArchiveFile)mainBackground.data;
		menuScreen.knob = (ArchiveFile)knob.data;
		menuScreen.knobIcon = (ArchiveFile)knobIcon.data;
		menuScreen.dial = (ArchiveFile)dial.data;
		menuScreen.dialIcon = (ArchiveFile)dialIcon.data;

		// slice the icon strips into 48x48 tiles
		final int w = 48;
		final int h = 48;
		// Integer division drops a trailing partial tile; e.g. a 200 wide strip gives 4 tiles and
		// ignores 8 pixels; under 48 gives none.
		final int count1 = menuScreen.knobIcon.getWidth() / w;
		menuScreen.knobTiles = new Drawable[count1];
		for (int i = 0; i < count1; i++) {
			menuScreen.knobTiles[i] = new ImageRegion(menuScreen.knobIcon, i * w, 0, w, h);
		}
		final int w2 = 48;
		final int h2 = 48;
		final int count2 = menuScreen.dialIcon.getWidth() / w2;
		menuScreen.dialTiles = new Drawable[count2];
		for (int i = 0; i < count2; i++) {
			menuScreen.dialTiles[i] = new ImageRegion(menuScreen.dialIcon, i * w2, 0, w2, h2);
		}
		
		// Registered only after every field is set, so a consumer never sees a half built screen.
		Resources.register(menuScreen);
	}
	
}
