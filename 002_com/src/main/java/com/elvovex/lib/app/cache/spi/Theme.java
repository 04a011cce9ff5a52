/*
 * Loads a user-interface theme (fonts, sounds, cursors, sprite sheets and one config file per
 * widget kind) through a single batch loader, then turns those assets into a factory of registered
 * styles. The static load methods queue every file and let platform checks decide which fonts and
 * cursors are actually read; any file that is skipped gets an empty Holder so the argument list
 * stays fixed. The holders and the caller's callback go to a ThemeLoader, which the batch loader
 * is started with. The constructor takes the resolved assets, obtains pooled sound clips, cuts
 * sprite frames and cursor frames, keeps each sheet in a field and registers one style per widget
 * kind. retain and release forward to every held asset and keep a reference count, and the cursors
 * are disposed only when that count reaches zero.
 */
package com.elvovex.lib.app.cache.spi;

import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.app.cache.spi.style.component.PlatformStyle;
import com.elvovex.lib.app.cache.spi.style.component.ScreenStyle;
import com.elvovex.lib.app.cache.spi.style.component.SystemStyle;
import com.elvovex.lib.app.cache.spi.style.component.container.BasicPaneStyle;
import com.elvovex.lib.app.cache.spi.style.component.container.BorderStyle;
import com.elvovex.lib.app.cache.spi.style.component.container.PanelFrameStyle;
import com.elvovex.lib.app.cache.spi.style.component.container.PanelStyle;
import com.elvovex.lib.app.cache.spi.style.component.container.ScrollViewportStyle;
import com.elvovex.lib.app.cache.spi.style.component.container.TabbedStyle;
import com.elvovex.lib.app.cache.spi.style.component.container.TitledBorderStyle;
import com.elvovex.lib.app.cache.spi.style.component.container.ToastStyle;
import com.elvovex.lib.app.cache.spi.style.component.container.TouchViewportStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.AdviceStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.AmountStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.BubbleStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.ButtonStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.CheckboxStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.ChoiceStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.ColorStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.ContentStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.DefaultStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.DividerStyle;
import com.elvovex.lib.advice.DocumentStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.DropdownStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.InputAreaStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.InputLineStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.KeyboardStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.LabelStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.LinkStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.ListStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.LoaderOverlayStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.LoaderStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.MiniLabelStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.ProgressStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.RadioStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.SeparatorStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.SliderStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.ToggleStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.TooltipKnobStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.TooltipStyle;
import com.elvovex.lib.app.cache.spi.style.component.widget.VolumeStyle;
import com.elvovex.lib.app.cache.spi.style.popup.AlertDialogStyle;
import com.elvovex.lib.app.cache.spi.style.popup.CustomDialogStyle;
import com.elvovex.lib.app.cache.spi.style.popup.InputDialogStyle;
import com.elvovex.lib.app.cache.spi.style.popup.PlainDialogStyle;
import com.elvovex.lib.app.cache.spi.style.popup.PopupMenuStyle;
import com.elvovex.lib.app.cache.spi.style.popup.PopupPaneStyle;
import com.elvovex.lib.codec.BatchLoader;
import com.elvovex.lib.codec.Holder;
import com.elvovex.lib.app.codec.config.Config;
import com.elvovex.lib.app.render.drawable.Drawable;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.audio.Handle;
import com.elvovex.lib.boot.core.audio.Sound;
import com.elvovex.lib.boot.core.audio.clip.SoundClip;
import com.elvovex.lib.boot.core.graphics.cursor.Cursor;
import com.elvovex.lib.boot.core.graphics.cursor.CursorFactory;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.core.io.Directory;
import com.elvovex.lib.boot.core.system.Platform;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Extends ViewFactory, so every Style built in the constructor is handed to the inherited register
 * method, and the getters below override accessors declared there.
 */
public class Theme extends ViewFactory {

	/**
	 * Always loaded by load. retain and release call it without a null check, so it must be
	 * present.
	 */
	private TextRenderer largeFont;
	/**
	 * load queues this font only on desktop systems or on iOS screens of at least 300 dpi, and
	 * queues an empty Holder anywhere else. retain and release check it for null.
	 */
	private TextRenderer font;
	/**
	 * load queues this font only on desktop systems. retain and release check it for null like the
	 * regular font.
	 */
	private TextRenderer smallFont;
	
