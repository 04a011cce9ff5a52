package com.brineno.app.screen;

import com.brineno.app.music.Music2;
import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.core.data.LoadCallback;
import com.elvovex.lib.base.resource.LoadContext;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.boot.core.BootSettings;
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
		Bitmap soundSfx = BootSettings.FontReader.readSound(loader.getBootData(), BootSettings.Paths.path("mod_sound_tile_select.wav"));
		Bitmap soundSfxTarget = BootSettings.FontReader.readSound(loader.getBootData(), BootSettings.Paths.path("mod_sound_tile_select_target.wav"));
		Bitmap soundSfxCreate = BootSettings.FontReader.readSound(loader.getBootData(), BootSettings.Paths.path("mod_sound_generic_create.wav"));
		Bitmap soundSfxRemove = BootSettings.FontReader.readSound(loader.getBootData(), BootSettings.Paths.path("mod_sound_generic_remove.wav"));
		Bitmap soundSfxRevamp = BootSettings.FontReader.readSound(loader.getBootData(), BootSettings.Paths.path("mod_sound_generic_revamp.wav"));
		Bitmap soundSfxSelect = BootSettings.FontReader.readSound(loader.getBootData(), BootSettings.Paths.path("mod_sound_generic_select.wav"));
		Bitmap soundSfxMotion = BootSettings.FontReader.readSound(loader.getBootData(), BootSettings.Paths.path("mod_sound_generic_motion.wav"));
		Bitmap soundSfxAttack = BootSettings.FontReader.readSound(loader.getBootData(), BootSettings.Paths.path("mod_sound_generic_attack.wav"));
		Bitmap soundSfxCombat = BootSettings.FontReader.readSound(loader.getBootData(), BootSettings.Paths.path("mod_sound_generic_combat.wav"));
		Bitmap soundSfxImpact = BootSettings.FontReader.readSound(loader.getBootData(), BootSettings.Paths.path("mod_sound_generic_impact.wav"));
		Bitmap soundSfxDefeat = BootSettings.FontReader.readSound(loader.getBootData(), BootSettings.Paths.path("mod_sound_generic_defeat.wav"));
		Bitmap soundSfxInvade = BootSettings.FontReader.readSound(loader.getBootData(), BootSettings.Paths.path("mod_sound_generic_invade.wav"));
		Bitmap soundSfxOutput = BootSettings.FontReader.readSound(loader.getBootData(), BootSettings.Paths.path("mod_sound_generic_output.wav"));

		// Weather and ambient sounds are read only when weather is enabled; otherwise an empty
		// Bitmap is bound instead, so the binder always gets a value and no null in any sound
		// slot.
		Bitmap soundSfxLoopRain = (weatherEnabled.enabled) ? BootSettings.FontReader.readSound(loader.getBootData(), BootSettings.Paths.path("mod_sound_weather_loop_rain.wav")) : new Bitmap();
		Bitmap soundSfxLoopSnow = (weatherEnabled.enabled) ? BootSettings.FontReader.readSound(loader.getBootData(), BootSettings.Paths.path("mod_sound_weather_loop_snow.wav")) : new Bitmap();
		Bitmap soundSfxLoopSnowBg = (weatherEnabled.enabled) ? BootSettings.FontReader.readSound(loader.getBootData(), BootSettings.Paths.path("mod_sound_weather_loop_snow_background.wav")) : new Bitmap();
		Bitmap soundSfxLoopAqua = (weatherEnabled.enabled) ? BootSettings.FontReader.readSound(loader.getBootData(), BootSettings.Paths.path("mod_sound_weather_loop_aqua.wav")) : new Bitmap();
		Bitmap soundSfxThunder = (weatherEnabled.enabled) ? BootSettings.FontReader.readSound(loader.getBootData(), BootSettings.Paths.path("mod_sound_weather_thunder.mp3")) : new Bitmap();
		Bitmap soundSfxBird = (weatherEnabled.enabled) ? BootSettings.FontReader.readSound(loader.getBootData(), BootSettings.Paths.path("mod_sound_ambient_bird.mp3")) : new Bitmap();
		
		Bitmap guiEventPanel = BootSettings.FontReader.readImage(loader.getBootData(), BootSettings.Paths.path("mod_image_gui_panel_event.png"));
		Bitmap guiDialoguePanel = BootSettings.FontReader.readImage(loader.getBootData(), BootSettings.Paths.path("mod_image_gui_panel_dialogue.png"));
		Bitmap guiMenuButton = BootSettings.FontReader.readImage(loader.getBootData(), BootSettings.Paths.path("mod_image_gui_button_entry.png"));
		Bitmap guiMenuButtonExtras = BootSettings.FontReader.readImage(loader.getBootData(), BootSettings.Paths.path("mod_image_gui_button_entry_extras.png"));
		Bitmap guiClickButton = BootSettings.FontReader.readImage(loader.getBootData(), BootSettings.Paths.path("mod_image_gui_popup_base.png"));
		Bitmap guiClickButtonAlt = BootSettings.FontReader.readImage(loader.getBootData(), BootSettings.Paths.path("mod_image_gui_popup_base_button.png"));
		Bitmap guiClickButtonSmall = BootSettings.FontReader.readImage(loader.getBootData(), BootSettings.Paths.path("mod_image_gui_popup_minimal.png"));
		Bitmap guiTabbedDialog = BootSettings.FontReader.readImage(loader.getBootData(), BootSettings.Paths.path("mod_image_gui_tabbed_dialog.png"));
		Bitmap guiTabbedList = BootSettings.FontReader.readImage(loader.getBootData(), BootSettings.Paths.path("mod_image_gui_tabbed.png"));
		Bitmap guiMenuButtonIcons = BootSettings.FontReader.readImage(loader.getBootData(), BootSettings.Paths.path("mod_image_gui_button_icons_entry.png"));
		Bitmap guiMenuButtonIconsExtra = BootSettings.FontReader.readImage(loader.getBootData(), BootSettings.Paths.path("mod_image_gui_button_icons_extra.png"));
		Bitmap guiIconMove = BootSettings.FontReader.readImage(loader.getBootData(), BootSettings.Paths.path("mod_image_gui_icon_move.png"));
		Bitmap guiIconMiniMove = BootSettings.FontReader.readImage(loader.getBootData(), BootSettings.Paths.path("mod_image_gui_icon_move_mini.png"));
		Bitmap guiIconStrength = BootSettings.FontReader.readImage(loader.getBootData(), BootSettings.Paths.path("mod_image_gui_icon_strength.png"));
		Bitmap guiIconWeather = BootSettings.FontReader.readImage(loader.getBootData(), BootSettings.Paths.path("mod_image_gui_icon_weather.png"));
		Bitmap guiIconAdvisor = BootSettings.FontReader.readImage(loader.getBootData(), BootSettings.Paths.path("mod_image_gui_icon_advisor.png"));
		Bitmap guiBorder = BootSettings.FontReader.readImage(loader.getBootData(), BootSettings.Paths.path("mod_image_gui_border.png"));
		Bitmap guiBorderMap = BootSettings.FontReader.readImage(loader.getBootData(), BootSettings.Paths.path("mod_image_gui_border_map.png"));
		
		// The images below up to the next track are read with the menu music archive callback.
		ArchiveCallback bgmTrack1 = Music2.getMenuMusic();
		
		Bitmap playUnitHudNum = TextLayout.create(loader.getBootData(), BootSettings.Paths.path("mod_image_rnd_unit_hud_num.fnt"), bgmTrack1);
		Bitmap playMapBorder = BootSettings.FontReader.readImageWithArchive(loader.getBootData(), BootSettings.Paths.path("mod_image_rnd_map_border.png"), bgmTrack1);
		// The relation overlays use readAltImage and no archive callback, unlike the map images
		// around them.
		Bitmap playMapRelationProtect = BootSettings.FontReader.readAltImage(loader.getBootData(), BootSettings.Paths.path("mod_image_rnd_map_relation_protectorate.png"));
		Bitmap playMapRelationProtectOff = BootSettings.FontReader.readAltImage(loader.getBootData(), BootSettings.Paths.path("mod_image_rnd_map_relation_protectorate_offset.png"));
		Bitmap playMapRelationWar = BootSettings.FontReader.readAltImage(loader.getBootData(), BootSettings.Paths.path("mod_image_rnd_map_relation_atwar.png"));
		Bitmap playSelect = BootSettings.FontReader.readImageWithArchive(loader.getBootData(), BootSettings.Paths.path("mod_image_rnd_selection.png"), bgmTrack1);
		Bitmap playGoalCapture = BootSettings.FontReader.readImageWithArchive(loader.getBootData(), BootSettings.Paths.path("mod_image_rnd_goal_capture.png"), bgmTrack1);
		Bitmap playHudArmy = BootSettings.FontReader.readImageWithArchive(loader.getBootData(), BootSettings.Paths.path("mod_image_rnd_piece_hud_arm.png"), bgmTrack1);
		Bitmap playHudCivilian = BootSettings.FontReader.readImageWithArchive(loader.getBootData(), BootSettings.Paths.path("mod_image_rnd_piece_hud_civ.png"), bgmTrack1);
		Bitmap playFire = BootSettings.FontReader.readImageWithArchive(loader.getBootData(), BootSettings.Paths.path("mod_image_rnd_piece_fire.png"), bgmTrack1);
		Bitmap playFume = BootSettings.FontReader.readImageWithArchive(loader.getBootData(), BootSettings.Paths.path("mod_image_rnd_piece_fume.png"), bgmTrack1);
		
		// The animation images below are read with the game music archive callback instead.
		ArchiveCallback bgmTrack2 = Music2.getGameMusic();
		
		Bitmap playAnimSelect = BootSettings.FontReader.readImageWithArchive(loader.getBootData(), BootSettings.Paths.path("mod_image_rnd_piece_anim_select.png"), bgmTrack2);
		Bitmap playAnimKilled = BootSettings.FontReader.readImageWithArchive(loader.getBootData(), BootSettings.Paths.path("mod_image_rnd_piece_anim_killed.png"), bgmTrack2);
		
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
