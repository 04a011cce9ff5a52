package com.brineno.app.screen;

import com.brineno.app.music.Music2;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.core.data.LoadCallback;
import com.elvovex.lib.base.resource.LoadContext;
import com.elvovex.lib.a.e.text.MonospacedFont;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.core.asset.pack.archive.ArchiveCallback;
import com.elvovex.lib.gear.mapeditor.MapEditor;
import com.elvovex.lib.gear.game.menu.PlayScene;
import com.elvovex.lib.gear.ui.actor.ButtonFactory;
import com.elvovex.lib.gear.ui.actor.DialogFactory;
import com.elvovex.lib.gear.ui.actor.DialogOutcomeLoader;
import com.elvovex.lib.gear.ui.actor.HelperLoader;
import com.elvovex.lib.gear.ui.actor.LabelLoader;
import com.elvovex.lib.gear.ui.actor.PanelFactory;

/**
 * Load callback for the play screen: loads the shared scene and UI images, then the sound, GUI and
 * map assets, and binds them all in one settings binder.
 */
class AssetLoader implements LoadCallback {

	AssetLoader(WeatherSettings load) {
		this.weatherEnabled = load;
	}
	final WeatherSettings weatherEnabled;
	
	/**
	 * Bitmap is used for sounds, fonts and images alike, as the readers return it for each asset
	 * kind.
	 */
	@Override
	public void accept(LoadContext loader) {
		// load always needed assets
		PlayScene.loadImages(loader.getScene());
		MapEditor.loadEditorImages(loader.getScene());
		ButtonFactory.loadButton(loader.getUiData());
		PanelFactory.loadPanel(loader.getUiData());
		LabelLoader.load(loader.getUiData());
		HelperLoader.load(loader.getUiData());
		DialogFactory.loadDialog(loader.getUiData());
		DialogOutcomeLoader.loadOutcome(loader.getUiData());

		// Each file name goes through BootSettings.Paths.path, so asset names stay relative to the
		// boot data.
		ResultHolder soundSfx = BootController.FontReader.readSound(loader.getBootData(), BootController.Paths.path("mod_sound_tile_select.wav"));
		ResultHolder soundSfxTarget = BootController.FontReader.readSound(loader.getBootData(), BootController.Paths.path("mod_sound_tile_select_target.wav"));
		ResultHolder soundSfxCreate = BootController.FontReader.readSound(loader.getBootData(), BootController.Paths.path("mod_sound_generic_create.wav"));
		ResultHolder soundSfxRemove = BootController.FontReader.readSound(loader.getBootData(), BootController.Paths.path("mod_sound_generic_remove.wav"));
		ResultHolder soundSfxRevamp = BootController.FontReader.readSound(loader.getBootData(), BootController.Paths.path("mod_sound_generic_revamp.wav"));
		ResultHolder soundSfxSelect = BootController.FontReader.readSound(loader.getBootData(), BootController.Paths.path("mod_sound_generic_select.wav"));
		ResultHolder soundSfxMotion = BootController.FontReader.readSound(loader.getBootData(), BootController.Paths.path("mod_sound_generic_motion.wav"));
		ResultHolder soundSfxAttack = BootController.FontReader.readSound(loader.getBootData(), BootController.Paths.path("mod_sound_generic_attack.wav"));
		ResultHolder soundSfxCombat = BootController.FontReader.readSound(loader.getBootData(), BootController.Paths.path("mod_sound_generic_combat.wav"));
		ResultHolder soundSfxImpact = BootController.FontReader.readSound(loader.getBootData(), BootController.Paths.path("mod_sound_generic_impact.wav"));
		ResultHolder soundSfxDefeat = BootController.FontReader.readSound(loader.getBootData(), BootController.Paths.path("mod_sound_generic_defeat.wav"));
		ResultHolder soundSfxInvade = BootController.FontReader.readSound(loader.getBootData(), BootController.Paths.path("mod_sound_generic_invade.wav"));
		ResultHolder soundSfxOutput = BootController.FontReader.readSound(loader.getBootData(), BootController.Paths.path("mod_sound_generic_output.wav"));

		// Weather and ambient sounds are read only when weather is enabled; otherwise an empty
		// Bitmap is bound instead, so the binder always gets a value and no null in any sound
		// slot.
		ResultHolder soundSfxLoopRain = (weatherEnabled.enabled) ? BootController.FontReader.readSound(loader.getBootData(), BootController.Paths.path("mod_sound_weather_loop_rain.wav")) : new ResultHolder();
		ResultHolder soundSfxLoopSnow = (weatherEnabled.enabled) ? BootController.FontReader.readSound(loader.getBootData(), BootController.Paths.path("mod_sound_weather_loop_snow.wav")) : new ResultHolder();
		ResultHolder soundSfxLoopSnowBg = (weatherEnabled.enabled) ? BootController.FontReader.readSound(loader.getBootData(), BootController.Paths.path("mod_sound_weather_loop_snow_background.wav")) : new ResultHolder();
		ResultHolder soundSfxLoopAqua = (weatherEnabled.enabled) ? BootController.FontReader.readSound(loader.getBootData(), BootController.Paths.path("mod_sound_weather_loop_aqua.wav")) : new ResultHolder();
		ResultHolder soundSfxThunder = (weatherEnabled.enabled) ? BootController.FontReader.readSound(loader.getBootData(), BootController.Paths.path("mod_sound_weather_thunder.mp3")) : new ResultHolder();
		ResultHolder soundSfxBird = (weatherEnabled.enabled) ? BootController.FontReader.readSound(loader.getBootData(), BootController.Paths.path("mod_sound_ambient_bird.mp3")) : new ResultHolder();
		
		ResultHolder guiEventPanel = BootController.FontReader.readImage(loader.getBootData(), BootController.Paths.path("mod_image_gui_panel_event.png"));
		ResultHolder guiDialoguePanel = BootController.FontReader.readImage(loader.getBootData(), BootController.Paths.path("mod_image_gui_panel_dialogue.png"));
		ResultHolder guiMenuButton = BootController.FontReader.readImage(loader.getBootData(), BootController.Paths.path("mod_image_gui_button_entry.png"));
		ResultHolder guiMenuButtonExtras = BootController.FontReader.readImage(loader.getBootData(), BootController.Paths.path("mod_image_gui_button_entry_extras.png"));
		ResultHolder guiClickButton = BootController.FontReader.readImage(loader.getBootData(), BootController.Paths.path("mod_image_gui_popup_base.png"));
		ResultHolder guiClickButtonAlt = BootController.FontReader.readImage(loader.getBootData(), BootController.Paths.path("mod_image_gui_popup_base_button.png"));
		ResultHolder guiClickButtonSmall = BootController.FontReader.readImage(loader.getBootData(), BootController.Paths.path("mod_image_gui_popup_minimal.png"));
		ResultHolder guiTabbedDialog = BootController.FontReader.readImage(loader.getBootData(), BootController.Paths.path("mod_image_gui_tabbed_dialog.png"));
		ResultHolder guiTabbedList = BootController.FontReader.readImage(loader.getBootData(), BootController.Paths.path("mod_image_gui_tabbed.png"));
		ResultHolder guiMenuButtonIcons = BootController.FontReader.readImage(loader.getBootData(), BootController.Paths.path("mod_image_gui_button_icons_entry.png"));
		ResultHolder guiMenuButtonIconsExtra = BootController.FontReader.readImage(loader.getBootData(), BootController.Paths.path("mod_image_gui_button_icons_extra.png"));
		ResultHolder guiIconMove = BootController.FontReader.readImage(loader.getBootData(), BootController.Paths.path("mod_image_gui_icon_move.png"));
		ResultHolder guiIconMiniMove = BootController.FontReader.readImage(loader.getBootData(), BootController.Paths.path("mod_image_gui_icon_move_mini.png"));
		ResultHolder guiIconStrength = BootController.FontReader.readImage(loader.getBootData(), BootController.Paths.path("mod_image_gui_icon_strength.png"));
		ResultHolder guiIconWeather = BootController.FontReader.readImage(loader.getBootData(), BootController.Paths.path("mod_image_gui_icon_weather.png"));
		ResultHolder guiIconAdvisor = BootController.FontReader.readImage(loader.getBootData(), BootController.Paths.path("mod_image_gui_icon_advisor.png"));
		ResultHolder guiBorder = BootController.FontReader.readImage(loader.getBootData(), BootController.Paths.path("mod_image_gui_border.png"));
		ResultHolder guiBorderMap = BootController.FontReader.readImage(loader.getBootData(), BootController.Paths.path("mod_image_gui_border_map.png"));
		
		// The images below up to the next track are read with the menu music archive callback.
		ArchiveCallback bgmTrack1 = Music2.getMenuMusic();
		
		ResultHolder playUnitHudNum = MonospacedFont.renderWithFont(loader.getBootData(), BootController.Paths.path("mod_image_rnd_unit_hud_num.fnt"), bgmTrack1);
		ResultHolder playMapBorder = BootController.FontReader.readImageWithArchive(loader.getBootData(), BootController.Paths.path("mod_image_rnd_map_border.png"), bgmTrack1);
		// The relation overlays use readAltImage and no archive callback, unlike the map images
		// around them.
		ResultHolder playMapRelationProtect = BootController.FontReader.readAltImage(loader.getBootData(), BootController.Paths.path("mod_image_rnd_map_relation_protectorate.png"));
		ResultHolder playMapRelationProtectOff = BootController.FontReader.readAltImage(loader.getBootData(), BootController.Paths.path("mod_image_rnd_map_relation_protectorate_offset.png"));
		ResultHolder playMapRelationWar = BootController.FontReader.readAltImage(loader.getBootData(), BootController.Paths.path("mod_image_rnd_map_relation_atwar.png"));
		ResultHolder playSelect = BootController.FontReader.readImageWithArchive(loader.getBootData(), BootController.Paths.path("mod_image_rnd_selection.png"), bgmTrack1);
		ResultHolder playGoalCapture = BootController.FontReader.readImageWithArchive(loader.getBootData(), BootController.Paths.path("mod_image_rnd_goal_capture.png"), bgmTrack1);
		ResultHolder playHudArmy = BootController.FontReader.readImageWithArchive(loader.getBootData(), BootController.Paths.path("mod_image_rnd_piece_hud_arm.png"), bgmTrack1);
		ResultHolder playHudCivilian = BootController.FontReader.readImageWithArchive(loader.getBootData(), BootController.Paths.path("mod_image_rnd_piece_hud_civ.png"), bgmTrack1);
		ResultHolder playFire = BootController.FontReader.readImageWithArchive(loader.getBootData(), BootController.Paths.path("mod_image_rnd_piece_fire.png"), bgmTrack1);
		ResultHolder playFume = BootController.FontReader.readImageWithArchive(loader.getBootData(), BootController.Paths.path("mod_image_rnd_piece_fume.png"), bgmTrack1);
		
		// The animation images below are read with the game music archive callback instead.
		ArchiveCallback bgmTrack2 = Music2.getGameMusic();
		
		ResultHolder playAnimSelect = BootController.FontReader.readImageWithArchive(loader.getBootData(), BootController.Paths.path("mod_image_rnd_piece_anim_select.png"), bgmTrack2);
		ResultHolder playAnimKilled = BootController.FontReader.readImageWithArchive(loader.getBootData(), BootController.Paths.path("mod_image_rnd_piece_anim_killed.png"), bgmTrack2);
		
		// The binder takes these values by position, grouped as data, sounds, menu and play
		// images. The order here differs from the read order above, for example the dialogue panel
		// before the event panel, so any added or moved asset must match the binder's parameter
		// order, not the order it was read.
		loader.bind(new SettingsBinder(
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
	
}