	/**
	 * Stays null when no audio device exists, because the constructor obtains all three clips only
	 * in that case. retain and release therefore test just this field as a stand for all three
	 * sounds.
	 */
	private SoundClip pushSound;
	private SoundClip swapSound;
	private SoundClip failSound;
	/**
	 * The six cursor fields are either all set or all null, decided by the single cursorImg check
	 * in the constructor. Only release reads them, disposing them once the reference count hits
	 * zero.
	 */
	private Cursor defaultCursor;
	private Cursor waitCursor;
	private Cursor textCursor;
	private Cursor linkCursor;
	private Cursor moveCursor;
	private Cursor infoCursor;
	/**
	 * Sprite sheet whose width is split into three frames for the view sprites. It is kept here
	 * only so that retain and release can reach it.
	 */
	private ScaleSettings carsSheet;
	private Drawable viewSprite;
	private Drawable viewLtrSprite;
	private Drawable viewRtlSprite;
	/**
	 * Source image of blankSprite, kept so that retain and release can pass references to it.
	 */
	private ScaleSettings aftSheet;
	private Drawable blankSprite;
	/**
	 * From here down to loaderOverlay, each sheet field is read in this class only by retain and
	 * release. The styles get the same sheets directly as constructor arguments.
	 */
	private ScaleSettings scrollbar;
	private ScaleSettings scrollbarSlider;
	private ScaleSettings dialogCustom;
	private ScaleSettings dialogBaseButton;
	private ScaleSettings dialogBaseIcons;
	private ScaleSettings dialogBasePanelAlert;
	private ScaleSettings dialogBasePanelInput;
	private ScaleSettings dialogBasePanelPlain;
	private ScaleSettings keyboard;
	private ScaleSettings keyboardOption;
	private ScaleSettings keyboardOptionSys;
	private ScaleSettings keyboardOptionSysIcon;
	private ScaleSettings keyboardPopup;
	private ScaleSettings panel;
	private ScaleSettings popup;
	private ScaleSettings popupMenu;
	private ScaleSettings tabbed;
	private ScaleSettings divider;
	private ScaleSettings button;
	private ScaleSettings toggle;
	private ScaleSettings choice;
	private ScaleSettings radio;
	private ScaleSettings checkbox;
	private ScaleSettings input;
	private ScaleSettings dropdown;
	private ScaleSettings dropdownOption;
	private ScaleSettings list;
	private ScaleSettings listOption;
	private ScaleSettings amount;
	private ScaleSettings amountButton;
	private ScaleSettings slider;
	private ScaleSettings volume;
	private ScaleSettings border;
	private ScaleSettings borderTitled;
	private ScaleSettings advice;
	private ScaleSettings tooltip;
	private ScaleSettings tooltipButton;
	private ScaleSettings bubble;
	private ScaleSettings toast;
	private ScaleSettings color;
	private ScaleSettings progress;
	private ScaleSettings loader;
	private ScaleSettings loaderOverlay;
	/**
	 * Starts at 1 for the reference held by whoever created the theme. For example, creation gives
	 * 1, one retain gives 2, and two releases take it to 0, which disposes the cursors.
	 */
	private int refCount = 1;
	
	/**
	 * Convenience overload that loads the sounds through the handle of the host's current audio.
	 */
	public static void load(final Callback callback, final Directory files) {
		Theme.load(callback, files, AppHost.getAudio().getHandle());
	}
	
