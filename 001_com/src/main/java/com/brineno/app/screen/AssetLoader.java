/*
 * Starts every asset read the setup needs and hands the results to a SettingsBinder. accept first
 * gives the UI factories their loader handles, then starts the sound, image, bitmap and font
 * reads. Each read pairs its own loader listener with a ResultHolder through a DelegatingCallback.
 * The holders are kept in locals and passed, in a fixed order, to the SettingsBinder that is set
 * as the loader's next step. The weather flag decides whether the six weather and ambient sounds
 * are read at all; when it is off, empty holders keep their argument slots.
 */
package com.brineno.app.screen;

import com.brineno.app.music.Music2;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.core.data.LoadCallback;
import com.elvovex.lib.loader.ChainLoader;
import com.elvovex.lib.loader.DelegatingCallback;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.a.e.text.MonospacedFont;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.gear.mapeditor.MapEditor;
import com.elvovex.lib.gear.game.menu.PlayScene;
import com.elvovex.lib.gear.ui.actor.ButtonFactory;
import com.elvovex.lib.gear.ui.actor.DialogFactory;
import com.elvovex.lib.gear.ui.actor.DialogOutcomeLoader;
import com.elvovex.lib.gear.ui.actor.HelperLoader;
import com.elvovex.lib.gear.ui.actor.LabelLoader;
import com.elvovex.lib.gear.ui.actor.PanelFactory;

/**
 * Package-private LoadCallback; all its work happens in accept, and its only state is the weather
 * settings.
 */
class AssetLoader implements LoadCallback {

	/**
	 * Keeps the settings object itself rather than its flag, so enabled is read when accept runs,
	 * not when this loader is built.
	 */
	AssetLoader(WeatherSettings load) {
		this.weatherEnabled = load;
	}
	/**
	 * Only its enabled flag is read, and six of the reads below depend on it.
	 */
	final WeatherSettings weatherEnabled;
	
