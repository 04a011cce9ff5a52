/*
 * Builds the general settings page as a column of rows from a UserSettings object. Each row pairs
 * a translated label with a control: a Dropdown, Toggle, OptionSelector or the reset Handle. The
 * control's starting state is read from the settings. Each control gets a listener built with this
 * view, the settings and usually the control itself, so user changes are handled by those listener
 * classes and not by this class. Some rows are added only when the platform reports notification
 * support, a non-mobile device, a mouse, or an onscreen or system keyboard. buildPage only adds to
 * the container and never removes rows from it.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.boot.platform.AppHost;
import com.elvovex.lib.boot.platform.device.DeviceType;
import com.elvovex.lib.boot.screenshot.Display2;
import com.elvovex.lib.boot.platform.display.color.ColorBlindness;
import com.elvovex.lib.core.label.SectionHeader;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.bidi.TextDirection;
import com.elvovex.lib.core.ui.Ui;
import com.elvovex.lib.core.ui.view.DefaultViewContext;
import com.elvovex.lib.core.ui.view.ViewContext;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.core.ui.widget.base.container.layout.Layout;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.core.ui.widget.base.control.basic.OptionSelector;
import com.elvovex.lib.app.ui.dropdown.PushButton2;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.core.ui.widget.option.ButtonMode;
import com.elvovex.lib.gear.daemon.NotifyDaemon;
import com.elvovex.lib.gear.state.GameContext;
import com.elvovex.lib.gear.daemon.state.UserSettings;

/**
 * The settings work area where settings such as languages and other generic settings can be
 * updated.
 */
public class GeneralSettingsView extends SettingsView {

	/** The container with all controls. */
	private Layout container = Ui.column(16);
	
	/** The listener implementation - maybe null. */
	SettingsViewListener listener;

	/**
	 * Uses the shared default view context when no context is supplied.
	 */
	public GeneralSettingsView() {
		this(DefaultViewContext.INSTANCE);
	}
	
	public GeneralSettingsView(ViewContext context) {
		super(context);
	}
	
	/**
	 * Returns the column that buildPage fills; it has no rows until buildPage runs with non-null
	 * settings.
	 */
	@Override
	public Component getContainer() {
		return container;
	}

	/**
	 * Adds a listener to this object.
	 */
	@Override
	public void setListener(SettingsViewListener listener) {
		// Kept in a package-visible field so that ResetConfirmListener can reach it through the
		// page and call onActivate after a confirmed reset.
		this.listener = listener;
	}