	/**
	 * Queues every asset on one BatchLoader and returns once the loader is started. The finished
	 * theme therefore arrives later through the callback rather than as a return value. The order
	 * in which holders are passed at the end must match the ThemeLoader parameter order, since
	 * they all share the type Holder and a swap would not be caught by the compiler.
	 */
	public static void load(final Callback callback, final Directory files, final Handle handle) {
		
		// One loader gathers all requests so that a single start call runs them together and
		// completion can be reported once.
		BatchLoader loader = new BatchLoader();
		
		// fonts
		Holder fontLarge = loader.loadResolved(files.child("fnt_large.cnf"), files.child("fnt_large.png"));
		// Both are declared without a value because each platform branch below assigns exactly one
		// of them, either a real load or an empty Holder.
		Holder fontSmall;
		Holder font;
		// The regular font is read on desktop systems, and on iOS only when the screen reports at
		// least 300 dpi. For example, a 326-dpi iOS screen loads it, while a 264-dpi one gets an
		// empty Holder, as does every other mobile platform.
		if (AppHost.getSystem().isDesktop() || (AppHost.getSystem().getPlatform() == Platform.MOBILE_IOS && AppHost.getDisplay().getScreen().getDpi() >= 300.0F)) {
			font = loader.loadResolved(files.child("fnt.cnf"), files.child("fnt.png"));
		} else {
			font = new Holder();
		}
		// The small font is read only on desktop systems, so mobile builds never load its config
		// or image.
		if (AppHost.getSystem().isDesktop()) {
			fontSmall = loader.loadResolved(files.child("fnt_small.cnf"), files.child("fnt_small.png"));
		} else {
			fontSmall = new Holder();
		}
		
		// sounds
		final Holder pushSound = loader.loadAssetAsync(files.child("snd_push.wav"), handle);
		// All three sounds are always requested, even when no audio device exists. The constructor
		// then skips obtaining clips for them in that case.
		final Holder swapSound = loader.loadAssetAsync(files.child("snd_swap.wav"), handle);
		final Holder failSound = loader.loadAssetAsync(files.child("snd_fail.wav"), handle);
		
		// cursors (only loaded where a cursor factory is available)
		Holder cursorImg, cursorConfig, waitCursorImg, waitCursorConfig, textCursorImg, textCursorConfig, linkCursorImg, linkCursorConfig, moveCursorImg, moveCursorConfig, infoCursorImg, infoCursorConfig;
		// Cursor images and configs are requested only when the graphics backend offers a cursor
		// factory. Otherwise all twelve holders are empty, which matches the null check on
		// cursorImg in the constructor.
		if (AppHost.getGraphics().getCursorFactory() != null) {
			// Cursor images are loaded with loadStored while sheets use loadStoredBytes, and
			// loadCursor later reads cursorImg as a Bitmap.
			cursorImg = loader.loadStored(files.child("cur.png"));
			cursorConfig = loader.loadProcessed(files.child("cur.cnf"));
			waitCursorImg = loader.loadStored(files.child("cur_wait.png"));
			waitCursorConfig = loader.loadProcessed(files.child("cur_wait.cnf"));
			textCursorImg = loader.loadStored(files.child("cur_text.png"));
			textCursorConfig = loader.loadProcessed(files.child("cur_text.cnf"));
			linkCursorImg = loader.loadStored(files.child("cur_link.png"));
			linkCursorConfig = loader.loadProcessed(files.child("cur_link.cnf"));
			moveCursorImg = loader.loadStored(files.child("cur_move.png"));
			moveCursorConfig = loader.loadProcessed(files.child("cur_move.cnf"));
			infoCursorImg = loader.loadStored(files.child("cur_info.png"));
			infoCursorConfig = loader.loadProcessed(files.child("cur_info.cnf"));
		} else {
			// Empty holders take the place of the skipped cursor files so that the long
			// ThemeLoader argument list keeps the same shape on every platform.
			cursorImg = new Holder();
			cursorConfig = new Holder();
			waitCursorImg = new Holder();
			waitCursorConfig = new Holder();
			textCursorImg = new Holder();
			textCursorConfig = new Holder();
			linkCursorImg = new Holder();
			linkCursorConfig = new Holder();
			moveCursorImg = new Holder();
			moveCursorConfig = new Holder();
			infoCursorImg = new Holder();
			infoCursorConfig = new Holder();
		}
		
		// The car sheet is paired with a config whose view, view_ltr and view_rtl sections the
		// constructor reads when it cuts its three frames.
		final Holder carImg = loader.loadStoredBytes(files.child("car.png"));
		final Holder carConfig = loader.loadProcessed(files.child("car.cnf"));
		// This image has no config file. The constructor wraps it directly as the tiled blank
		// sprite.
		final Holder aftImg = loader.loadStoredBytes(files.child("aft.png"));

		// visual sprite sheets
		final Holder sheetVisScrollbar = loader.loadStoredBytes(files.child("vis_scrollbar.png"));
		final Holder sheetVisScrollbar2 = loader.loadStoredBytes(files.child("vis_scrollbar_slider.png"));
		final Holder sheetVisDialogCustom = loader.loadStoredBytes(files.child("vis_dialog_custom.png"));
		final Holder sheetVisDialogBaseButton = loader.loadStoredBytes(files.child("vis_dialog_base_button.png"));
		final Holder sheetVisDialogBaseIcons = loader.loadStoredBytes(files.child("vis_dialog_base_icons.png"));
		final Holder sheetVisDialogBasePanelAlert = loader.loadStoredBytes(files.child("vis_dialog_base_panel_alert.png"));
		final Holder sheetVisDialogBasePanelInput = loader.loadStoredBytes(files.child("vis_dialog_base_panel_input.png"));
		final Holder sheetVisDialogBasePanelPlain = loader.loadStoredBytes(files.child("vis_dialog_base_panel_plain.png"));
		final Holder sheetVisKeyboard = loader.loadStoredBytes(files.child("vis_keyboard.png"));
		final Holder sheetVisKeyboardOption = loader.loadStoredBytes(files.child("vis_keyboard_option.png"));
		final Holder sheetVisKeyboardOptionSys = loader.loadStoredBytes(files.child("vis_keyboard_option_sys.png"));
		final Holder sheetVisKeyboardOptionSysIcon = loader.loadStoredBytes(files.child("vis_keyboard_option_sys_icon.png"));
		final Holder sheetVisKeyboardPopup = loader.loadStoredBytes(files.child("vis_keyboard_popup.png"));
		final Holder sheetVisPanel = loader.loadStoredBytes(files.child("vis_panel.png"));
		final Holder sheetVisPopup = loader.loadStoredBytes(files.child("vis_popup.png"));
		final Holder sheetVisPopupMenu = loader.loadStoredBytes(files.child("vis_popup_menu.png"));
		final Holder sheetVisTabbed = loader.loadStoredBytes(files.child("vis_tabbed.png"));
		final Holder sheetVisDivider = loader.loadStoredBytes(files.child("vis_divider.png"));
		final Holder sheetVisButton = loader.loadStoredBytes(files.child("vis_button.png"));
		final Holder sheetVisToggle = loader.loadStoredBytes(files.child("vis_toggle.png"));
		final Holder sheetVisChoice = loader.loadStoredBytes(files.child("vis_choice.png"));
		final Holder sheetVisRadio = loader.loadStoredBytes(files.child("vis_radio.png"));
		final Holder sheetVisCheckbox = loader.loadStoredBytes(files.child("vis_checkbox.png"));
		final Holder sheetVisInput = loader.loadStoredBytes(files.child("vis_input.png"));
		final Holder sheetVisDropdown = loader.loadStoredBytes(files.child("vis_dropdown.png"));
		final Holder sheetVisDropdownOption = loader.loadStoredBytes(files.child("vis_dropdown_option.png"));
		final Holder sheetVisList = loader.loadStoredBytes(files.child("vis_list.png"));
		final Holder sheetVisListOption = loader.loadStoredBytes(files.child("vis_list_option.png"));
		final Holder sheetVisSlider = loader.loadStoredBytes(files.child("vis_slider.png"));
		final Holder sheetVisAmount = loader.loadStoredBytes(files.child("vis_amount.png"));
		final Holder sheetVisAmountButton = loader.loadStoredBytes(files.child("vis_amount_button.png"));
		final Holder sheetVisVolume = loader.loadStoredBytes(files.child("vis_volume.png"));
		final Holder sheetVisBorder = loader.loadStoredBytes(files.child("vis_border.png"));
		final Holder sheetVisBorderTitled = loader.loadStoredBytes(files.child("vis_border_titled.png"));
		final Holder sheetVisAdvice = loader.loadStoredBytes(files.child("vis_advice.png"));
		final Holder sheetVisTooltip = loader.loadStoredBytes(files.child("vis_tooltip.png"));
		final Holder sheetVisTooltipButton = loader.loadStoredBytes(files.child("vis_tooltip_button.png"));
		final Holder sheetVisBubble = loader.loadStoredBytes(files.child("vis_bubble.png"));
		final Holder sheetVisToast = loader.loadStoredBytes(files.child("vis_toast.png"));
		final Holder sheetVisColor = loader.loadStoredBytes(files.child("vis_color.png"));
		final Holder sheetVisProgress = loader.loadStoredBytes(files.child("vis_progress.png"));
		final Holder sheetVisLoader = loader.loadStoredBytes(files.child("vis_loader.png"));
		final Holder sheetVisLoaderOverlay = loader.loadStoredBytes(files.child("vis_loader_overlay.png"));
		// Config files are requested with loadProcessed and reach the constructor as Config. Some
		// have no sheet of their own: the screen config, for instance, is paired with the toast
		// sheet, and the label and link configs have no sheet at all.
		final Holder configVisScreen = loader.loadProcessed(files.child("vis_screen.cnf"));
		final Holder configVisDialogBasePanelAlert = loader.loadProcessed(files.child("vis_dialog_base_panel_alert.cnf"));
		final Holder configVisDialogBasePanelInput = loader.loadProcessed(files.child("vis_dialog_base_panel_input.cnf"));
		final Holder configVisDialogBasePanelPlain = loader.loadProcessed(files.child("vis_dialog_base_panel_plain.cnf"));
		final Holder configVisDialogCustom = loader.loadProcessed(files.child("vis_dialog_custom.cnf"));
		final Holder configVisKeyboard = loader.loadProcessed(files.child("vis_keyboard.cnf"));
		final Holder configVisPanel = loader.loadProcessed(files.child("vis_panel.cnf"));
		final Holder configVisPopupMenu = loader.loadProcessed(files.child("vis_popup_menu.cnf"));
		final Holder configVisPopupPane = loader.loadProcessed(files.child("vis_popup_pane.cnf"));
		final Holder configVisViewportScroll = loader.loadProcessed(files.child("vis_viewport_scroll.cnf"));
		final Holder configVisViewportTouch = loader.loadProcessed(files.child("vis_viewport_touch.cnf"));
		final Holder configVisLabel = loader.loadProcessed(files.child("vis_label.cnf"));
		final Holder configVisLabelMini = loader.loadProcessed(files.child("vis_label_mini.cnf"));
		final Holder configVisDivider = loader.loadProcessed(files.child("vis_divider.cnf"));
		final Holder configVisDocument = loader.loadProcessed(files.child("vis_document.cnf"));
		final Holder configVisBorder = loader.loadProcessed(files.child("vis_border.cnf"));
		final Holder configVisBorderTitled = loader.loadProcessed(files.child("vis_border_titled.cnf"));
		final Holder configVisTabbed = loader.loadProcessed(files.child("vis_tabbed.cnf"));
		final Holder configVisButton = loader.loadProcessed(files.child("vis_button.cnf"));
		final Holder configVisLink = loader.loadProcessed(files.child("vis_link.cnf"));
		final Holder configVisChoice = loader.loadProcessed(files.child("vis_choice.cnf"));
		final Holder configVisToggle = loader.loadProcessed(files.child("vis_toggle.cnf"));
		final Holder configVisCheckbox = loader.loadProcessed(files.child("vis_checkbox.cnf"));
		final Holder configVisRadio = loader.loadProcessed(files.child("vis_radio.cnf"));
		final Holder configVisInputLine = loader.loadProcessed(files.child("vis_input_line.cnf"));
		final Holder configVisInputArea = loader.loadProcessed(files.child("vis_input_area.cnf"));
		final Holder configVisDropdown = loader.loadProcessed(files.child("vis_dropdown.cnf"));
		final Holder configVisList = loader.loadProcessed(files.child("vis_list.cnf"));
		final Holder configVisSlider = loader.loadProcessed(files.child("vis_slider.cnf"));
		final Holder configVisAmount = loader.loadProcessed(files.child("vis_amount.cnf"));
		final Holder configVisVolume = loader.loadProcessed(files.child("vis_volume.cnf"));
		final Holder configVisColor = loader.loadProcessed(files.child("vis_color.cnf"));
		final Holder configVisProgress = loader.loadProcessed(files.child("vis_progress.cnf"));
		final Holder configVisLoader = loader.loadProcessed(files.child("vis_loader.cnf"));
		final Holder configVisLoaderOverlay = loader.loadProcessed(files.child("vis_loader_overlay.cnf"));
		final Holder configVisAdvice = loader.loadProcessed(files.child("vis_advice.cnf"));
		final Holder configVisTooltip = loader.loadProcessed(files.child("vis_tooltip.cnf"));
		final Holder configVisTooltipKnob = loader.loadProcessed(files.child("vis_tooltip_knob.cnf"));
		final Holder configVisBubble = loader.loadProcessed(files.child("vis_bubble.cnf"));
		final Holder configVisToast = loader.loadProcessed(files.child("vis_toast.cnf"));
		
		// The callback is the first argument, and the order of the holders here differs from the
		// order in which they were declared above; the two dialog-base button and icon sheets, for
		// example, come before the dialog panel sheets. Any change to the ThemeLoader signature
		// must be mirrored here position by position.
		loader.start(new ThemeLoader(callback, fontLarge, font, fontSmall, pushSound, swapSound, failSound, cursorImg, cursorConfig, waitCursorImg, waitCursorConfig, textCursorImg, textCursorConfig, linkCursorImg, linkCursorConfig, moveCursorImg, moveCursorConfig, infoCursorImg, infoCursorConfig, carImg, carConfig, aftImg, sheetVisScrollbar, sheetVisScrollbar2, sheetVisDialogBaseButton, sheetVisDialogBaseIcons, sheetVisDialogBasePanelAlert, sheetVisDialogBasePanelInput, sheetVisDialogBasePanelPlain, sheetVisDialogCustom, sheetVisKeyboard, sheetVisKeyboardOption, sheetVisKeyboardOptionSys, sheetVisKeyboardOptionSysIcon, sheetVisKeyboardPopup, sheetVisPanel, sheetVisPopup, sheetVisPopupMenu, sheetVisTabbed, sheetVisDivider, sheetVisButton, sheetVisToggle, sheetVisChoice, sheetVisRadio, sheetVisCheckbox, sheetVisInput, sheetVisDropdown, sheetVisDropdownOption, sheetVisList, sheetVisListOption, sheetVisSlider, sheetVisAmount, sheetVisAmountButton, sheetVisVolume, sheetVisBorder, sheetVisBorderTitled, sheetVisAdvice, sheetVisTooltip, sheetVisTooltipButton, sheetVisBubble, sheetVisToast, sheetVisColor, sheetVisProgress, sheetVisLoader, sheetVisLoaderOverlay, configVisScreen, configVisDialogBasePanelAlert, configVisDialogBasePanelInput, configVisDialogBasePanelPlain, configVisDialogCustom, configVisKeyboard, configVisPanel, configVisPopupMenu, configVisPopupPane, configVisViewportScroll, configVisViewportTouch, configVisLabel, configVisLabelMini, configVisDivider, configVisDocument, configVisBorder, configVisBorderTitled, configVisTabbed, configVisButton, configVisLink, configVisToggle, configVisChoice, configVisCheckbox, configVisRadio, configVisInputLine, configVisInputArea, configVisDropdown, configVisList, configVisSlider, configVisAmount, configVisVolume, configVisColor, configVisProgress, configVisLoader, configVisLoaderOverlay, configVisAdvice, configVisTooltip, configVisTooltipKnob, configVisBubble, configVisToast));
	}
	