	/**
	 * Queues every asset on the loader (each read gets its own tracker) and chains the settings
	 * binder, which runs once all of them have loaded.
	 */
	@Override
	public void accept(ChainLoader loader) {
		// load always needed assets
		PlayScene.loadImages(loader.spawn());
		// The PlayScene and MapEditor image sets take a loader.spawn() handle, while each UI
		// factory below takes its own createTracker() handle.
		MapEditor.loadEditorImages(loader.spawn());
		ButtonFactory.loadButton(loader.createTracker());
		PanelFactory.loadPanel(loader.createTracker());
		LabelLoader.load(loader.createTracker());
		HelperLoader.load(loader.createTracker());
		DialogFactory.loadDialog(loader.createTracker());
		DialogOutcomeLoader.load(loader.createTracker());

		// Asset names are resolved by the platform's file listener, relative to the game data.
		ResultHolder soundSfx = readSound(loader.createListener(), "mod_sound_tile_select.wav");
		ResultHolder soundSfxTarget = readSound(loader.createListener(), "mod_sound_tile_select_target.wav");
		ResultHolder soundSfxCreate = readSound(loader.createListener(), "mod_sound_generic_create.wav");
		ResultHolder soundSfxRemove = readSound(loader.createListener(), "mod_sound_generic_remove.wav");
		ResultHolder soundSfxRevamp = readSound(loader.createListener(), "mod_sound_generic_revamp.wav");
		ResultHolder soundSfxSelect = readSound(loader.createListener(), "mod_sound_generic_select.wav");
		ResultHolder soundSfxMotion = readSound(loader.createListener(), "mod_sound_generic_motion.wav");
		ResultHolder soundSfxAttack = readSound(loader.createListener(), "mod_sound_generic_attack.wav");
		ResultHolder soundSfxCombat = readSound(loader.createListener(), "mod_sound_generic_combat.wav");
		ResultHolder soundSfxImpact = readSound(loader.createListener(), "mod_sound_generic_impact.wav");
		ResultHolder soundSfxDefeat = readSound(loader.createListener(), "mod_sound_generic_defeat.wav");
		ResultHolder soundSfxInvade = readSound(loader.createListener(), "mod_sound_generic_invade.wav");
		ResultHolder soundSfxOutput = readSound(loader.createListener(), "mod_sound_generic_output.wav");

		// With weather off, no listener is created and an empty ResultHolder is passed instead, so
		// these six slots in the binder's arguments keep their positions; for example, 13 sound
		// listeners are made instead of 19.
		ResultHolder soundSfxLoopRain = (weatherEnabled.enabled) ? readSound(loader.createListener(), "mod_sound_weather_loop_rain.wav") : new ResultHolder();
		ResultHolder soundSfxLoopSnow = (weatherEnabled.enabled) ? readSound(loader.createListener(), "mod_sound_weather_loop_snow.wav") : new ResultHolder();
		ResultHolder soundSfxLoopSnowBg = (weatherEnabled.enabled) ? readSound(loader.createListener(), "mod_sound_weather_loop_snow_background.wav") : new ResultHolder();
		ResultHolder soundSfxLoopAqua = (weatherEnabled.enabled) ? readSound(loader.createListener(), "mod_sound_weather_loop_aqua.wav") : new ResultHolder();
		// The thunder and bird files are MP3 rather than WAV, but they go through the same
		// readSound path and name resolution.
		ResultHolder soundSfxThunder = (weatherEnabled.enabled) ? readSound(loader.createListener(), "mod_sound_weather_thunder.mp3") : new ResultHolder();
		ResultHolder soundSfxBird = (weatherEnabled.enabled) ? readSound(loader.createListener(), "mod_sound_ambient_bird.mp3") : new ResultHolder();
		
		// These images go through readImage, so each is loaded with a null atlas.
		ResultHolder guiEventPanel = readImage(loader.createListener(), "mod_image_gui_panel_event.png");
		ResultHolder guiDialoguePanel = readImage(loader.createListener(), "mod_image_gui_panel_dialogue.png");
		ResultHolder guiMenuButton = readImage(loader.createListener(), "mod_image_gui_button_entry.png");
		ResultHolder guiMenuButtonExtras = readImage(loader.createListener(), "mod_image_gui_button_entry_extras.png");
		ResultHolder guiClickButton = readImage(loader.createListener(), "mod_image_gui_popup_base.png");
		ResultHolder guiClickButtonAlt = readImage(loader.createListener(), "mod_image_gui_popup_base_button.png");
		ResultHolder guiClickButtonSmall = readImage(loader.createListener(), "mod_image_gui_popup_minimal.png");
		ResultHolder guiTabbedDialog = readImage(loader.createListener(), "mod_image_gui_tabbed_dialog.png");
		ResultHolder guiTabbedList = readImage(loader.createListener(), "mod_image_gui_tabbed.png");
		ResultHolder guiMenuButtonIcons = readImage(loader.createListener(), "mod_image_gui_button_icons_entry.png");
		ResultHolder guiMenuButtonIconsExtra = readImage(loader.createListener(), "mod_image_gui_button_icons_extra.png");
		ResultHolder guiIconMove = readImage(loader.createListener(), "mod_image_gui_icon_move.png");
		ResultHolder guiIconMiniMove = readImage(loader.createListener(), "mod_image_gui_icon_move_mini.png");
		ResultHolder guiIconStrength = readImage(loader.createListener(), "mod_image_gui_icon_strength.png");
		ResultHolder guiIconWeather = readImage(loader.createListener(), "mod_image_gui_icon_weather.png");
		ResultHolder guiIconAdvisor = readImage(loader.createListener(), "mod_image_gui_icon_advisor.png");
		ResultHolder guiBorder = readImage(loader.createListener(), "mod_image_gui_border.png");
		ResultHolder guiBorderMap = readImage(loader.createListener(), "mod_image_gui_border_map.png");
		
		// Fetched once so that the font on the next line and the seven images below that pass it
		// share one Atlas; the three readAltImage bitmaps between them do not use it.
		Atlas bgmTrack1 = Music2.getMenuMusic();
		
		// The font name is resolved the same way the helpers resolve theirs, but the font is
		// handed to MonospacedFont with the atlas instead of going through a helper.
		ResultHolder playUnitHudNum = MonospacedFont.renderWithFont(loader.createListener(), BootController.listenerFacade.resolve("mod_image_rnd_unit_hud_num.fnt", true), bgmTrack1);
		ResultHolder playMapBorder = readImageWithArchive(loader.createListener(), "mod_image_rnd_map_border.png", bgmTrack1);
		// Read through loadBitmap, which takes no scale setting and no atlas, unlike the
		// readImageWithArchive calls around it.
		ResultHolder playMapRelationProtect = readAltImage(loader.createListener(), "mod_image_rnd_map_relation_protectorate.png");
		ResultHolder playMapRelationProtectOff = readAltImage(loader.createListener(), "mod_image_rnd_map_relation_protectorate_offset.png");
		ResultHolder playMapRelationWar = readAltImage(loader.createListener(), "mod_image_rnd_map_relation_atwar.png");
		ResultHolder playSelect = readImageWithArchive(loader.createListener(), "mod_image_rnd_selection.png", bgmTrack1);
		ResultHolder playGoalCapture = readImageWithArchive(loader.createListener(), "mod_image_rnd_goal_capture.png", bgmTrack1);
		ResultHolder playHudArmy = readImageWithArchive(loader.createListener(), "mod_image_rnd_piece_hud_arm.png", bgmTrack1);
		ResultHolder playHudCivilian = readImageWithArchive(loader.createListener(), "mod_image_rnd_piece_hud_civ.png", bgmTrack1);
		ResultHolder playFire = readImageWithArchive(loader.createListener(), "mod_image_rnd_piece_fire.png", bgmTrack1);
		ResultHolder playFume = readImageWithArchive(loader.createListener(), "mod_image_rnd_piece_fume.png", bgmTrack1);
		
		// A second Atlas, used only by the two animation images on the next lines.
		Atlas bgmTrack2 = Music2.getGameMusic();
		
		ResultHolder playAnimSelect = readImageWithArchive(loader.createListener(), "mod_image_rnd_piece_anim_select.png", bgmTrack2);
		ResultHolder playAnimKilled = readImageWithArchive(loader.createListener(), "mod_image_rnd_piece_anim_killed.png", bgmTrack2);
		
		// Every argument after this is a ResultHolder, so a swapped pair still compiles; the order
		// must match the SettingsBinder constructor. That order, not the declaration order above,
		// is what counts: for example, guiDialoguePanel comes before guiEventPanel, and the marker
		// bitmaps sit between playMapBorder and playSelect.
		loader.setNext(new SettingsBinder(
			this,
			/** Data **/
			playUnitHudNum,
			/** PlaySound **/
			soundSfx, soundSfxTarget, soundSfxCreate, soundSfxRemove, soundSfxRevamp, soundSfxSelect, soundSfxMotion, soundSfxAttack,
			soundSfxCombat, soundSfxImpact, soundSfxDefeat, soundSfxInvade, soundSfxOutput,
			soundSfxLoopRain, soundSfxLoopSnow, soundSfxLoopSnowBg, soundSfxLoopAqua, soundSfxThunder, soundSfxBird,
			/** Menu **/
			guiDialoguePanel, guiEventPanel, guiClickButtonSmall, guiMenuButton, guiMenuButtonExtras, guiClickButton, guiClickButtonAlt,
			guiTabbedDialog, guiTabbedList, guiBorderMap, guiBorder, guiMenuButtonIcons, guiMenuButtonIconsExtra, guiIconMove, guiIconMiniMove, guiIconStrength, guiIconWeather, guiIconAdvisor,
			playMapBorder, playMapRelationProtect, playMapRelationProtectOff, playMapRelationWar, playSelect, playGoalCapture,
			playHudArmy, playHudCivilian, playAnimSelect, playAnimKilled, playFire, playFume
		));
	}
	

