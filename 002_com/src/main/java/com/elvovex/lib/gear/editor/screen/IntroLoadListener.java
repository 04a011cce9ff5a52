/*
 * Runs when the intro's first asset batch succeeds. It copies the loaded images and music into the
 * scene and builds a raster animation on the scene's stage when an intro image exists. It then
 * sets the loading overlay's background, shows the stage, starts the intro music and arms
 * scene.nextCheckTime, which IntroScene.onUpdate polls. With the skip-intro setting it starts the
 * next loading step at once. A load failure is rethrown as a RuntimeException, so the intro does
 * not go on without its assets.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.codec.Holder;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.animation.Frame;
import com.elvovex.lib.animation.RasterAnimation;
import com.elvovex.lib.display.decor.OffsetPanel;
import com.elvovex.lib.core.gui.Gui;

/**
 * Sets up the intro once its image and music are loaded.
 */
class IntroLoadListener extends ThreadSafeVoidCallback {

	final Holder<ScaleSettings> imageAsset;
	final Holder<Audio> musicAsset;
	final Holder<ScaleSettings> backgroundAsset;
	final Holder<Audio> backgroundMusicAsset;
	final IntroScene scene;

	IntroLoadListener(IntroScene scene, Holder<ScaleSettings> imageAsset, Holder<Audio> musicAsset, Holder<ScaleSettings> backgroundAsset, Holder<Audio> backgroundMusicAsset) {
		this.scene = scene;
		this.imageAsset = imageAsset;
		this.musicAsset = musicAsset;
		this.backgroundAsset = backgroundAsset;
		this.backgroundMusicAsset = backgroundMusicAsset;
	}
	
	@Override
	public void onUpdate(float progress) {
	}
	
	@Override
	public void onSucceed() {
		// flush the renderer
		AppHost.getRenderer().flush();
		
		// retrieve assets //
		this.scene.introImage = this.imageAsset.value;
		// The two music holders go through the asset cache's resolve, while the images are used as
		// loaded. Later code checks each of the four fields for null before use.
		this.scene.introMusic = AppHost.getAssets().getCache().resolve(this.musicAsset.value);
		this.scene.backgroundImage = this.backgroundAsset.value;
		this.scene.backgroundMusic = AppHost.getAssets().getCache().resolve(this.backgroundMusicAsset.value);
		
		// create stuff
		if (this.scene.introImage != null) {
			RasterAnimation animation = RasterAnimation.create(this.scene.introImage, 800, 384, false);
			
			// add elements
			animation.add(new Frame(0, 3000, 215, 32, 0, 0, 370, 320, -1));
			// There are two passes of 31 steps. The first starts at 0 and advances 20 per step (0,
			// 20 … 600); the second starts at 400 and advances 30 per step (400, 430 … 1300). The
			// top four colour bits are j|1 for j<15 (0x10, 0x10, 0x30 … 0xF0), all ones at j=15,
			// then (30-j)|1 back down to 0x10 at j=30. So each pass rises and falls symmetrically.
			int xp = 0;
			int size = 20;
			for (int i=0; i<2; i++) {
				for (int j=0; j<31; j++) {
					if (j<15) {
						animation.add(new Frame(xp + j*size, size, 394, 28, 0, 320, 192, 192, 0x10FFFFFF | j << 28));
						animation.add(new Frame(xp + j*size, size, 185, 142, 0, 320, 192, 192, 0x10FFFFFF | j << 28));
						animation.add(new Frame(xp + j*size, size, 237, 41, 192, 320, 288, 192, 0x10FFFFFF | j << 28));
					} else {
						if (j == 15) {
							animation.add(new Frame(xp + j*size, size, 394, 28, 0, 320, 192, 192, 0xFFFFFFFF));
							animation.add(new Frame(xp + j*size, size, 185, 142, 0, 320, 192, 192, 0xFFFFFFFF));
							animation.add(new Frame(xp + j*size, size, 237, 41, 192, 320, 288, 192, 0xFFFFFFFF));
						} else {
							animation.add(new Frame(xp + j*size, size, 394, 28, 0, 320, 192, 192, 0x10FFFFFF | (30-j) << 28));
							animation.add(new Frame(xp + j*size, size, 185, 142, 0, 320, 192, 192, 0x10FFFFFF | (30-j) << 28));
							animation.add(new Frame(xp + j*size, size, 237, 41, 192, 320, 288, 192, 0x10FFFFFF | (30-j) << 28));
						}
					}
				}
				xp += 400;
				size = 30;
			}
			
			scene.stage.setChild(animation);
		}

		// show loader with background
		this.scene.loadingOverlay.setDrawable(new OffsetPanel(this.backgroundAsset.value, 0, 0, 512, 384));
		this.scene.guiRoot.setOnlyChild(Gui.asElement(this.scene.stage));
		
		// play introduction music
		if (this.scene.introMusic != null) this.scene.introMusic.play();

		// setup timing for next update
		this.scene.nextCheckTime = BootController.systemInfo.getTime() + (this.scene.stage.getPrimarySize() == null ? -1800 : 0);
		
		// quick load?
		if (AppHost.getEnvironment().getSettings().isSkipIntro()) {
			// loadStarted is set first so that IntroScene.onUpdate does not call loadAndLogin a
			// second time.
			this.scene.loadStarted = true;
			this.scene.loadAndLogin();
		}
	}
	
	@Override
	public void onFail(Exception exception) {
		throw new RuntimeException("Error loading intro. Cannot continue.", exception);
	}
	
}