	/**
	 * Expects fully resolved assets, with cursorImg and its siblings null when no cursors were
	 * loaded. Apart from the cursors and the two sprite groups built here, every asset is stored
	 * as it arrives; the styles registered at the end read the sheets and configs straight from
	 * these parameters.
	 */
	protected Theme(TextRenderer largeFont, TextRenderer font, TextRenderer smallFont, SoundClip pushSound, SoundClip swapSound, SoundClip failSound, Bitmap cursorImg, Config cursorConfig, Bitmap waitCursorImg, Config waitCursorConfig, Bitmap textCursorImg, Config textCursorConfig, Bitmap linkCursorImg, Config linkCursorConfig, Bitmap moveCursorImg, Config moveCursorConfig, Bitmap infoCursorImg, Config infoCursorConfig, ScaleSettings carsSheet, Config carConfig, ScaleSettings aft, ScaleSettings sheetVisScrollbar, ScaleSettings sheetVisScrollbar2, ScaleSettings sheetVisDialogBaseButton, ScaleSettings sheetVisDialogBaseIcons, ScaleSettings sheetVisDialogBasePanelAlert, ScaleSettings sheetVisDialogBasePanelInput, ScaleSettings sheetVisDialogBasePanelPlain, ScaleSettings sheetVisDialogCustom, ScaleSettings sheetVisKeyboard, ScaleSettings sheetVisKeyboardOption, ScaleSettings sheetVisKeyboardOptionSys, ScaleSettings sheetVisKeyboardOptionSysIcon, ScaleSettings sheetVisKeyboardPopup, ScaleSettings sheetVisPanel, ScaleSettings sheetVisPopup, ScaleSettings sheetVisPopupMenu, ScaleSettings sheetVisTabbed, ScaleSettings sheetVisDivider, ScaleSettings sheetVisButton, ScaleSettings sheetVisToggle, ScaleSettings sheetVisChoice, ScaleSettings sheetVisRadio, ScaleSettings sheetVisCheckbox, ScaleSettings sheetVisInput, ScaleSettings sheetVisDropdown, ScaleSettings sheetVisDropdownOption, ScaleSettings sheetVisList, ScaleSettings sheetVisListOption, ScaleSettings sheetVisSlider, ScaleSettings sheetVisAmount, ScaleSettings sheetVisAmountButton, ScaleSettings sheetVisVolume, ScaleSettings sheetVisBorder, ScaleSettings sheetVisBorderTitled, ScaleSettings sheetVisAdvice, ScaleSettings sheetVisTooltip, ScaleSettings sheetVisTooltipButton, ScaleSettings sheetVisBubble, ScaleSettings sheetVisToast, ScaleSettings sheetVisColor, ScaleSettings sheetVisProgress, ScaleSettings sheetVisLoader, ScaleSettings sheetVisLoaderOverlay, Config configVisScreen, Config configVisDialogBasePanelAlert, Config configVisDialogBasePanelInput, Config configVisDialogBasePanelPlain, Config configVisDialogCustom, Config configVisKeyboard, Config configVisPanel, Config configVisPopupMenu, Config configVisPopupPane, Config configVisViewportScroll, Config configVisViewportTouch, Config configVisLabel, Config configVisLabelMini, Config configVisDivider, Config configVisDocument, Config configVisBorder, Config configVisBorderTitled, Config configVisTabbed, Config configVisButton, Config configVisLink, Config configVisToggle, Config configVisChoice, Config configVisCheckbox, Config configVisRadio, Config configVisInputLine, Config configVisInputArea, Config configVisDropdown, Config configVisList, Config configVisSlider, Config configVisAmount, Config configVisVolume, Config configVisColor, Config configVisProgress, Config configVisLoader, Config configVisLoaderOverlay, Config configVisAdvice, Config configVisTooltip, Config configVisTooltipKnob, Config configVisBubble, Config configVisToast) {
		this.largeFont = largeFont;
		this.font = font;
		this.smallFont = smallFont;
		
		// sounds
		if (AppHost.getAudioDevice() != null) {
			// Each clip is obtained from the host's shared sound pool for its decoded sound.
			this.pushSound = AppHost.getAudio().getSoundPool().obtain(pushSound);
			this.swapSound = AppHost.getAudio().getSoundPool().obtain(swapSound);
			this.failSound = AppHost.getAudio().getSoundPool().obtain(failSound);
		}
		
		// The frame width is the sheet width divided by three using integer division. A 96-pixel
		// sheet gives 32-pixel frames at x = 0, 32 and 64. A 100-pixel sheet gives 33-pixel
		// frames, and its last pixel column is never used.
		this.carsSheet = carsSheet;
		
		// the sheet holds three equally wide frames: view, view_ltr and view_rtl
		final int carWidth = carsSheet.getWidth()/3;
		final int carHeight = carsSheet.getHeight();
		// Each frame gets its own config section, so view, view_ltr and view_rtl can be set up
		// separately even though they share one sheet.
		this.viewSprite = createDrawable(carsSheet, carConfig.section("view"), 0*carWidth, 0, carWidth, carHeight);
		this.viewLtrSprite = createDrawable(carsSheet, carConfig.section("view_ltr"), 1*carWidth, 0, carWidth, carHeight);
		this.viewRtlSprite = createDrawable(carsSheet, carConfig.section("view_rtl"), 2*carWidth, 0, carWidth, carHeight);
		
		this.aftSheet = aft;
		// The whole aft image becomes the blank sprite, drawn as a TiledImage.
		this.blankSprite = new TiledImage(aft);

		// cursors
		if (cursorImg != null) {
			// The factory is fetched again here instead of being passed in. It is the same host
			// query that load used to decide whether cursors were requested.
			CursorFactory factory = AppHost.getGraphics().getCursorFactory();
			this.defaultCursor = loadCursor(factory, cursorImg, cursorConfig);
			this.waitCursor = loadCursor(factory, waitCursorImg, waitCursorConfig);
			this.textCursor = loadCursor(factory, textCursorImg, textCursorConfig);
			this.linkCursor = loadCursor(factory, linkCursorImg, linkCursorConfig);
			this.moveCursor = loadCursor(factory, moveCursorImg, moveCursorConfig);
			this.infoCursor = loadCursor(factory, infoCursorImg, infoCursorConfig);
		}

		this.scrollbar = sheetVisScrollbar;
		this.scrollbarSlider = sheetVisScrollbar2;
		this.dialogCustom = sheetVisDialogCustom;
		this.dialogBaseButton = sheetVisDialogBaseButton;
		this.dialogBaseIcons = sheetVisDialogBaseIcons;
		this.dialogBasePanelAlert = sheetVisDialogBasePanelAlert;
		this.dialogBasePanelInput = sheetVisDialogBasePanelInput;
		this.dialogBasePanelPlain = sheetVisDialogBasePanelPlain;
		this.keyboard = sheetVisKeyboard;
		this.keyboardOption = sheetVisKeyboardOption;
		this.keyboardOptionSys = sheetVisKeyboardOptionSys;
		this.keyboardOptionSysIcon = sheetVisKeyboardOptionSysIcon;
		this.keyboardPopup = sheetVisKeyboardPopup;
		this.panel = sheetVisPanel;
		this.popup = sheetVisPopup;
		this.popupMenu = sheetVisPopupMenu;
		this.tabbed = sheetVisTabbed;
		this.divider = sheetVisDivider;
		this.button = sheetVisButton;
		this.toggle = sheetVisToggle;
		this.choice = sheetVisChoice;
		this.radio = sheetVisRadio;
		this.checkbox = sheetVisCheckbox;
		this.input = sheetVisInput;
		this.dropdown = sheetVisDropdown;
		this.dropdownOption = sheetVisDropdownOption;
		this.list = sheetVisList;
		this.listOption = sheetVisListOption;
		this.slider = sheetVisSlider;
		this.amount = sheetVisAmount;
		this.amountButton = sheetVisAmountButton;
		this.volume = sheetVisVolume;
		this.border = sheetVisBorder;
		this.borderTitled = sheetVisBorderTitled;
		this.advice = sheetVisAdvice;
		this.tooltip = sheetVisTooltip;
		this.tooltipButton = sheetVisTooltipButton;
		this.bubble = sheetVisBubble;
		this.toast = sheetVisToast;
		this.color = sheetVisColor;
		this.progress = sheetVisProgress;
		this.loader = sheetVisLoader;
		this.loaderOverlay = sheetVisLoaderOverlay;
		
		// create styles...
		register(ScreenStyle.create(this, configVisScreen, sheetVisToast));

		// Styles are registered in groups: screen, popups and containers first, then widgets, then
		// the platform and system styles. Sheets such as the dialog-base icons and buttons are
		// shared by the alert, input and plain dialog styles.
		register(AlertDialogStyle.create(this, configVisDialogBasePanelAlert, sheetVisDialogBasePanelAlert, sheetVisDialogBaseIcons, sheetVisDialogBaseButton, sheetVisButton, sheetVisScrollbar, sheetVisScrollbar2));
		register(InputDialogStyle.create(this, configVisDialogBasePanelInput, sheetVisDialogBasePanelInput, sheetVisDialogBaseIcons, sheetVisDialogBaseButton, sheetVisButton));
		register(PlainDialogStyle.create(this, configVisDialogBasePanelPlain, sheetVisDialogBasePanelPlain, sheetVisDialogBaseIcons, sheetVisDialogBaseButton));
		register(CustomDialogStyle.create(this, configVisDialogCustom, sheetVisDialogCustom));
		register(KeyboardStyle.create(this, configVisKeyboard, sheetVisKeyboard, sheetVisKeyboardOption, sheetVisKeyboardOptionSys, sheetVisKeyboardOptionSysIcon));
		// PanelStyle and PanelFrameStyle are built from the same panel config and sheet.
		register(PanelStyle.create(this, configVisPanel, sheetVisPanel));
		register(PanelFrameStyle.create(this, configVisPanel, sheetVisPanel));
		// The popup sheet is shared by the popup menu, the popup pane and the dropdown style
		// further below.
		register(PopupMenuStyle.create(this, configVisPopupMenu, sheetVisPopup, sheetVisPopupMenu));
		register(PopupPaneStyle.create(this, configVisPopupPane, sheetVisPopup));
		register(ScrollViewportStyle.create(this, configVisViewportScroll, sheetVisScrollbar, sheetVisScrollbar2));
		register(TouchViewportStyle.create(this, configVisViewportTouch, sheetVisScrollbar, sheetVisScrollbar2));
		register(BorderStyle.create(this, configVisBorder, sheetVisBorder));
		register(TitledBorderStyle.create(this, configVisBorderTitled, sheetVisBorderTitled));
		register(TabbedStyle.create(this, configVisTabbed, sheetVisTabbed));
		// Built from the theme alone, with no config or sheet. The separator, content, default,
		// platform and system styles below are built the same way.
		register(BasicPaneStyle.create(this));
		
		register(LabelStyle.create(this, configVisLabel));
		register(MiniLabelStyle.create(this, configVisLabelMini));
		register(DocumentStyle.create(this, configVisDocument));
		register(DividerStyle.create(this, configVisDivider, sheetVisDivider));
		register(ButtonStyle.create(this, configVisButton, sheetVisButton));
		register(LinkStyle.create(this, configVisLink));
		register(ToggleStyle.create(this, configVisToggle, sheetVisToggle));
		register(ChoiceStyle.create(this, configVisChoice, sheetVisChoice));
		register(CheckboxStyle.create(this, configVisCheckbox, sheetVisCheckbox));
		register(RadioStyle.create(this, configVisRadio, sheetVisRadio));
		// The single-line and multi-line input styles share the input sheet and the keyboard popup
		// sheet.
		register(InputLineStyle.create(this, configVisInputLine, sheetVisInput, sheetVisKeyboardPopup));
		register(InputAreaStyle.create(this, configVisInputArea, sheetVisInput, sheetVisKeyboardPopup));
		// The dropdown draws on five sheets: the popup, the scrollbar pair, its option sheet and
		// its own sheet.
		register(DropdownStyle.create(this, configVisDropdown, sheetVisPopup, sheetVisScrollbar, sheetVisScrollbar2, sheetVisDropdownOption, sheetVisDropdown));
		register(ListStyle.create(this, configVisList, sheetVisList, sheetVisListOption));
		register(AmountStyle.create(this, configVisAmount, sheetVisAmount, sheetVisAmountButton));
		// The volume style reuses the button sheet next to its own volume sheet.
		register(VolumeStyle.create(this, configVisVolume, sheetVisVolume, sheetVisButton));
		register(SliderStyle.create(this, configVisSlider, sheetVisSlider));
		register(SeparatorStyle.create(this));
		register(ColorStyle.create(this, configVisColor, sheetVisColor));
		register(ContentStyle.create(this));
		register(DefaultStyle.create(this));
		register(ProgressStyle.create(this, configVisProgress, sheetVisProgress));
		register(LoaderStyle.create(this, configVisLoader, sheetVisLoader));
		register(LoaderOverlayStyle.create(this, configVisLoaderOverlay, sheetVisLoaderOverlay));
		register(AdviceStyle.create(this, configVisAdvice, sheetVisAdvice));
		register(TooltipStyle.create(this, configVisTooltip, sheetVisTooltip));
		// The tooltip knob shares the tooltip sheet and adds the tooltip button sheet.
		register(TooltipKnobStyle.create(this, configVisTooltipKnob, sheetVisTooltip, sheetVisTooltipButton));
		register(BubbleStyle.create(this, configVisBubble, sheetVisBubble));
		register(ToastStyle.create(this, configVisToast, sheetVisToast));
		
		register(PlatformStyle.create(this));
		register(SystemStyle.create(this));
	}
	