	/**
	 * Reads a sound effect (the platform's sound loader; a failed load gives the silent handle).
	 */
	private static ResultHolder readSound(Callback callback, String name) {
		// The DelegatingCallback pairs the loader's listener with this holder; the name is
		// resolved through listenerFacade, and the sound is given the resource catalog's default
		// label.
		ResultHolder result = new ResultHolder();
		BootController.getPlaf().loadSoundAsync(new DelegatingCallback(callback, result), BootController.listenerFacade.resolve(name, true), BootController.resourceCatalog.getDefaultLabel());
		return result;
	}

	/**
	 * Reads an image (a texture of its own, as PlayScene's images).
	 */
	private static ResultHolder readImage(Callback callback, String name) {
		// Passing a null atlas is the only difference from readImageWithArchive.
		return readImageWithArchive(callback, name, null);
	}

	/**
	 * Reads an image into the given atlas (a texture of its own if null).
	 */
	private static ResultHolder readImageWithArchive(Callback callback, String name, Atlas atlas) {
		ResultHolder result = new ResultHolder();
		// Same name resolution as readSound; ScaleSettings.DEFAULT and the given atlas, which may
		// be null, are passed to contentLoader.loadImage as they are.
		BootController.contentLoader.loadImage(new DelegatingCallback(callback, result), BootController.listenerFacade.resolve(name, true), ScaleSettings.DEFAULT, atlas, true);
		return result;
	}

	/**
	 * Reads an image as a bitmap; the binder makes it a marker image (a texture of its own).
	 */
	private static ResultHolder readAltImage(Callback callback, String name) {
		ResultHolder result = new ResultHolder();
		// Same holder-and-callback pairing as the other helpers, but only the resolved name is
		// passed to contentLoader.loadBitmap.
		BootController.contentLoader.loadBitmap(new DelegatingCallback(callback, result), BootController.listenerFacade.resolve(name, true));
		return result;
	}

}
