/*
 * Builds the settings screen as a single list of labelled rows inside the layout that getView
 * returns, grouped under section labels for reset, language, general, system and debug options.
 * load presets each widget from the given Settings, or from a few global sources such as the
 * default Locale, the display and CrashReport. It then attaches a separate listener object that is
 * handed this panel, the widget and usually the Settings, so changes made in a widget are handled
 * by those objects and not by code in this class. Many rows appear only when a platform, touch,
 * lobby or input condition holds at the moment load runs. Nothing is added unless load receives
 * non-null settings, and each call appends rows to the existing list without clearing it.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.clipboard.KeyValueField;
import com.elvovex.lib.app.clipboard.SelectableField;
import com.elvovex.lib.sound.editor.VolumeModel;
import com.elvovex.lib.sound.editor.VolumeControlPanel;
import com.elvovex.lib.shape.GlyphShapes;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.ImageSprite;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleBar;
import com.elvovex.lib.app.ui.dropdown.Label;
import com.elvovex.lib.app.ui.dropdown.PushButton2;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import java.util.Objects;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.core.math.text.number.DecimalFormatter;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.bidi.TextDirection;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.input.PointerMode;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyCommand;
import com.elvovex.lib.boot.bitmap.Display;
import com.elvovex.lib.boot.net.connect.ProxyMode;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.plaf.impl.support.util.CrashReport;
import com.elvovex.lib.gear.daemon.Daemon;
import com.elvovex.lib.gear.daemon.ShowMode;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.gear.app.GameClient;

/**
 * A settings view whose whole widget tree lives in one layout; the constructors only choose the
 * ViewCache, and load fills the layout.
 */
public class SettingsPanel extends SettingsView2 {

	/**
	 * The one container for every row that load adds; getView hands out this same instance, so
	 * rows added later also show up in a view that was fetched earlier. It is built with this
	 * panel and the value 64.
	 */
	private final WeightedLinearLayout items = new ShadowedBar(this, 64);
	/**
	 * Holds whatever setChangeListener last stored, null until then; it is package-visible, so
	 * classes in this package can reach it through the panel reference they are given.
	 */
	Refreshable2 listener;

	public SettingsPanel() {
		// Delegates to the ViewCache constructor with Environment.DEFAULT as the cache.
		this(Environment.DEFAULT);
	}

	public SettingsPanel(ViewCache viewCache) {
		super(viewCache);
	}

	/**
	 * Always returns the same items layout, whether or not load has run; before load it has no
	 * rows.
	 */
	@Override
	public Component getView() {
		return items;
	}

	/**
	 * Stores the listener only; this class neither calls nor replaces it anywhere else.
	 */
	@Override
	public void setChangeListener(Refreshable2 listener) {
		this.listener = listener;
	}

	/**
	 * extraOptions, if present, is moved into this panel between the general and system sections.
	 * disabled affects only four widgets: the reset button, the language group, the language-trial
	 * toggle and the translation-help dropdown. Every other control stays in its normal state
	 * either way.
	 */
	@Override
	public void load(Settings settings, Component extraOptions, boolean disabled) {
		// With null settings the method adds nothing at all, so the panel stays empty or keeps its
		// earlier rows.
		if(settings != null) {
			items.addChild(UiFactory.newCanvasHeight(3));

			items.addChild(new Label(getContext().getCodec(), Messages.translate("ResetSettings[i18n]: Reset Settings")));

			// When enabled, the reset button gets the highlighted state rather than plain ENABLED,
			// unlike the other widgets that honour disabled.
			Handle button = new Handle(getContext().getHandleView(), Messages.translate("Reset[i18n]: Reset"));
			if(disabled) {
				button.propagateState(Enablement.DISABLED);
			} else {
				button.propagateState(Enablement.ENABLED_HIGHLIGHTED);
			}
			button.setListener(new ResetSettingsAction(this, settings));
			// Every row pattern has one character per cell passed after it: ".-." takes three
			// cells here (spacer, caption, control), and ".-..." later takes five.
			items.addChild(UiFactory.newSpannedRow(".-.",
						UiFactory.newCanvasWidth(11),
						UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
								Messages.translate("RestoreDefaults[i18n]: Restore Defaults"))),
						UiFactory.newScaledBorder(button, 0xff)));

			items.addChild(new Label(getContext().getCodec(), Messages.translate("Language[i18n]: Language")));

			// The result of resolve is cast to PreferenceItem, so a factory that yields any other
			// type fails here with a ClassCastException before the row is built.
			final SettingsPanel2 languageGroup = new SettingsPanel2((PreferenceItem) resolve(PreferenceItem.FACTORY), settings);
			if(disabled) {
				languageGroup.propagateState(Enablement.DISABLED);
			} else {
				languageGroup.propagateState(Enablement.ENABLED);
			}
			languageGroup.setListener(new SelectionRefreshCallback(this));