	/**
	 * Cuts a horizontal strip image into equal-width animation frames and hands them, with
	 * per-frame delays and a hotspot, to the platform cursor factory.
	 */
	private Cursor loadCursor(CursorFactory factory, Bitmap img, Config config) {
		// The hotspot defaults to (0, 0), the top-left pixel, when the config gives no
		// coordinates.
		int x = config.getInt("hotspot_x", 0);
		int y = config.getInt("hotspot_y", 0);
		// A missing frame_count means one frame covering the whole image. A frame_count of 0 makes
		// the width division below throw ArithmeticException.
		int frameCount = config.getInt("frame_count", 1);
		Bitmap[] frames = new Bitmap[frameCount];
		int[] delays = new int[frameCount];
		
		// With integer division, a 64-pixel strip and frame_count 4 give 16-pixel frames at x = 0,
		// 16, 32 and 48. Any leftover columns at the right edge are dropped.
		int frameWidth = img.getWidth()/frameCount;
		int frameHeight = img.getHeight();
		for (int i=0; i<frameCount; i++) {
			// split up image into various frames
			frames[i] = img.subimage(i*frameWidth, 0, frameWidth, frameHeight);
			// get delays
			delays[i] = config.getInt("frame_delay_" + i, 100);
		}
		
		// The delay array is indexed like the frame array. With frame_count 2 and only
		// frame_delay_0 set to 250, the delays are {250, 100}.
		return factory.create(frames, delays, x, y);
	}

