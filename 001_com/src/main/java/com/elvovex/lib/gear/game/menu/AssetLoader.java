package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.app.BootSettings;
import com.elvovex.lib.boot.bitmap.Frame;
import com.elvovex.lib.boot.app.media.image.ArchiveFile;
import com.elvovex.lib.boot.app.media.sound.effect.SoundClip;
import com.elvovex.lib.boot.audio.music.Music2;
import com.elvovex.lib.boot.io.base.MainThreadSimpleCallback;
import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.core.gfx.image.ImageRegion;
import com.elvovex.lib.gear.game.ui.SceneRegistry;
import com.elvovex.lib.gear.ai.AiLevelRegistry;
import com.elvovex.lib.gear.ai.ThemeRegistry;

/**
 * Runs when loading finishes and turns the 22 loaded bitmaps, in argument order, into a registered
 * scene.
 */
final class AssetLoader extends MainThreadSimpleCallback {
	
	final Bitmap slot1;
	final Bitmap slot2;
	final Bitmap slot3;
	final Bitmap slot4;
	final Bitmap slot5;
	final Bitmap slot6;
	final Bitmap slot7;
	final Bitmap slot8;
	final Bitmap slot9;
	final Bitmap slot10;
	final Bitmap slot11;
	final Bitmap slot12;
	final Bitmap slot13;
	final Bitmap slot14;
	final Bitmap slot15;
	final Bitmap slot16;
	final Bitmap slot17;
	final Bitmap slot18;
	final Bitmap slot19;
	final Bitmap slot20;
	final Bitmap slot21;
	final Bitmap slot22;
		
	AssetLoader(Bitmap bitmap1, Bitmap bitmap2, Bitmap bitmap3, Bitmap bitmap4, Bitmap bitmap5, Bitmap bitmap6, Bitmap bitmap7, Bitmap bitmap8, Bitmap bitmap9, Bitmap bitmap10, Bitmap bitmap11, Bitmap bitmap12, Bitmap bitmap13, Bitmap bitmap14, Bitmap bitmap15, Bitmap bitmap16, Bitmap bitmap17, Bitmap bitmap18, Bitmap bitmap19, Bitmap bitmap20, Bitmap bitmap21, Bitmap bitmap22) {
		this.slot1 = bitmap1;
		this.slot2 = bitmap2;
		this.slot3 = bitmap3;
		this.slot4 = bitmap4;
		this.slot5 = bitmap5;
		this.slot6 = bitmap6;
		this.slot7 = bitmap7;
		this.slot8 = bitmap8;
		this.slot9 = bitmap9;
		this.slot10 = bitmap10;
		this.slot11 = bitmap11;
		this.slot12 = bitmap12;
		this.slot13 = bitmap13;
		this.slot14 = bitmap14;
		this.slot15 = bitmap15;
		this.slot16 = bitmap16;
		this.slot17 = bitmap17;
		this.slot18 = bitmap18;
		this.slot19 = bitmap19;
		this.slot20 = bitmap20;
		this.slot21 = bitmap21;
		this.slot22 = bitmap22;
	}
	
	@Override
	public void doDone() {
		// The order of the slots must match the order of the constructor arguments. Each value is
		// cast to the type its field expects, so a wrong order fails at the cast.
		PlayScene scene = new PlayScene();
		scene.playButton = (ArchiveFile)slot1.value;
		scene.playButtonBig = (ArchiveFile)slot2.value;
		scene.hudMain = (ArchiveFile)slot3.value;
		scene.hudMainButton = (ArchiveFile)slot4.value;
		scene.hudMainNotify = (ArchiveFile)slot5.value;
		scene.hudMainNotifyIcon = (ArchiveFile)slot6.value;
		scene.hudMini = (ArchiveFile)slot7.value;
		scene.hudMiniShortened = (ArchiveFile)slot8.value;
		scene.hudMiniButton = (ArchiveFile)this.slot9.value;
		scene.hudMiniButtonIcon = (ArchiveFile)slot10.value;
		scene.hudNext = (ArchiveFile)slot11.value;
		scene.hudNextButtonIcon = (ArchiveFile)slot12.value;
		scene.hudLead = (ArchiveFile)slot13.value;
		scene.hudLeadButtonIcon = (ArchiveFile)slot14.value;
		scene.hudInfo = (ArchiveFile)slot15.value;
		scene.hudInfoIcon = (ArchiveFile)slot16.value;
		scene.hudInfoIconBg = (ArchiveFile)slot17.value;
		scene.hudMisc = (ArchiveFile)slot18.value;
		scene.undoButton = (ArchiveFile)slot19.value;
		scene.userButton = (ArchiveFile)slot20.value;
		// Slots 21 and 22 are audio and are loaded through the audio system, not cast directly.
		scene.leadSound = BootSettings.FontReader.getAudio().loadMusic((Music2)slot21.value);
		scene.noteSound = BootSettings.FontReader.getAudio().loadSound((SoundClip)slot22.value);
		// The scene is registered before the ImageRegions are built from slot 20.
		SceneRegistry.register(scene);
		
		// Slot 20 holds three equal-width states side by side; one third of its width is the width
		// of one state.
		int width = ((ArchiveFile)slot20.value).getWidth()/3;
		int height = ((ArchiveFile)slot20.value).getHeight();
		
		AiLevelRegistry.register(new ImageRegion((Frame)slot20.value, 0, 0, width, height));
		// The first and third regions passed here are the same middle slice.
		ThemeRegistry.register(
            new ImageRegion((Frame)slot20.value, 1*width, 0, width, height),
            new ImageRegion((Frame)slot20.value, 2*width, 0, width, height),
            new ImageRegion((Frame)slot20.value, 1*width, 0, width, height));
	}
	
}