			items.addChild(UiFactory.newSpannedRow(".-.",
						UiFactory.newCanvasWidth(11),
						UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
								Messages.translate("Language[i18n]: Language"))),
						UiFactory.newScaledBorder(languageGroup, 0xff)));

			// The fallback-font warning row appears only when a ViewFactory instance exists and
			// reports itself unavailable; a null instance skips the row without error.
			if(ViewFactory.getInstance()!=null && !ViewFactory.getInstance().isAvailable()) {
				items.addChild(UiFactory.newSpannedRow("-.", UiFactory.newCanvas(), UiFactory.newScaledBorder(
							UiFactory.newCellMiddleRight(UiFactory.newSplitTop(new EditableTextValue(getContext().getVibrator(),
							StringUtil.format(Messages.translate("WARNINGLimitedFallbackFontETC[i18n]: {LINE}WARNING{/LINE}: Limited Fallback Font!"))), 8)), 0xff)));
			}

			// Reflects settings.isStartMaximized() although the row is captioned as the language
			// trial option; ApplyChangesAction is given the same toggle and settings.
			Toggle checkbox = new Toggle(getContext().getNotifier());
			if(disabled) {
				checkbox.propagateState(Enablement.DISABLED);
			} else {
				checkbox.propagateState(Enablement.ENABLED);
			}
			checkbox.setListener(new ApplyChangesAction(this, checkbox, settings));
			checkbox.setChecked(settings.isStartMaximized());

			items.addChild(UiFactory.newSpannedRow(".-...",
						UiFactory.newCanvasWidth(11),
						UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
								Messages.translate("LanguageTrial[i18n]: Language/Trial"))),
						UiFactory.newCellMiddleLeft(new PushButton2(getContext().getHasher(),
								Messages.translate("LanguageTrialETC[i18n]: If enabled, translations automatically done via e.g. Google-Translate will also be shown. Please note that translations can be very bad at times."))),
						UiFactory.newCanvasWidth(2),
						UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(checkbox), 0xff)));

			// This button does not consult disabled, so it stays usable even when the
			// language-related widgets above are disabled.
			final Handle autoTranslator = new AutoTranslatorLabel(this, getContext().getHandleView(), settings);
			autoTranslator.setListener(new SkinApplyAction(this, settings));
			items.addChild(UiFactory.newSpannedRow(".-.",
						UiFactory.newCanvasWidth(11),
						UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
								Messages.translate("TranslatorAuto[i18n]: Translator (Auto)"))),
						UiFactory.newScaledBorder(autoTranslator, 0xff)));

			// The handle order fixes the meaning of each index: 0 is left-to-right, 1 is Default
			// and 2 is right-to-left. The selection code below and TextDirectionSetter both depend
			// on this order.
			final HandleBar bidi_input = new HandleBar();
			bidi_input.addHandle(TextDirection.L2R.getLabel());
			bidi_input.addHandle(Messages.translate("Default[i18n]: Default"));
			bidi_input.addHandle(TextDirection.R2L.getLabel());
			bidi_input.setCallback(new TextDirectionSetter(this, bidi_input, settings));
			// null means no stored direction and selects Default, L2R selects 0, and any other
			// non-null value selects 2, the right-to-left handle.
			if(settings.getEventHandler() == null) {
				bidi_input.setSelectedIndex(1);
			} else if (settings.getEventHandler() == TextDirection.L2R) {
				bidi_input.setSelectedIndex(0);
			} else {
				bidi_input.setSelectedIndex(2);
			}

			items.addChild(UiFactory.newSpannedRow(".-...",
							UiFactory.newCanvasWidth(11),
							UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("BiDiInput[i18n]: BiDi Input"))),
							UiFactory.newCellMiddleLeft(new PushButton2(Messages.translate("BiDiInputSettingETC[i18n]: Defines the default input mode where LTR is 'left-2-right' and RTL is 'right-2-left'."))),
							UiFactory.newCanvasWidth(2),
							UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(bidi_input), 0xff)));

			// The same three-index scheme as the direction bar: 0 is ON, 1 is Default and 2 is
			// OFF.
			final HandleBar bidi_cursor = new HandleBar();
			bidi_cursor.addHandle(Messages.translate("ON[i18n]: ON"));
			bidi_cursor.addHandle(Messages.translate("Default[i18n]: Default"));
			bidi_cursor.addHandle(Messages.translate("OFF[i18n]: OFF"));
			bidi_cursor.setCallback(new BooleanOrientationUpdate(this, bidi_cursor, settings));
			// null selects Default, the Boolean.TRUE instance selects ON, and any other value
			// selects OFF.
			if(settings.getAutoUpdate() == null) {
				bidi_cursor.setSelectedIndex(1);
			} else if (settings.getAutoUpdate() == Boolean.TRUE) {
				bidi_cursor.setSelectedIndex(0);
			} else {
				bidi_cursor.setSelectedIndex(2);
			}

			items.addChild(UiFactory.newSpannedRow(".-...",
							UiFactory.newCanvasWidth(11),
							UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("BiDiInputCursor[i18n]: BiDi Input Cursor"))),
							UiFactory.newCellMiddleLeft(new PushButton2(Messages.translate("BiDiInputCursorSettingETC[i18n]: Defines the input cursor where ON enables a bidirectional input cursor and OFF disables it."))),
							UiFactory.newCanvasWidth(2),
							UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(bidi_cursor), 0xff)));

			// The five entries added below match indices 0 to 4, and both the locale checks and
			// TranslationHelpListener rely on that order.
			Dropdown combo2 = new Dropdown(getContext().getCursorHandler(), 4);
			if(disabled) {
				combo2.propagateState(Enablement.DISABLED);
			} else {
				combo2.propagateState(Enablement.ENABLED);
			}
			combo2.add(Messages.translate("disabled[i18n]: disabled"));
			combo2.add(Messages.translate("showI18nNKeys[i18n]: show: [i18n]-Keys"));
			combo2.add(Messages.translate("showWideTextsDEV[i18n]: show: Wide Texts (DEV.)"));
			combo2.add(Messages.translate("showLongTextsDEV[i18n]: show: Long Texts (DEV.)"));
			combo2.add(Messages.translate("showLongTextsDEVInclCode[i18n]: show: Long Texts (DEV.) incl. Code"));
			// The starting selection comes from the process-wide default Locale, not from
			// settings. Each of four specific Locale constants picks entries 1 to 4, and any other
			// locale picks 0, "disabled".
			if(Locale.GERMAN_COLOGNE.equals(Locale.getDefault())) {
				combo2.setSelectedIndex(1);
			} else if(Locale.HUNGARIAN_GEORGIA.equals(Locale.getDefault())) {
				combo2.setSelectedIndex(2);
			} else if(Locale.LO_NIGERIA.equals(Locale.getDefault())) {
				combo2.setSelectedIndex(3);
			} else if(Locale.LO_SAO_TOME.equals(Locale.getDefault())) {
				combo2.setSelectedIndex(4);
			} else {
				combo2.setSelectedIndex(0);
			}
			combo2.setListener(new TranslationHelpListener(this, combo2, settings));

			items.addChild(UiFactory.newSpannedRow(".-...",
						UiFactory.newCanvasWidth(11),
						UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
								Messages.translate("TranslationHelp[i18n]: Translation Help"))),
						UiFactory.newCellMiddleLeft(new PushButton2(getContext().getHasher(),
								Messages.translate("TranslationHelpETC[i18n]: If you are a translator and enable this option, instead of the real texts, the translation keys can be displayed in the interface."))),
						UiFactory.newCanvasWidth(2),
						UiFactory.newScaledBorder(UiFactory.newCellMiddleFillX(combo2), 0xff)));

			items.addChild(new Label(getContext().getCodec(), Messages.translate("GeneralOptions[i18n]: General Options")));

			// The Display returned here is used for the fullscreen checks further down and is also
			// handed to the compact toggle's listener.
			Display display = Services.getSettings();
			// The scale list runs from 50% to 400% in steps of 5, which gives 71 entries. The
			// Dropdown argument max_scale - min_stump + 1 comes to 351, which is larger than the
			// number of entries added.
			int min_stump = 50;
			int max_scale = 400;
			int step = 5;
			final Toggle box4 = new Toggle(getContext().getNotifier());
			final Dropdown combo4 = new Dropdown(getContext().getCursorHandler(), max_scale - min_stump + 1);
			for (int sindex = min_stump; sindex <= max_scale; sindex+=step) {
				combo4.add(Messages.translateFormat("ScaleX[i18n]: Scale {0}%", Integer.valueOf(sindex)));
			}
			// Maps the stored zoom to an entry index by integer division and clamps it to 0..70.
			// For example, zoom 100 gives (100 - 50) / 5 = 10, "Scale 100%"; zoom 103 also gives
			// 10; zoom 30 gives -4, which clamps to 0 (50%); zoom 900 clamps to 70 (400%).
			combo4.setSelectedIndex(MathUtil.clamp((settings.getZoom() - min_stump) / step, 0, combo4.getCount() - 1));
			// SettingsProgressUpdate receives box4 as well as the dropdown, so the scale and
			// compact controls in this row are handled together.
			combo4.setListener(new SettingsProgressUpdate(this, combo4, settings, box4));
			box4.setChecked(settings.isCompact());
			box4.setListener(new ProgressIndicatorUpdate(this, box4, settings, display));

			items.addChild(UiFactory.newSpannedRow(".-.",
						UiFactory.newCanvasWidth(11),
						UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
								Messages.translate("DisplayScaling[i18n]: Display Scaling"))),
						UiFactory.newScaledBorder(UiFactory.newSpannedRow(".-",
								UiFactory.newCellMiddleLeft(box4), combo4), 0xff)));

			// The startup-fullscreen row exists only on desktop platforms and is preset from
			// settings.isLocked().
			if(BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP) {
				final Toggle fullscreenCheckbox = new Toggle(getContext().getNotifier());
				fullscreenCheckbox.setListener(new CheckedStateSync(this, settings, fullscreenCheckbox));
				fullscreenCheckbox.setChecked(settings.isLocked());

				items.addChild(UiFactory.newSpannedRow(".-.",
							UiFactory.newCanvasWidth(11),
							UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
									Messages.translate("FullscreenAtStartup[i18n]: Fullscreen at Startup"))),
							UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(fullscreenCheckbox), 0xff)));
			}

			// The fullscreen row is built only when the display supports fullscreen; its dropdown
			// lists every page of the current screen mode.
			if(display.isFullScreenSupported()) {
				final Dropdown combo3 = new Dropdown(getContext().getCursorHandler(), display.getScreenMode().getPageCount());

				boolean preset = false;
				// Selects the page whose name equals settings.getTitle(). If several pages match,
				// the last one wins; a null title never matches.
				for (int index = 0; index < display.getScreenMode().getPageCount(); index++) {
					combo3.add(display.getScreenMode().getPage(index).toString());
					if (display.getScreenMode().getPage(index).getName().equals(settings.getTitle())) {
						combo3.setSelectedIndex(index);
						preset = true;
					}
				}

				// With no matching page the first entry is chosen, so a saved mode that no longer
				// exists falls back to index 0.
				if (!preset) {
					combo3.setSelectedIndex(0);
				}
				combo3.setListener(new ItemSelectionUpdate(this, settings, display, combo3));

				// Unlike the other toggles this one shows the live display state
				// (display.isFullScreen()), not a stored setting. Its listener is handed combo3 as
				// well.
				final Toggle box5 = new Toggle(getContext().getNotifier());
				box5.propagateState(Enablement.ENABLED_HIGHLIGHTED);
				box5.setChecked(display.isFullScreen());
				box5.setListener(new VisibilityToggler(this, box5, display, combo3));

				items.addChild(UiFactory.newSpannedRow(".-.",
							UiFactory.newCanvasWidth(11),
							UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
									StringUtil.format(Messages.translate("FullscreenMode[i18n]: Fullscreen Mode") + " " + KeyCommand.FULLSCREEN.getKeysText()))),
							UiFactory.newScaledBorder(UiFactory.newSpannedRow(".-",
								UiFactory.newCellMiddleLeft(box5),
								UiFactory.newCellMiddleFillX(combo3)), 0xff)));
			}

			// fps holds the real frame-rate values in the same order as the entries, so index i of
			// the dropdown means fps[i]; ArrayValueUpdate receives the array for this mapping.
			Dropdown combo1 = new Dropdown(getContext().getCursorHandler(), 100);
			int[] fps = new int[] {25, 30, 60, 90, 120, Integer.MAX_VALUE};
			for (int index = 0; index < fps.length; index++) {
				int val = fps[index];
				// Integer.MAX_VALUE stands for the "Unlimited" entry instead of a number.
				if (val == Integer.MAX_VALUE) {
					combo1.add(Messages.translate("Unlimited[i18n]: Unlimited"));
				} else {
					combo1.add(Messages.translateFormat("XFPS[i18n]: {0} FPS", Integer.valueOf(val)));
				}
				// An exact match always wins, and 30 is chosen only if nothing is selected yet
				// when its entry is reached. Stored 120: index 1 is picked at 30, then index 4 at
				// 120, so 4 is kept. Stored 25: index 0 is picked first and 30 does not replace
				// it. Stored 45: no match, so it ends on 30.
				if (val == settings.getFont().getFps()) {
					combo1.setSelectedIndex(index);
				} else if (val == 30 && combo1.getSelectedIndex() < 0) {
					// select default
					combo1.setSelectedIndex(index);
				}
			}
			combo1.setListener(new ArrayValueUpdate(this, fps, combo1, settings));

			items.addChild(UiFactory.newSpannedRow(".-.",
						UiFactory.newCanvasWidth(11),
						UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
								Messages.translate("RenderFPSCOLLimiter[i18n]: Target FPS"))),
						UiFactory.newScaledBorder(combo1, 0xff)));

			// Each slider gets its own VolumeModel from resolve, so the four audio sliders never
			// share a model.
			VolumeControlPanel slider2 = new VolumeControlPanel((VolumeModel) resolve(VolumeModel.FACTORY));
			slider2.setListener(new MinimumLevelUpdate(this, settings, slider2));
			// Settings keep these levels as fractions and the slider works in whole percent. For
			// example 0.75 * 100 gives 75. The same conversion is used for the three sliders
			// below.
			slider2.setVolume(MathUtil.round(settings.getScale() * 100f));

			items.addChild(UiFactory.newSpannedRow(".-.",
						UiFactory.newCanvasWidth(11),
						UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
								Messages.translate("SoundFX[i18n]: Sound FX"))),
						UiFactory.newScaledBorder(slider2, 0xff)));

			VolumeControlPanel slider3 = new VolumeControlPanel((VolumeModel) resolve(VolumeModel.FACTORY));
			slider3.setListener(new MaximumLevelUpdate(this, settings, slider3));
			slider3.setVolume(MathUtil.round(settings.getOpacity() * 100f));

			items.addChild(UiFactory.newSpannedRow(".-.",
						UiFactory.newCanvasWidth(11),
						UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
								Messages.translate("SoundFXAmbient[i18n]: Sound FX - Ambient"))),
						UiFactory.newScaledBorder(slider3, 0xff)));

			VolumeControlPanel slider4 = new VolumeControlPanel((VolumeModel) resolve(VolumeModel.FACTORY));
			slider4.setListener(new LevelSettingUpdate(this, settings, slider4));
			slider4.setVolume(MathUtil.round(settings.getRatio() * 100f));

			items.addChild(UiFactory.newSpannedRow(".-.",
						UiFactory.newCanvasWidth(11),
						UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
								Messages.translate("Music[i18n]: Music"))),
						UiFactory.newScaledBorder(slider4, 0xff)));

			VolumeControlPanel slider5 = new VolumeControlPanel((VolumeModel) resolve(VolumeModel.FACTORY));
			slider5.setListener(new ScaleUpdate(this, settings, slider5));
			slider5.setVolume(MathUtil.round(settings.getVolume() * 100f));

			items.addChild(UiFactory.newSpannedRow(".-.",
						UiFactory.newCanvasWidth(11),
						UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
								Messages.translate("MusicCutscenes[i18n]: Music - Cutscenes"))),
						UiFactory.newScaledBorder(slider5, 0xff)));

			// The audio devices come from getStyles() on the platform object; a null or empty
			// array hides the whole Audio Output row.
			com.elvovex.lib.boot.audio.Handle[] audioDevices = BootController.getPlaf().getStyles();
			if(audioDevices != null && audioDevices.length > 0) {
				final Dropdown combo 
					= new Dropdown(getContext().getCursorHandler(), 1 + audioDevices.length);
				// Entry 0 is always the default-audio choice, and selectLast right after adding it
				// makes that the starting selection.
				combo.add("** " + Messages.translate("DefaultAudio[i18n]: Default Audio"));
				combo.selectLast();
				for (int index = 0; index < audioDevices.length; index++) {
					com.elvovex.lib.boot.audio.Handle audioDevice = audioDevices[index];
					combo.add(audioDevice.getName());
					// A device equal to the stored one re-selects the entry just added, so the
					// selected index is device index + 1. A stored device that is no longer listed
					// leaves entry 0 selected.
					if (Objects.equals(audioDevice, settings.getColorScheme())) {
						combo.selectLast();
					}
				}
				combo.setListener(new ItemChooser(this, combo, audioDevices, settings));

				items.addChild(UiFactory.newSpannedRow(".-.",
							UiFactory.newCanvasWidth(11),
							UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
									Messages.translate("AudioOutput[i18n]: Audio Output"))),
							UiFactory.newScaledBorder(combo, 0xff)));
			}

			// The touch-mode row is shown only when the resource catalog provides a touch object.
			if(BootController.resourceCatalog.getTouch() != null) {
				final Toggle criticalToggle = new Toggle(getContext().getNotifier());
				criticalToggle.setListener(new ViewFlagSetter(this, settings, criticalToggle));
				criticalToggle.setChecked(settings.isIconified());

				items.addChild(UiFactory.newSpannedRow(".-.",
							UiFactory.newCanvasWidth(11),
							UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
														Messages.translate("TouchMode[i18n]: Touch Mode"))),
							UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(criticalToggle), 0xff)));
			}

			// Both keyboard rows depend on the current state of the two network-service checks at
			// the moment load runs, so reopening the panel can show a different set of rows.
			if(Services.getNetwork().isCtrlDown()) {
				final Toggle keyboardToggle = new Toggle(getContext().getNotifier());
				keyboardToggle.setListener(new ViewStateApply(this, settings, keyboardToggle));
				keyboardToggle.setChecked(settings.isAnimated());

				items.addChild(UiFactory.newSpannedRow(".-.",
							UiFactory.newCanvasWidth(11),
							UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
									Messages.translate("OnscreenKeyboard[i18n]: Onscreen Keyboard"))),
							UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(keyboardToggle), 0xff)));
			}

			if(Services.getNetwork().isAltDown()) {
				final Toggle keyboardToggle = new Toggle(getContext().getNotifier());
				keyboardToggle.setListener(new ViewStateClear(this, settings, keyboardToggle));
				keyboardToggle.setChecked(settings.isSelectable());

				items.addChild(UiFactory.newSpannedRow(".-.",
							UiFactory.newCanvasWidth(11),
							UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
									Messages.translate("OnscreenKeyboardSystem[i18n]: Onscreen Keyboard: System"))),
							UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(keyboardToggle), 0xff)));
			}

			// Key Options
			if(Services.getNetwork().isCtrlDown()) {
				// Each binding field gets its own KeyValueField from resolve and is preset from
				// settings for one Key constant. The listener class paired with each field must
				// match that key; for example the Key.A field uses ActionALink.
				final SelectableField fieldX = new SelectableField((KeyValueField) resolve(KeyValueField.DESCRIPTOR));
				fieldX.setValueFormatted(Key.A, settings);
				fieldX.setListener(new ActionALink(this, settings));
				// The four movement rows also show a fixed arrow-key icon beside the field as the
				// alternative key; the zoom rows that follow have no such alternative.
				items.addChild(UiFactory.newSpannedRow(".-.",
							UiFactory.newCanvasWidth(11),
							UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
									Messages.translate("KeyMoveLeft[i18n]: Key: Move Left"))),
							UiFactory.newScaledBorder(UiFactory.newSpannedRow(".-",
								UiFactory.newCellMiddleLeft(fieldX),
								UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextValue(getContext().getTicker(),
									StringUtil.format(" " + Messages.translate("otherwise[i18n]: otherwise") + ": " + StringUtil.iconKey(Key.ARROW_LEFT)))))), 0xff)));

				final SelectableField field1 = new SelectableField((KeyValueField) resolve(KeyValueField.DESCRIPTOR));
				field1.setValueFormatted(Key.D, settings);
				field1.setListener(new ActionDLink(this, settings));
				items.addChild(UiFactory.newSpannedRow(".-.",
							UiFactory.newCanvasWidth(11),
							UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
									Messages.translate("KeyMoveRight[i18n]: Key: Move Right"))),
							UiFactory.newScaledBorder(UiFactory.newSpannedRow(".-",
								UiFactory.newCellMiddleLeft(field1),
								UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextValue(getContext().getTicker(),
									StringUtil.format(" " + Messages.translate("otherwise[i18n]: otherwise") + ": " + StringUtil.iconKey(Key.ARROW_RIGHT)))))), 0xff)));

				final SelectableField field2 = new SelectableField((KeyValueField) resolve(KeyValueField.DESCRIPTOR));
				field2.setValueFormatted(Key.W, settings);
				field2.setListener(new ActionWLink(this, settings));
				items.addChild(UiFactory.newSpannedRow(".-.",
							UiFactory.newCanvasWidth(11),
							UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
									Messages.translate("KeyMoveUp[i18n]: Key: Move Up"))),
							UiFactory.newScaledBorder(UiFactory.newSpannedRow(".-",
								UiFactory.newCellMiddleLeft(field2),
								UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextValue(getContext().getTicker(),
									StringUtil.format(" " + Messages.translate("otherwise[i18n]: otherwise") + ": " + StringUtil.iconKey(Key.ARROW_UP)))))), 0xff)));

				final SelectableField field3 = new SelectableField((KeyValueField) resolve(KeyValueField.DESCRIPTOR));
				field3.setValueFormatted(Key.S, settings);
				field3.setListener(new ActionSLink(this, settings));
				items.addChild(UiFactory.newSpannedRow(".-.",
							UiFactory.newCanvasWidth(11),
							UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
									Messages.translate("KeyMoveDown[i18n]: Key: Move Down"))),
							UiFactory.newScaledBorder(UiFactory.newSpannedRow(".-",
								UiFactory.newCellMiddleLeft(field3),
								UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextValue(getContext().getTicker(),
									StringUtil.format(" " + Messages.translate("otherwise[i18n]: otherwise") + ": " + StringUtil.iconKey(Key.ARROW_DOWN)))))), 0xff)));

				final SelectableField field4 = new SelectableField((KeyValueField) resolve(KeyValueField.DESCRIPTOR));
				field4.setValueFormatted(Key.I, settings);
				field4.setListener(new ActionILink(this, settings));
				items.addChild(UiFactory.newSpannedRow(".-.",
							UiFactory.newCanvasWidth(11),
							UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
									Messages.translate("KeyZoomIn[i18n]: Key: Zoom In"))),
							UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(field4), 0xff)));

				final SelectableField field5 = new SelectableField((KeyValueField) resolve(KeyValueField.DESCRIPTOR));
				field5.setValueFormatted(Key.O, settings);
				field5.setListener(new ActionOLink(this, settings));
				items.addChild(UiFactory.newSpannedRow(".-.",
							UiFactory.newCanvasWidth(11),
							UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
									Messages.translate("KeyZoomOut[i18n]: Key: Zoom Out"))),
							UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(field5), 0xff)));

				final SelectableField field6 = new SelectableField((KeyValueField) resolve(KeyValueField.DESCRIPTOR));
				field6.setValueFormatted(Key.P, settings);
				field6.setListener(new ActionPLink(this, settings));
				items.addChild(UiFactory.newSpannedRow(".-.",
							UiFactory.newCanvasWidth(11),
							UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
									Messages.translate("KeyResetZoom[i18n]: Key: Reset Zoom"))),
							UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(field6), 0xff)));

				final SelectableField field7 = new SelectableField((KeyValueField) resolve(KeyValueField.DESCRIPTOR));
				field7.setValueFormatted(Key.K, settings);
				field7.setListener(new ActionKLink(this, settings));
				items.addChild(UiFactory.newSpannedRow(".-.",
							UiFactory.newCanvasWidth(11),
							UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
									Messages.translate("KeyMinZoom[i18n]: Key: Min. Zoom"))),
							UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(field7), 0xff)));

				final SelectableField field8 = new SelectableField((KeyValueField) resolve(KeyValueField.DESCRIPTOR));
				field8.setValueFormatted(Key.L, settings);
				field8.setListener(new ActionLLink(this, settings));
				items.addChild(UiFactory.newSpannedRow(".-.",
							UiFactory.newCanvasWidth(11),
							UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
									Messages.translate("KeyMaxZoom[i18n]: Key: Max. Zoom"))),
							UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(field8), 0xff)));
			}

			// toggle, combo and box are reused for several rows; each reuse creates a new widget,
			// and the previous one stays in the tree that items already holds.
			Toggle toggle = new Toggle(getContext().getNotifier());
			toggle.setListener(new SecondaryFlagUpdate(this, settings, toggle));
			toggle.setChecked(settings.isFocused());

			items.addChild(UiFactory.newSpannedRow(".-.",
						UiFactory.newCanvasWidth(11),
						UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
														Messages.translate("DeviceVibrations[i18n]: Device Vibrations"))),
						UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(toggle), 0xff)));

			Toggle criticalToggle = new Toggle(getContext().getNotifier());
			criticalToggle.setListener(new TertiaryFlagUpdate(this, settings, criticalToggle));
			criticalToggle.setChecked(settings.isQuiet());

			items.addChild(UiFactory.newSpannedRow(".-.",
						UiFactory.newCanvasWidth(11),
						UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
														Messages.translate("CameraButton[i18n]: Camera Button"))),
						UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(criticalToggle), 0xff)));

			// The entry at index i is ShowMode.getValues()[i], and the selection below uses the
			// stored value's ordinal(). This works only while that array lists the constants in
			// ordinal order.
			Dropdown combo = new Dropdown(getContext().getCursorHandler(), 100);
			for (int index = 0; index < ShowMode.getValues().length; index++) {
				combo.add(ShowMode.getValues()[index].toString());
			}
			combo.setSelectedIndex(settings.getDefaults().ordinal());
			combo.setListener(new EnumSelectionUpdate(this, settings, combo));

			items.addChild(UiFactory.newSpannedRow(".-.",
						UiFactory.newCanvasWidth(11),
						UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
								Messages.translate("LevelOfDetail[i18n]: Level of Detail"))),
						UiFactory.newScaledBorder(combo, 0xff)));

			toggle = new Toggle(getContext().getNotifier());
			toggle.setListener(new WidthFlagUpdate(this, settings, toggle));
			toggle.setChecked(settings.isRetained());

			items.addChild(UiFactory.newSpannedRow(".-.",
						UiFactory.newCanvasWidth(11),
						UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
														Messages.translate("InterfaceHints[i18n]: Interface Hints"))),
						UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(toggle), 0xff)));

			// This dropdown is built without a cursor handler, unlike its neighbours. Its listener
			// is attached before any entries exist.
			combo = new Dropdown(52);
			combo.setListener(new PlaybackPositionUpdate(this, combo, settings));
			// Adds 0 ms to 5000 ms in steps of 100, which is 51 entries (indices 0..50); the
			// timestamp selects the entry equal to it.
			for(long time = 0; time <= 5000; time += 100) {
				combo.add(time + "ms");
				if(time == settings.getTimestamp()) {
					combo.selectLast();
				}
			}
			// The last entry, index 51, means disabled, and it is selected when the stored delay
			// is Long.MAX_VALUE.
			combo.add(Messages.translate("disabled[i18n]: disabled"));
			if(settings.getTimestamp() == Long.MAX_VALUE) {
				combo.selectLast();
			}
			// Any other stored value, such as 250 ms, leaves nothing selected, so the delay falls
			// back to index 8, which is 800 ms.
			if(combo.getSelectedIndex() < 0) {
				combo.setSelectedIndex(8); // default is 800ms
			}

			items.addChild(UiFactory.newSpannedRow(".-.",
						UiFactory.newCanvasWidth(11),
						UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
								Messages.translate("TooltipDelay[i18n]: Tooltip Delay"))),
						UiFactory.newScaledBorder(combo, 0xff)));

			// Same 50%..400% step-5 list as the display scale (71 entries). It is driven by
			// settings.getWidth(); for example a width of 120 selects (120 - 50) / 5 = index 14,
			// "Factor 120%".
			min_stump = 50;
			max_scale = 400;
			step = 5;
			combo = new Dropdown(getContext().getCursorHandler(), max_scale - min_stump + 1);
			for (int index = min_stump; index <= max_scale; index+=step) {
				combo.add(Messages.translateFormat("FactorX[i18n]: Factor {0}%", Integer.valueOf(index)));
			}
			combo.setSelectedIndex(MathUtil.clamp((settings.getWidth() - min_stump) / step, 0, combo.getCount() - 1));
			combo.setListener(new ProgressValueUpdate(this, settings, combo));

			items.addChild(UiFactory.newSpannedRow(".-.",
						UiFactory.newCanvasWidth(11),
						UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
								Messages.translate("TextTouchScroll[i18n]: Text Touch-Scroll"))),
						UiFactory.newScaledBorder(combo, 0xff)));

			// Shown only when touch is available, the same condition as the touch-mode row.
			if(BootController.resourceCatalog.getTouch() != null) {
				final Toggle criticalToggle2 = new Toggle(getContext().getNotifier());
				criticalToggle2.setListener(new MaskFlagUpdate(this, settings, criticalToggle2));
				criticalToggle2.setChecked(settings.isFullscreen());

				items.addChild(UiFactory.newSpannedRow(".-.",
							UiFactory.newCanvasWidth(11),
							UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
														Messages.translate("ScrollAtScreenEdge[i18n]: Scroll at Screen Edge"))),
							UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(criticalToggle2), 0xff)));
			}

			// Each speed dropdown lists every integer from 25 to 400, 376 entries, shown as index
			// / 100 with two decimals; for example 80 becomes "0.80/s".
			int default_speed = 80;
			int min_speed = 25;
			int max_speed = 400;
			final Dropdown combo4x = new Dropdown(getContext().getCursorHandler(), max_speed - min_speed + 1);
			final Dropdown combo4y = new Dropdown(getContext().getCursorHandler(), max_speed - min_speed + 1);

			final Toggle check3 = new Toggle(getContext().getNotifier());
			// The separate-axes handler is given combo4y, the Y speed dropdown, although that
			// dropdown is not yet filled at this point.
			check3.setListener(new ScrollAxisSeparateUpdate(this, check3, settings, combo4y));
			// After setting the stored state, the handler's onRelease is called directly so the
			// loaded value goes through the same handler once before any user input. The cast
			// requires the listener just set to be a ToggleAdapter, or a ClassCastException
			// follows.
			check3.setChecked(settings.isResizable());
			((ToggleAdapter) check3.getListener()).onRelease();

			items.addChild(UiFactory.newSpannedRow(".-.",
				UiFactory.newCanvasWidth(11),
				UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
										Messages.translate("ScrollAxisSeparate[i18n]: Scroll Axis Separate"))),
				UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(check3), 0xff)));

			// Both listeners are attached before the entries are added.
			combo4x.setListener(new ScrollSpeedXUpdate(this, settings, combo4x));
			combo4y.setListener(new ScrollSpeedYUpdate(this, settings, combo4y));
			for (int index = min_speed; index <= max_speed; index++) {
				combo4x.add(DecimalFormatter.format(index * 0.01F, 2) + "/s");
				combo4y.add(DecimalFormatter.format(index * 0.01F, 2) + "/s");
				// The && binds tighter than ||, so an exact match always selects, while 80 is
				// picked only if nothing is selected yet. For a stored 200, 80 is picked first and
				// then 200 replaces it. For a stored 50, 50 stays. For a value outside 25..400, 80
				// stays.
				if (index == settings.getHeight() || index == default_speed && combo4x.getSelectedIndex() < 0) {
					combo4x.selectLast();
				}
				if (index == settings.getLeft() || index == default_speed && combo4y.getSelectedIndex() < 0) {
					combo4y.selectLast();
				}
			}

			items.addChild(UiFactory.newSpannedRow(".-.",
				UiFactory.newCanvasWidth(11),
				UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
										Messages.translate("ScrollSpeedsXY[i18n]: Scroll Speeds X & Y"))),
				UiFactory.newScaledBorder(UiFactory.newSpannedRow("--", combo4x, combo4y), 0xff)));

			// Mouse capture is offered only when settings.isPinned() is true and the platform is
			// desktop Windows. As with ShowMode, the index is taken to equal PointerMode's
			// ordinal.
			if(settings.isPinned() && BootController.systemInfo.getPlatform() == Platform.DESKTOP_WINDOWS) {
				combo = new Dropdown(getContext().getCursorHandler(), 100);
				for (int index = 0; index < PointerMode.all().length; index++) {
					combo.add(PointerMode.all()[index].toString());
				}
				combo.setSelectedIndex(settings.getStyle().ordinal());
				combo.setListener(new MouseCaptureUpdate(this, settings, combo));

				items.addChild(UiFactory.newSpannedRow(".-.",
							UiFactory.newCanvasWidth(11),
							UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
									Messages.translate("MouseCapture[i18n]: Mouse Capture"))),
							UiFactory.newScaledBorder(combo, 0xff)));
			}

			// Caller-supplied extra controls are placed after the general options and before the
			// system section.
			if(extraOptions != null) {
				// The component is first detached from any current parent so it ends up in only
				// one container. The cast assumes that parent is a WeightedLinearLayout; any other
				// parent type throws a ClassCastException.
				if(extraOptions.getParent() != null) {
					((WeightedLinearLayout) extraOptions.getParent()).removeChild(extraOptions);
				}
				items.addChild(extraOptions);
			}

			items.addChild(new Label(getContext().getCodec(), Messages.translate("SystemOptions[i18n]: System Options")));

			// The auto-login row exists only while GameClient reports the lobby, and it is preset
			// from settings.isRecording().
			if(GameClient.isInLobby()) {
				Toggle autologin = new Toggle(getContext().getNotifier());
				autologin.setListener(new AutoLoginUpdate(this, settings, autologin));
				autologin.setChecked(settings.isRecording());

				items.addChild(UiFactory.newSpannedRow(".-.",
							UiFactory.newCanvasWidth(11),
							UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
														Messages.translate("AutoLogin[i18n]: Auto-Login"))),
							UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(autologin), 0xff)));

			}

			// The notification rows require both the lobby state and an enabled tray icon; the
			// first row's control is a TrayIconSetting built for the current game.
			if(GameClient.isInLobby() && TrayIconSetting.isTrayIconEnabled()) {
				items.addChild(UiFactory.newSpannedRow(".-.",
							UiFactory.newCanvasWidth(11),
							UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
									Messages.translate("NotificationsStatusBar[i18n]: Notifications (Status Bar)"))),
							UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(new TrayIconSetting(GameClient.getGame())), 0xff)));

				// One entry per Daemon.TINTS element, followed by a final disabled entry at index
				// TINTS.length.
				combo = new Dropdown(getContext().getCursorHandler(), Daemon.TINTS.length + 1);
				int select = 0;
				for (int index = 0; index < Daemon.TINTS.length; index++) {
					combo.add(Messages.translateFormat("ColorX[i18n]: Color: {0}", Daemon.TINTS[index].toString()));
					// The stored integer is compared with each tint's RGB value; the last matching
					// tint wins, and with no match select stays 0, the first tint.
					if(settings.getRetryCount() == Daemon.TINTS[index].getRgb()) {
						select = index;
					}
				}
				combo.add("** " + Messages.translate("disabled[i18n]: disabled"));
				// A stored 0 always means disabled and overrides any tint whose RGB value is also
				// 0, because this check runs after the loop.
				if(settings.getRetryCount() == 0) {
					select = combo.getCount() - 1;
				}
				combo.setSelectedIndex(select);
				combo.setListener(new LightColorUpdate(this, combo, settings));

				items.addChild(UiFactory.newSpannedRow(".-.",
							UiFactory.newCanvasWidth(11),
							UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
									Messages.translate("NotificationsLightColor[i18n]: Notifications: Light Color"))),
							UiFactory.newScaledBorder(combo, 0xff)));
			}

			Toggle criticalToggle3 = new Toggle(getContext().getNotifier());
			criticalToggle3.setListener(new AchievementsUpdate(this, settings, criticalToggle3));
			criticalToggle3.setChecked(settings.isMaximized());

			items.addChild(UiFactory.newSpannedRow(".-.",
						UiFactory.newCanvasWidth(11),
						UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
														Messages.translate("PopupAchievements[i18n]: Popup Achievements"))),
						UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(criticalToggle3), 0xff)));

			// The remember-window-position row is desktop-only, the same condition as fullscreen
			// at startup.
			if(BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP) {
				final Toggle criticalToggle4 = new Toggle(getContext().getNotifier());
				criticalToggle4.setListener(new WindowPositionUpdate(this, settings, criticalToggle4));
				criticalToggle4.setChecked(settings.isVisible());

				items.addChild(UiFactory.newSpannedRow(".-.",
							UiFactory.newCanvasWidth(11),
							UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
									Messages.translate("WindowPosition[i18n]: Window Position"))),
							UiFactory.newScaledBorder(UiFactory.newSpannedRow(".-",
								UiFactory.newCellMiddleLeft(criticalToggle4), UiFactory.newCellMiddleLeft(
									UiFactory.newLabel(new TextValue(getContext().getTicker(),
											" " + Messages.translate("remember[i18n]: remember"))))), 0xff)));
			}

			// Debug Options
			items.addChild(new Label(getContext().getCodec(), Messages.translate("DebugOptions[i18n]: Debug Options")));

			// The Render FPS and Render MEM debug toggles are preset from settings.isDirty() and
			// settings.isLoading() respectively.
			toggle = new Toggle(getContext().getNotifier());
			toggle.setListener(new RenderFpsUpdate(this, settings, toggle));
			toggle.setChecked(settings.isDirty());

			items.addChild(UiFactory.newSpannedRow(".-.",
						UiFactory.newCanvasWidth(11),
						UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
								Messages.translate("RenderFPS[i18n]: Render FPS"))),
						UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(toggle), 0xff)));

			toggle = new Toggle(getContext().getNotifier());
			toggle.setListener(new RenderMemUpdate(this, settings, toggle));
			toggle.setChecked(settings.isLoading());
			items.addChild(UiFactory.newSpannedRow(".-.",
						UiFactory.newCanvasWidth(11),
						UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
								Messages.translate("RenderMEM[i18n]: Render MEM"))),
						UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(toggle), 0xff)));

			// The three network I/O toggles (secure, binary and web socket) each get a fresh
			// Toggle and their own listener class.
			Toggle box = new Toggle(getContext().getNotifier());
			box.setListener(new SecureIoUpdate(this, settings, box));
			box.setChecked(settings.isSaving());
			items.addChild(UiFactory.newSpannedRow(".-.",
						UiFactory.newCanvasWidth(11),
						UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
								Messages.translate("NetworkIOSecure[i18n]: Network I/O: Secure"))),
						UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(box), 0xff)));

			// I/O settings
			box = new Toggle(getContext().getNotifier());
			box.setListener(new BinaryIoUpdate(this, settings, box));
			box.setChecked(settings.isBusy());
			items.addChild(UiFactory.newSpannedRow(".-.",
						UiFactory.newCanvasWidth(11),
						UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
								Messages.translate("NetworkIOBinary[i18n]: Network I/O: Binary"))),
						UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(box), 0xff)));

			box = new Toggle(getContext().getNotifier());
			box.setListener(new WebSocketUpdate(this, settings, box));
			box.setChecked(settings.isReady());
			items.addChild(UiFactory.newSpannedRow(".-.",
						UiFactory.newCanvasWidth(11),
						UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
								Messages.translate("WebSocketIO[i18n]: Web Socket I/O"))),
						UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(box), 0xff)));

			// The proxy row is left out entirely on browser platforms.
			if(BootController.systemInfo.getPlatformCategory() != PlatformCategory.BROWSER) {
				// The edit button's image is drawn from a 16x16 glyph with a fixed colour, and a
				// bordered copy of the same image serves as its cursor image.
				ImageSprite i = GuiFactory.createBitmapWithAlpha(GlyphShapes.createGlyph('\u270f', 16f, 16f), -3092272);

				Handle load = new Handle(getContext().getHandleView());
				load.setAllImages(i);
				load.setCursorImage(GuiFactory.createBorder(i));
				load.setListener(new ProxyLoadAction(this, settings));
				// The edit button starts enabled only when the stored proxy mode is PROXY.
				// ProxyModeSelector is handed this button together with the dropdown.
				if(settings.getProxyMode() == ProxyMode.PROXY) {
					load.propagateState(Enablement.ENABLED);
				} else {
					load.propagateState(Enablement.DISABLED);
				}

				Dropdown combo5 = new Dropdown(getContext().getCursorHandler(), ProxyMode.all().length);
				for(int index = 0; index < ProxyMode.all().length; index++) {
					combo5.add(ProxyMode.all()[index].toString());
				}
				// The selection uses the stored mode's ordinal, so ProxyMode.all() must list the
				// modes in ordinal order; a null proxy mode would fail here with a
				// NullPointerException.
				combo5.setSelectedIndex(settings.getProxyMode().ordinal());
				combo5.setListener(new ProxyModeSelector(this, combo5, settings, load));

				items.addChild(UiFactory.newSpannedRow(".-.",
							UiFactory.newCanvasWidth(11),
							UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
									Messages.translate("NetworkIOProxy[i18n]: Network I/O: Proxy") + " (" + Messages.translate("Beta[i18n]: Beta") + ")")),
							UiFactory.newScaledBorder(UiFactory.newSpannedRow("-.",
								UiFactory.newCellMiddleFillX(combo5),
								UiFactory.newCellMiddleLeft(load)), 0xff)));
			}

			// The error-reporting toggle reads the global CrashReport state instead of settings,
			// and its listener receives no Settings object.
			Toggle errorReporting = new Toggle(getContext().getNotifier());
			errorReporting.propagateState(Enablement.ENABLED_HIGHLIGHTED);
			errorReporting.setListener(new CrashReportUpdate(this, errorReporting));
			errorReporting.setChecked(CrashReport.getEnabled());

			// The 8 seconds in the help text is only a format argument for the message; nothing
			// here ties it to a timer.
			items.addChild(UiFactory.newSpannedRow(".-...",
						UiFactory.newCanvasWidth(11),
						UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(),
								Messages.translate("ErrorReporting[i18n]: Error Reporting"))),
						UiFactory.newCellMiddleLeft(new PushButton2(getContext().getHasher(),
								Messages.translateFormat("ErrorReportingXSecondsApplicationETC[i18n]: If enabled, pushing the top/left corner of the game's screen for {0} seconds will bring up a log file reporter. Works in cases where the screen is blocked. NOTE: this option has to be re-enabled every time the application is rebooted!", Integer.valueOf(8)))),
						UiFactory.newCanvasWidth(2),
						UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(errorReporting), 0xff)));
		}
	}
}