	@Override
	public TextRenderer getLargeFont() {
		return this.largeFont;
	}

	/**
	 * Returns whatever renderer the constructor received for the regular font, which load requests
	 * only on desktop or high-dpi iOS.
	 */
	@Override
	public TextRenderer getFont() {
		return this.font;
	}

	/**
	 * Returns the small-font renderer, which load requests only on desktop systems.
	 */
	@Override
	public TextRenderer getSmallFont() {
		return this.smallFont;
	}
	
	/**
	 * The three sound getters return null when the constructor found no audio device.
	 */
	@Override
	public Sound getPushSound() {
		return pushSound;
	}
	
	@Override
	public Sound getSwapSound() {
		return swapSound;
	}
	
	@Override
	public Sound getFailSound() {
		return failSound;
	}
	
	/**
	 * The three view sprites are frames of one shared car sheet. Retaining or releasing that sheet
	 * covers all three of them.
	 */
	@Override
	public Drawable getViewSprite() {
		return this.viewSprite;
	}

	@Override
	public Drawable getViewLtrSprite() {
		return this.viewLtrSprite;
	}
	
	@Override
	public Drawable getViewRtlSprite() {
		return this.viewRtlSprite;
	}
	
	/**
	 * The blank sprite depends on aftSheet, which retain and release manage.
	 */
	@Override
	public Drawable getBlankSprite() {
		return this.blankSprite;
	}
	
