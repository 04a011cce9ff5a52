/*
 * When loading finishes, turns twenty-two loaded results into a populated PlayScene and registers
 * it, then cuts sprites from one image for two more registries. The constructor only stores the
 * holders. onComplete casts each holder's value by position to ScaleSettings or AbstractMusic and
 * assigns it to the matching scene field. After registering the scene with RefreshRegistry, it
 * slices the twentieth image into three equal-width columns, giving the first to AiLevelRegistry
 * and three tiles to ThemeRegistry.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.api.media.audio.music.AbstractMusic;
import com.elvovex.lib.boot.render.task.ThreadSafeTask;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.gear.app.RefreshRegistry;
import com.elvovex.lib.gear.ai.AiLevelRegistry;
import com.elvovex.lib.gear.ai.ThemeRegistry;

final class AssetLoader extends ThreadSafeTask {
	
	/**
	 * These are read only in onComplete, so each value must be set by then; slots 1 to 20 must
	 * hold ScaleSettings and slots 21 and 22 AbstractMusic, or the casts throw ClassCastException.
	 */
	final ResultHolder slot1;
	final ResultHolder slot2;
	final ResultHolder slot3;
	final ResultHolder slot4;
	final ResultHolder slot5;
	final ResultHolder slot6;
	final ResultHolder slot7;
	final ResultHolder slot8;
	final ResultHolder slot9;
	final ResultHolder slot10;
	final ResultHolder slot11;
	final ResultHolder slot12;
	final ResultHolder slot13;
	final ResultHolder slot14;
	final ResultHolder slot15;
	final ResultHolder slot16;
	final ResultHolder slot17;
	final ResultHolder slot18;
	final ResultHolder slot19;
	final ResultHolder slot20;
	final ResultHolder slot21;
	final ResultHolder slot22;
		
	/**
	 * Argument position alone decides which scene field each result becomes, so callers must pass
	 * the holders in exactly this order.
	 */
	AssetLoader(ResultHolder bitmap1, ResultHolder bitmap2, ResultHolder bitmap3, ResultHolder bitmap4, ResultHolder bitmap5, ResultHolder bitmap6, ResultHolder bitmap7, ResultHolder bitmap8, ResultHolder bitmap9, ResultHolder bitmap10, ResultHolder bitmap11, ResultHolder bitmap12, ResultHolder bitmap13, ResultHolder bitmap14, ResultHolder bitmap15, ResultHolder bitmap16, ResultHolder bitmap17, ResultHolder bitmap18, ResultHolder bitmap19, ResultHolder bitmap20, ResultHolder bitmap21, ResultHolder bitmap22) {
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
	public void onComplete() {
		PlayScene scene = new PlayScene();
		scene.playButton = (ScaleSettings)slot1.value;
		scene.playButtonBig = (ScaleSettings)slot2.value;
		scene.hudMain = (ScaleSettings)slot3.value;
		scene.hudMainButton = (ScaleSettings)slot4.value;
		scene.hudMainNotify = (ScaleSettings)slot5.value;
		scene.hudMainNotifyIcon = (ScaleSettings)slot6.value;
		scene.hudMini = (ScaleSettings)slot7.value;
		scene.hudMiniShortened = (ScaleSettings)slot8.value;
		scene.hudMiniButton = (ScaleSettings)this.slot9.value;
		scene.hudMiniButtonIcon = (ScaleSettings)slot10.value;
		scene.hudNext = (ScaleSettings)slot11.value;
		scene.hudNextButtonIcon = (ScaleSettings)slot12.value;
		scene.hudLead = (ScaleSettings)slot13.value;
		scene.hudLeadButtonIcon = (ScaleSettings)slot14.value;
		scene.hudInfo = (ScaleSettings)slot15.value;
		scene.hudInfoIcon = (ScaleSettings)slot16.value;
		scene.hudInfoIconBg = (ScaleSettings)slot17.value;
		scene.hudMisc = (ScaleSettings)slot18.value;
		scene.undoButton = (ScaleSettings)slot19.value;
		scene.userButton = (ScaleSettings)slot20.value;
		// Slots 21 and 22 are audio, loaded by the content loader as music.
		scene.leadSound = (AbstractMusic)slot21.value;
		scene.noteSound = (AbstractMusic)slot22.value;
		// Registration comes after all twenty-two assignments, so the registered scene is already
		// fully populated.
		RefreshRegistry.register(PlayScene.factory, scene);
		
		// Integer division truncates: a 100-pixel-wide image gives 33-pixel columns at x 0, 33 and
		// 66, leaving one pixel unused; a null value in slot 20 throws NullPointerException here.
		int width = ((ScaleSettings)slot20.value).getWidth()/3;
		int height = ((ScaleSettings)slot20.value).getHeight();
		
		AiLevelRegistry.register(new TiledImage((ScaleSettings)slot20.value, 0, 0, width, height));
		// The theme tiles come from the second, the third and again the second column, in that
		// argument order, each at full image height.
		ThemeRegistry.register(
            new TiledImage((ScaleSettings)slot20.value, 1*width, 0, width, height),
            new TiledImage((ScaleSettings)slot20.value, 2*width, 0, width, height),
            new TiledImage((ScaleSettings)slot20.value, 1*width, 0, width, height));
	}
	
}