	@Override
	public void buildPage(final UserSettings settings) {
		// With null settings nothing is added, so the container stays as it was.
		if (settings == null) {
			return;  // no user-settings
		}
		
		// reset settings...
		container.add(new SectionHeader(Messages.translate("ResetSettings[i18n]: Reset Settings")));
		
		// button...
		Handle reset = new Handle(getTheme().getButtonStyle(), Messages.translate("Reset[i18n]: Reset"));
		reset.setMode(ButtonMode.ENABLED_HIGHLIGHTED);
		// The action is given this page and the settings, because the confirm step needs both: it
		// resets the settings and then notifies the page's listener.
		reset.setListener(new ResetSettingsAction(GeneralSettingsView.this, settings));
		Layout resetButton = Ui.layout(".-.",
				Ui.gap(8),
				Ui.wrap(new TextFieldBase(getTheme().getLabelStyle(), Messages.translate("RestoreSettingsToDefault[i18n]: Restore Settings to Default"))),
				Ui.fixedWidth(reset, 270));
		container.add(resetButton);

		// locale settings...
		container.add(new SectionHeader(Messages.translate("LanguageSelection[i18n]: Language Selection")));
		
		// get all locale options for local device and current selection...
		final Locale currentLocale = settings.getLocale();
		// The order of this array fixes the dropdown order built below, so list index i+1 stands
		// for locales[i].
		final Locale[] locales = settings.getLocales();
		
		// build and fill locale selection...
		final int offsetLocaleOption = 1;  // offset by one if first is (** SYSTEM);
		// The listener gets the same locales array used to fill the list, so a selected index can
		// be traced back to a Locale.
		final Dropdown localeSelection = new Dropdown(getTheme().getComboStyle(), locales.length);
		localeSelection.setListener(new LocaleSelectionListener(GeneralSettingsView.this, localeSelection, locales, settings));
		
		// Stays 0, the System Default entry, when the current locale is null or not in the array.
		// Example: with locales [en, de] and current de, i=1 matches and preselect becomes 1+1=2.
		int preselect = 0;
		// Added before the loop so that it takes index 0; this is the reason for the offset of one
		// applied to every real locale.
		localeSelection.addItem("** "+Messages.translate("SystemDefault[i18n]: System Default"));
		for (int i = 0; i < locales.length; i++) {
			localeSelection.addItem(locales[i].getDisplayName());
			if (currentLocale != null) {
				if (currentLocale.equals(locales[i])) {
					preselect = i+offsetLocaleOption;  // remember selected...
				}
			}
		}
		// Runs after the listener is set.
		localeSelection.setSelectedIndex(preselect);
		
		Layout localeOption = Ui.layout(".-.",
				Ui.gap(8),
				Ui.wrap(new TextFieldBase(getTheme().getLabelStyle(), Messages.translate("Language[i18n]: Language"))),
				Ui.fixedWidth(localeSelection, 270));
		container.add(localeOption);
		
		// autotranslate flag...
		final Toggle translateCheck = new Toggle(getTheme().getCheckBoxStyle());
		translateCheck.setListener(new AutoTranslateListener(GeneralSettingsView.this, translateCheck, settings));
		// The listener is attached before the checked state is set from the settings.
		translateCheck.setChecked(settings.isAutoTranslate());
		Layout translateOption = Ui.layout("..-...",
				Ui.gap(8),
				Ui.wrap(new TextFieldBase(getTheme().getLabelStyle(), Messages.translate("AutoTranslateExperimental[i18n]: Auto-Translate (Experimental)"))),
				Ui.newline(),
				(new PushButton2(getTheme().getNoteStyle(), Messages.translate("AutoTranslateExperimentalETC[i18n]: If enabled, translations automatically done via e.g. Google-Translate will also be shown. Please note that translations can be very bad at times."))),
				Ui.gap(9),
				Ui.fixedWidth(Ui.wrap(translateCheck), 270));
		container.add(translateOption);
		
		// bidi mode setting...
		final OptionSelector bidiDirectionSelection = new OptionSelector();
		// Options are added in the order L2R, Default, R2L, so indices 0, 1 and 2 map to those
		// choices in the selection below.
		bidiDirectionSelection.addOption(TextDirection.L2R.getLabel());
		bidiDirectionSelection.addOption(Messages.translate("Default[i18n]: Default"));
		bidiDirectionSelection.addOption(TextDirection.R2L.getLabel());
		bidiDirectionSelection.setListener(new BidiDirectionListener(GeneralSettingsView.this, bidiDirectionSelection, settings));
		// A null direction shows Default (index 1) and L2R shows index 0. Any other non-null
		// direction falls to index 2, labelled R2L.
		if (settings.getBidiDirection() == null) {
			bidiDirectionSelection.setSelected(1);  // default
		} else if (settings.getBidiDirection() == TextDirection.L2R) {
			bidiDirectionSelection.setSelected(0);  // ltr
		} else {
			bidiDirectionSelection.setSelected(2);  // rtl
		}
		Layout bidiDirectionOption = Ui.layout("..-...",
				Ui.gap(8),
				Ui.wrap(new TextFieldBase(Messages.translate("BiDiInput[i18n]: BiDi Input"))),
				Ui.newline(),
				(new PushButton2(Messages.translate("BiDiInputSettingETC[i18n]: Defines the default input mode where LTR is 'left-2-right' and RTL is 'right-2-left'."))),
				Ui.gap(9),
				Ui.fixedWidth(Ui.wrapSelection(bidiDirectionSelection), 270));
		container.add(bidiDirectionOption);
		
		// bidi input cursor...
		final OptionSelector bidiCursorSelection = new OptionSelector();
		// Options are added in the order ON, Default, OFF, so indices 0, 1 and 2 correspond to
		// TRUE, null and any other value below.
		bidiCursorSelection.addOption(Messages.translate("ON[i18n]: ON"));
		bidiCursorSelection.addOption(Messages.translate("Default[i18n]: Default"));
		bidiCursorSelection.addOption(Messages.translate("OFF[i18n]: OFF"));
		bidiCursorSelection.setListener(new BidiCursorListener(GeneralSettingsView.this, bidiCursorSelection, settings));
		// A null Boolean means no preference and selects Default. TRUE selects index 0, and every
		// other value selects index 2 (OFF).
		if (settings.getBidiCursor() == null) {
			bidiCursorSelection.setSelected(1);  // default
		} else if (settings.getBidiCursor() == Boolean.TRUE) {
			bidiCursorSelection.setSelected(0);  // on
		} else {
			bidiCursorSelection.setSelected(2);  // off
		}
		Layout bidiCursorOption = Ui.layout("..-...",
				Ui.gap(8),
				Ui.wrap(new TextFieldBase(Messages.translate("BiDiInputCursor[i18n]: BiDi Input Cursor"))),
				Ui.newline(),
				(new PushButton2(Messages.translate("BiDiInputCursorSettingETC[i18n]: Defines the input cursor where ON enables a bidirectional input cursor and OFF disables it."))),
				Ui.gap(9),
				Ui.fixedWidth(Ui.wrapSelection(bidiCursorSelection), 270));
		container.add(bidiCursorOption);
		
		// color options...
		container.add(new SectionHeader(Messages.translate("ColorCorrectionExperimental[i18n]: Color Correction (Experimental)")));
		{
			// color blindess options...
			Dropdown sizeSelection = new Dropdown(getTheme().getComboStyle(), ColorBlindness.list().length);
			// The listener receives the dropdown and the settings, so it can read the chosen index
			// and write the matching ColorBlindness back.
			sizeSelection.setListener(new ColorCorrectionListener(GeneralSettingsView.this, sizeSelection, settings));
			// The N/A entry at index 0 stands for a null ColorBlindness. Every enum constant
			// therefore sits one slot later than its ordinal.
			sizeSelection.addItem(Messages.translateFormat("ColorBlindness[i18n]: Color Blindness: {0}", Messages.translate("NA[i18n]: N/A")));
			// Items follow the order of ColorBlindness.list(). For the shift below to pick the
			// right entry, that order must match the ordinal order.
			for (int i = 0; i < ColorBlindness.list().length; i++) {
				sizeSelection.addItem(Messages.translateFormat("ColorBlindness[i18n]: Color Blindness: {0}", ColorBlindness.list()[i].toString()));
			}
			
			// Example: ordinal 0 gives index 1, ordinal 2 gives index 3, and null gives 0.
			ColorBlindness ca = settings.getColorBlindness();
			sizeSelection.setSelectedIndex(ca == null ? 0 : ca.ordinal()+1);  // shift by one as "N/A" = null
			Layout colorOption = Ui.layout(".-.", Ui.gap(8),
					Ui.wrap(new TextFieldBase(getTheme().getLabelStyle(), Messages.translate("Correction[i18n]: Correction"))),
					Ui.fixedWidth(sizeSelection, 270));
			container.add(colorOption);
		}
		
		// general options...
		container.add(new SectionHeader(Messages.translate("GeneralOptions[i18n]: General Options")));
		
		// auto login...
		final Toggle autoLoginCheck = new Toggle(getTheme().getCheckBoxStyle());
		autoLoginCheck.setListener(new AutoLoginListener(GeneralSettingsView.this, settings, autoLoginCheck));
		autoLoginCheck.setChecked(settings.isAutoLogin());
		Layout autoLoginLayout = Ui.layout(".-.",
				Ui.gap(8),
				Ui.wrap(new TextFieldBase(getTheme().getLabelStyle(), Messages.translate("AutoLogin[i18n]: Auto-Login"))),
				Ui.fixedWidth(Ui.wrap(autoLoginCheck), 270));
		container.add(autoLoginLayout);
		
		// camera button on?
		final Toggle cameraButtonCheck = new Toggle(getTheme().getCheckBoxStyle());
		cameraButtonCheck.setListener(new CameraButtonListener(GeneralSettingsView.this, settings, cameraButtonCheck));
		cameraButtonCheck.setChecked(settings.isCameraButton());
		Layout cameraButtonLayout = Ui.layout(".-.",
				Ui.gap(8),
				Ui.wrap(new TextFieldBase(getTheme().getLabelStyle(), Messages.translate("CameraButton[i18n]: Camera Button"))),
				Ui.fixedWidth(Ui.wrap(cameraButtonCheck), 270));
		container.add(cameraButtonLayout);
		
		// notifications?
		if (NotificationTestField.isSupported()) {
			// notifications test field...
			Layout notifyLayout = Ui.layout(".-.",
					Ui.gap(8),
					Ui.wrap(new TextFieldBase(getTheme().getLabelStyle(), Messages.translate("NotificationsStatusBar[i18n]: Notifications (Status Bar)"))),
					Ui.fixedWidth(Ui.wrap(new NotificationTestField(GameContext.getCurrent())), 270));
			// Adds the test-field row, which is built against the current GameContext.
			container.add(notifyLayout);
			
			// notifications ask?
			final Toggle notifyAskCheck = new Toggle(getTheme().getCheckBoxStyle());
			notifyAskCheck.setListener(new NotificationAskListener(GeneralSettingsView.this, settings, notifyAskCheck));
			// This toggle is added only inside the notification-support branch, as are the test
			// field and the colour dropdown.
			notifyAskCheck.setChecked(settings.isNotificationAsk());
			Layout notifyAskLayout = Ui.layout(".-.",
					Ui.gap(8),
					Ui.wrap(new TextFieldBase(getTheme().getLabelStyle(), Messages.translate("NotificationsAskToTurnON[i18n]: Notifications: Ask to turn ON"))),
					Ui.fixedWidth(Ui.wrap(notifyAskCheck), 270));
			container.add(notifyAskLayout);
			
			// notification color options...
			Dropdown colorSelection = new Dropdown(getTheme().getComboStyle(), NotifyDaemon.TINTS.length+1);  // include color OFF = disable
			// If the stored colour matches no tint and is not 0, the first tint (index 0) stays
			// selected. If several tints share the stored colour, the last match wins.
			int pre = 0;
			for (int i = 0; i < NotifyDaemon.TINTS.length; i++) {
				colorSelection.addItem(Messages.translateFormat("ColorX[i18n]: Color: {0}", NotifyDaemon.TINTS[i].toString()));
				// Compares the stored notification colour with each tint's colour value by ==.
				if (settings.getNotificationColor() == NotifyDaemon.TINTS[i].getColor()) {
					pre = i;
				}
			}
			// The disabled entry is appended after all tints, so its index equals TINTS.length.
			colorSelection.addItem("** "+Messages.translate("disabled[i18n]: disabled"));  // select off
			// A stored colour of 0 means disabled and overrides any tint match. Example: with 4
			// tints, getItemCount() is 5 and pre becomes 4.
			if (settings.getNotificationColor() == 0) {
				pre = colorSelection.getItemCount()-1;  // preselect off
			}
			colorSelection.setSelectedIndex(pre);
			// Unlike most dropdowns in this method, this listener is attached after the
			// preselection is applied.
			colorSelection.setListener(new NotificationColorListener(GeneralSettingsView.this, colorSelection, settings));
			Layout colorOption = Ui.layout(".-.",
					Ui.gap(8),
					Ui.wrap(new TextFieldBase(getTheme().getLabelStyle(), Messages.translate("NotificationsLightColor[i18n]: Notifications: Light Color"))),
					Ui.fixedWidth(colorSelection, 270));
			container.add(colorOption);
		}
		
		// show dialog?
		final Toggle tutorialShowCheck = new Toggle(getTheme().getCheckBoxStyle());
		tutorialShowCheck.setListener(new TutorialDialogListener(GeneralSettingsView.this, settings, tutorialShowCheck));
		// The checkbox is inverted relative to the stored flag: it is checked when the tutorial is
		// not hidden.
		tutorialShowCheck.setChecked(!settings.isTutorialHidden());
		Layout showLayout = Ui.layout(".-.",
				Ui.gap(8),
				Ui.wrap(new TextFieldBase(getTheme().getLabelStyle(), Messages.translate("TutorialShowDialog[i18n]: Tutorial: Show Dialog"))),
				Ui.fixedWidth(Ui.wrap(tutorialShowCheck), 270));
		container.add(showLayout);
		
		// show tutor interface hints?
		final Toggle tutorInterfaceHintCheck = new Toggle(getTheme().getCheckBoxStyle());
		tutorInterfaceHintCheck.setListener(new TutorHintsListener(GeneralSettingsView.this, settings, tutorInterfaceHintCheck));
		// Shows the stored tutor-hints flag.
		tutorInterfaceHintCheck.setChecked(settings.isTutorHints());
		Layout uiLayout = Ui.layout(".-.",
				Ui.gap(8),
				Ui.wrap(new TextFieldBase(getTheme().getLabelStyle(), Messages.translate("TutorInterfaceHints[i18n]: Tutor: Interface Hints"))),
				Ui.fixedWidth(Ui.wrap(tutorInterfaceHintCheck), 270));
		container.add(uiLayout);
		
		// display scale options...
		{
			// The display is used only to size the scale dropdown.
			Display2 d = AppHost.getScreen().getDisplay();
			int start = 25;
			int increment = 5;

			// scale...
			final Toggle displayScalingCheck = new Toggle(getTheme().getCheckBoxStyle());
			// The capacity comes from the display. The items themselves are generated by the loop
			// below: 25% to 200% in steps of 5, which is 36 entries.
			final Dropdown scaleSelection = new Dropdown(getTheme().getComboStyle(), d.getScaleOptionCount());  // 25%-200%
			for (int i = start; i <= 200; i += increment) {
				scaleSelection.addItem(Messages.translateFormat("ScaleX[i18n]: Scale {0}%", i));
			}
			// The stored scale is mapped to an index as (scale-25)/5. Example: 100 gives 15 and
			// 200 gives 35. Integer division rounds values between steps down, so 102 also gives
			// 15.
			scaleSelection.setSelectedIndex((settings.getDisplayScale()-start)/increment);  // 25%-200%
			// The scale listener also receives the scaling toggle, which is declared earlier so
			// that it exists by this point.
			scaleSelection.setListener(new DisplayScaleListener(GeneralSettingsView.this, scaleSelection, settings, displayScalingCheck));
			
			// is scaling enabled?
			displayScalingCheck.setChecked(settings.isDisplayScaling());
			// The scaling toggle and the scale dropdown share one row, placed side by side in a
			// fixed 270-wide cell.
			displayScalingCheck.setListener(new DisplayScalingListener(GeneralSettingsView.this, displayScalingCheck, settings));
			
			Layout displayScalingLayout = Ui.layout(".-.",
					Ui.gap(8),
					Ui.wrap(new TextFieldBase(getTheme().getLabelStyle(), Messages.translate("DisplayScaling[i18n]: Display Scaling"))),
					Ui.fixedWidth(Ui.layout("..-", Ui.wrap(displayScalingCheck), Ui.gap(5), scaleSelection), 270));
			container.add(displayScalingLayout);
		}
		
		// is fullscreen mode enabled at startup?
		if (AppHost.getPlatform().getDevice().getType() != DeviceType.MOBILE) {
			final Toggle initialFullscreenCheck = new Toggle(getTheme().getCheckBoxStyle());
			initialFullscreenCheck.setListener(new FullscreenStartupListener(GeneralSettingsView.this, settings, initialFullscreenCheck));
			initialFullscreenCheck.setChecked(settings.isFullscreenAtStartup());
			Layout initialFullscreenLayout = Ui.layout(".-.",
					Ui.gap(8),
					Ui.wrap(new TextFieldBase(getTheme().getLabelStyle(), Messages.translate("FullscreenModeatStartup[i18n]: Fullscreen-Mode at Startup"))),
					Ui.fixedWidth(Ui.wrap(initialFullscreenCheck), 270));
			container.add(initialFullscreenLayout);
		}

		// can fullscreen mode be exited via ESC-key?
		if (AppHost.getPlatform().getDevice().getType() != DeviceType.MOBILE) {
			final Toggle fullscreenExitCheck = new Toggle(getTheme().getCheckBoxStyle());
			fullscreenExitCheck.setListener(new FullscreenExitListener(GeneralSettingsView.this, settings, fullscreenExitCheck));
			fullscreenExitCheck.setChecked(settings.isFullscreenEscExit());
			Layout fullscreenExitLayout = Ui.layout(".-.",
					Ui.gap(8),
					Ui.wrap(new TextFieldBase(getTheme().getLabelStyle(), Messages.translate("FullscreenExitviaESCkey[i18n]: Fullscreen Exit via ESC-key"))),
					Ui.fixedWidth(Ui.wrap(fullscreenExitCheck), 270));
			container.add(fullscreenExitLayout);
		}
		
		// additional settings section...
		container.add(Ui.layout(".-", Ui.gap(8), new SettingsSection(settings)));
		
		// popup achievements?
		final Toggle popupAchievementsCheck = new Toggle(getTheme().getCheckBoxStyle());
		popupAchievementsCheck.setListener(new PopupAchievementsListener(GeneralSettingsView.this, settings, popupAchievementsCheck));
		// Shows the stored popup-achievements flag.
		popupAchievementsCheck.setChecked(settings.isPopupAchievements());
		Layout popupAchievementsLayout = Ui.layout(".-.",
				Ui.gap(8),
				Ui.wrap(new TextFieldBase(getTheme().getLabelStyle(), Messages.translate("PopupAchievements[i18n]: Popup Achievements"))),
				Ui.fixedWidth(Ui.wrap(popupAchievementsCheck), 270));
		container.add(popupAchievementsLayout);
        
		// eye candy?
		final Toggle eyeCandyCheck = new Toggle(getTheme().getCheckBoxStyle());
		eyeCandyCheck.setListener(new EyeCandyListener(GeneralSettingsView.this, settings, eyeCandyCheck));
		// Shows the stored eye-candy flag.
		eyeCandyCheck.setChecked(settings.isEyeCandy());
		Layout eyeCandyLayout = Ui.layout(".-.",
				Ui.gap(8),
				Ui.wrap(new TextFieldBase(getTheme().getLabelStyle(), Messages.translate("RenderEyeCandy[i18n]: Render Eye-Candy"))),
				Ui.fixedWidth(Ui.wrap(eyeCandyCheck), 270));
		container.add(eyeCandyLayout);
		
		// fps?
		final Toggle fpsCheck = new Toggle(getTheme().getCheckBoxStyle());
		fpsCheck.setListener(new RenderFpsListener(GeneralSettingsView.this, settings, fpsCheck));
		// Shows the stored flag for rendering FPS.
		fpsCheck.setChecked(settings.isRenderFps());
		Layout fpsLayout = Ui.layout(".-.",
				Ui.gap(8),
				Ui.wrap(new TextFieldBase(getTheme().getLabelStyle(), Messages.translate("RenderFPS[i18n]: Render FPS"))),
				Ui.fixedWidth(Ui.wrap(fpsCheck), 270));
		container.add(fpsLayout);
		
		// fps limiter?
		final Dropdown fpsLimiterCombo = new Dropdown(getTheme().getComboStyle(), 100);
		// Only three entries exist: index 0 Unlimited, index 1 30 FPS and index 2 60 FPS.
		fpsLimiterCombo.addItem(Messages.translate("Unlimited[i18n]: Unlimited"));
		fpsLimiterCombo.addItem(Messages.translateFormat("XFPS[i18n]: {0} FPS", 30));
		fpsLimiterCombo.addItem(Messages.translateFormat("XFPS[i18n]: {0} FPS", 60));
		// A limiter of exactly 30 or 60 FPS selects its entry. Every other value, including 0,
		// falls back to Unlimited at index 0.
		if (settings.getFpsLimiter().getFps() == 30) {
			fpsLimiterCombo.setSelectedIndex(1);
		} else if (settings.getFpsLimiter().getFps() == 60) {
			fpsLimiterCombo.setSelectedIndex(2);
		} else {  // default
			fpsLimiterCombo.setSelectedIndex(0);
		}
		// The listener is attached after the preselection, so it can map the three indices back to
		// a limiter.
		fpsLimiterCombo.setListener(new FpsLimiterListener(GeneralSettingsView.this, fpsLimiterCombo, settings));
		Layout fpsLimiterLayout = Ui.layout(".-.",
				Ui.gap(8),
				Ui.wrap(new TextFieldBase(getTheme().getLabelStyle(), Messages.translate("RenderFPSCOLLimiter[i18n]: Render FPS: Limiter"))),
				Ui.fixedWidth(fpsLimiterCombo, 270));
		container.add(fpsLimiterLayout);
		
		// mouse options?
		if (AppHost.getInput().hasMouse()) {
			
			// map scroll speed?
			Dropdown scrollSpeedCombo = new Dropdown(getTheme().getComboStyle(), 100);
			// The listener is attached before the items are added and before the preselection is
			// applied.
			scrollSpeedCombo.setListener(new ScrollSpeedListener(GeneralSettingsView.this, scrollSpeedCombo, settings));
			// Produces 99 entries: 100, 150 and so on up to 5000 pixels per second.
			for (int i = 100; i <= 5000; i += 50) {
				scrollSpeedCombo.addItem(Messages.translateFormat("XPixelsPerSecond[i18n]: {0} pixels/seconds", i));
			}
			// Index = (speed-100)/50. Example: 600 gives 10 and 5000 gives 98.
			scrollSpeedCombo.setSelectedIndex((settings.getScrollSpeed()-100)/50);
			Layout scrollSpeedLayout = Ui.layout(".-.",
					Ui.gap(8),
					Ui.wrap(new TextFieldBase(getTheme().getLabelStyle(), Messages.translate("MapScrollSpeed[i18n]: Map Scroll Speed"))),
					Ui.fixedWidth(scrollSpeedCombo, 270));
			container.add(scrollSpeedLayout);
			
			// map scroll on edge?
			final Toggle mapEdgeScrollCheck = new Toggle(getTheme().getCheckBoxStyle());
			mapEdgeScrollCheck.setListener(new EdgeScrollListener(GeneralSettingsView.this, settings, mapEdgeScrollCheck));
			// Edge scrolling and right-click movement are offered only inside the mouse branch.
			mapEdgeScrollCheck.setChecked(settings.isEdgeScroll());
			Layout scrollEdgeLayout = Ui.layout(".-.",
					Ui.gap(8),
					Ui.wrap(new TextFieldBase(getTheme().getLabelStyle(), Messages.translate("MapScrollAtScreenEdge[i18n]: Map Scroll at Screen Edge"))),
					Ui.fixedWidth(Ui.wrap(mapEdgeScrollCheck), 270));
			container.add(scrollEdgeLayout);
			
			// right-click move/attack?
			final Toggle rightClickCheck = new Toggle(getTheme().getCheckBoxStyle());
			rightClickCheck.setListener(new RightClickListener(GeneralSettingsView.this, settings, rightClickCheck));
			rightClickCheck.setChecked(settings.isRightClickMove());
			Layout cursorScrollLayout = Ui.layout(".-.",
					Ui.gap(8),
					Ui.wrap(new TextFieldBase(getTheme().getLabelStyle(), Messages.translate("MouseRightClickMoveAttack[i18n]: Mouse: Right-Click Move/Attack"))),
					Ui.fixedWidth(Ui.wrap(rightClickCheck), 270));
			container.add(cursorScrollLayout);
		}
		
		// onscreen keyboard?
		if (AppHost.getInput().getOnscreenKeyboard() != null) {  // onscreen keyboard available?
			// Shown only when the input reports an onscreen keyboard.
			Toggle onscreenKeyboardCheck = new Toggle(getTheme().getCheckBoxStyle());
			onscreenKeyboardCheck.setListener(new OnscreenKeyboardListener(GeneralSettingsView.this, settings, onscreenKeyboardCheck));
			onscreenKeyboardCheck.setChecked(settings.isOnscreenKeyboard());
			Layout onscreenKeyboardLayout = Ui.layout(".-.",
					Ui.gap(8),
					Ui.wrap(new TextFieldBase(getTheme().getLabelStyle(), Messages.translate("OnscreenKeyboard[i18n]: Onscreen Keyboard"))),
					Ui.fixedWidth(Ui.wrap(onscreenKeyboardCheck), 270));
			container.add(onscreenKeyboardLayout);
		}
		
		// system keyboard?
		if (AppHost.getInput().getSystemKeyboard() != null) {  // support active?
			// Shown only when the input reports a system keyboard; this check is independent of
			// the onscreen keyboard check above.
			Toggle systemKeyboardCheck = new Toggle(getTheme().getCheckBoxStyle());
			systemKeyboardCheck.setListener(new SystemKeyboardListener(GeneralSettingsView.this, settings, systemKeyboardCheck));
			systemKeyboardCheck.setChecked(settings.isSystemKeyboard());
			Layout systemKeyboardLayout = Ui.layout(".-.",
					Ui.gap(8),
					Ui.wrap(new TextFieldBase(getTheme().getLabelStyle(), Messages.translate("OnscreenKeyboardSystem[i18n]: Onscreen Keyboard: System"))),
					Ui.fixedWidth(Ui.wrap(systemKeyboardCheck), 270));
			container.add(systemKeyboardLayout);
		}
	}
	
}