	/**
	 * The six cursor getters return null when no cursors were built, for example on platforms
	 * without a cursor factory.
	 */
	@Override
	public Cursor getDefaultCursor() {
		return defaultCursor;
	}
	
	@Override
	public Cursor getWaitCursor() {
		return waitCursor;
	}
	
	@Override
	public Cursor getTextCursor() {
		return textCursor;
	}
	
	@Override
	public Cursor getLinkCursor() {
		return linkCursor;
	}
	
	@Override
	public Cursor getMoveCursor() {
		return this.moveCursor;
	}
	
	@Override
	public Cursor getInfoCursor() {
		return infoCursor;
	}
	
	/**
	 * Adds one reference to every font, clip and sheet and raises refCount, so that each retain
	 * must be matched by one release. Cursors are not retained, because the theme owns them alone
	 * and disposes them itself.
	 */
	@Override
	public void retain() {
		// No null check here, so a theme built without the large font would fail on the first
		// retain.
		this.largeFont.retain();
		if (this.font != null) this.font.retain();
		if (this.smallFont != null) this.smallFont.retain();
		
		// A non-null push sound stands in for all three, since the constructor sets the three
		// clips together or not at all.
		if (this.pushSound != null) {
			this.pushSound.retain();
			this.swapSound.retain();
			this.failSound.retain();
		}
		// Each sheet is retained once here even when several registered styles draw from it.
		this.carsSheet.retain();
		this.aftSheet.retain();
		this.scrollbar.retain();
		this.scrollbarSlider.retain();
		this.dialogCustom.retain();
		this.dialogBaseButton.retain();
		this.dialogBaseIcons.retain();
		this.dialogBasePanelAlert.retain();
		this.dialogBasePanelInput.retain();
		this.dialogBasePanelPlain.retain();
		this.keyboard.retain();
		this.keyboardOption.retain();
		this.keyboardOptionSys.retain();
		this.keyboardOptionSysIcon.retain();
		this.keyboardPopup.retain();
		this.panel.retain();
		this.popup.retain();
		this.popupMenu.retain();
		this.tabbed.retain();
		this.divider.retain();
		this.button.retain();
		this.toggle.retain();
		this.choice.retain();
		this.radio.retain();
		this.checkbox.retain();
		this.input.retain();
		this.dropdown.retain();
		this.dropdownOption.retain();
		this.list.retain();
		this.listOption.retain();
		this.slider.retain();
		this.amount.retain();
		this.amountButton.retain();
		this.volume.retain();
		this.border.retain();
		this.borderTitled.retain();
		this.advice.retain();
		this.tooltip.retain();
		this.tooltipButton.retain();
		this.bubble.retain();
		this.toast.retain();
		this.color.retain();
		this.progress.retain();
		this.loader.retain();
		this.loaderOverlay.retain();
		
		// The count is raised after the assets, and release lowers it after releasing them, so the
		// two methods mirror each other exactly.
		this.refCount++;
	}
	
	/**
	 * Undoes one retain, or the creator's initial reference, by releasing the same assets in the
	 * same order and lowering refCount.
	 */
	@Override
	public void release() {
		// Like retain, this assumes largeFont is present and guards only the other two fonts.
		this.largeFont.release();
		if (this.font != null) this.font.release();
		if (this.smallFont != null) this.smallFont.release();
		
		if (this.pushSound != null) {
			this.pushSound.release();
			this.swapSound.release();
			this.failSound.release();
		}
		// Every sheet is released on each call, not only the last one, so the shared sheets follow
		// the same count as the theme.
		this.carsSheet.release();
		this.aftSheet.release();
		this.scrollbar.release();
		this.scrollbarSlider.release();
		this.dialogCustom.release();
		this.dialogBaseButton.release();
		this.dialogBaseIcons.release();
		this.dialogBasePanelAlert.release();
		this.dialogBasePanelInput.release();
		this.dialogBasePanelPlain.release();
		this.keyboard.release();
		this.keyboardOption.release();
		this.keyboardOptionSys.release();
		this.keyboardOptionSysIcon.release();
		this.keyboardPopup.release();
		this.panel.release();
		this.popup.release();
		this.popupMenu.release();
		this.tabbed.release();
		this.divider.release();
		this.button.release();
		this.toggle.release();
		this.choice.release();
		this.radio.release();
		this.checkbox.release();
		this.input.release();
		this.dropdown.release();
		this.dropdownOption.release();
		this.list.release();
		this.listOption.release();
		this.slider.release();
		this.amount.release();
		this.amountButton.release();
		this.volume.release();
		this.border.release();
		this.borderTitled.release();
		this.advice.release();
		this.tooltip.release();
		this.tooltipButton.release();
		this.bubble.release();
		this.toast.release();
		this.color.release();
		this.progress.release();
		this.loader.release();
		this.loaderOverlay.release();
		
		// An extra release beyond the matching retains takes the count below zero. The equality
		// test below then no longer fires, so the cursors are disposed at most once.
		this.refCount--;
		
		// the last release also disposes the cursors
		if (this.refCount == 0 && this.defaultCursor != null) {
			this.defaultCursor.dispose();
			this.waitCursor.dispose();
			this.textCursor.dispose();
			this.linkCursor.dispose();
			this.moveCursor.dispose();
			this.infoCursor.dispose();
		}
	}
	

}
