/*
 * Loads the skin resources of the user interface and serves the parts built from them. The static
 * load overloads fill in default directories and a sound handle, create one RootLoader, and
 * request each resource into its own holder: the font, the cursor strips with their property sets
 * (only when Services.getCache() is non-null), three sounds, the panel and widget images, a film
 * and further property sets. All holders go by position into a Stage, which the loader receives as
 * its done callback together with the caller's callback. The protected constructor takes the
 * loaded resources, cuts the view, slider and frame images into surfaces, builds animated cursors,
 * wraps the sounds and registers every skin part with the ViewFactory base. Getters hand these
 * out, and retain()/release() pass reference counting on to each held resource, freeing the
 * cursors when the count reaches zero.
 */
package com.elvovex.lib.pipeline;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.base.display.audio.background.Background;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.audio.Handle;
import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.input.Updatable;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.a.e.text.MonospacedFont;
import com.elvovex.lib.display.decor.NinePatchTiled;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.display.decor.VerticalThreePart;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.toast.ToastSettings;
import com.elvovex.lib.toast.ToastBlankViewFactory;
import com.elvovex.lib.toast.ToastOverlayFactory;
import com.elvovex.lib.ui.menu.ButtonBarLayout;
import com.elvovex.lib.ui.menu.MenuLayout2;
import com.elvovex.lib.ui.menu.OptionBarLayout;
import com.elvovex.lib.ui.menu.MenuLayout;
import com.elvovex.lib.ui.menu.SelectPanelArgs;
import com.elvovex.lib.ui.menu.PopupStyle;
import com.elvovex.lib.layout.tab.MarginConfig;
import com.elvovex.lib.layout.tab.PaddingConfig;
import com.elvovex.lib.layout.tab.ToastSpacingSpec;
import com.elvovex.lib.layout.tab.ToastTextSpec;
import com.elvovex.lib.layout.tab.ToastPaddingSpec;
import com.elvovex.lib.layout.tab.TabAreaParams;
import com.elvovex.lib.layout.tab.ScrollBarStyle;
import com.elvovex.lib.layout.tab.ScrollBarSkin;
import com.elvovex.lib.layout.tab.FadingTextStyle;
import com.elvovex.lib.core.ui.skin.view.dropdown.LabelStyle;
import com.elvovex.lib.advice.AdviceLayout;
import com.elvovex.lib.advice.AdviceViewStyle;
import com.elvovex.lib.advice.ButtonStyle;
import com.elvovex.lib.advice.ButtonStyle2;
import com.elvovex.lib.advice.CellViewSpec;
import com.elvovex.lib.advice.DocumentStyle;
import com.elvovex.lib.advice.HeaderStyle;
import com.elvovex.lib.advice.HitRegionFactory;
import com.elvovex.lib.advice.InputStyle;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.OptionGroupStyle;
import com.elvovex.lib.advice.OptionLayout;
import com.elvovex.lib.advice.ScrollingTextStyle;
import com.elvovex.lib.advice.SliderStyle;
import com.elvovex.lib.advice.TextFieldStyle;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.advice.TextStyle;
import com.elvovex.lib.advice.TooltipStyle;
import com.elvovex.lib.advice.TransitionStyle;
import com.elvovex.lib.advice.ViewLayoutSpec;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.boot.handle.Path;

public class Assets extends ViewFactory {
	
	/**
	 * Both directories come from the same relative "gui/" path; only the boolean differs, false
	 * for the skin files and true for the cursor files.
	 */
	public static void load(Callback callback) {
		load(callback, BootController.listenerFacade.resolve("gui/", false), BootController.listenerFacade.resolve("gui/", true));
	}

	/**
	 * The default label from BootController.resourceCatalog becomes the Handle that each of the
	 * three sounds is loaded for.
	 */
	public static void load(final Callback callback, Path directory, Path cursorDirectory) {
		load(callback, directory, cursorDirectory, BootController.resourceCatalog.getDefaultLabel());
	}

	/**
	 * This queues every skin resource with the shared RootLoader, then hands them all to a
	 * Stage, which runs the given callback. Each file is requested with the loader's own
	 * callback, not with the caller's.
	 */
	public static void load(final Callback callback, Path directory, Path cursorDirectory, Handle systemCallback) {
		// load resources
		RootLoader loader = RootLoader.create();
		// This listener goes only to the FontLoader; every other request below makes its own
		// listener or tracker from the same loader.
		Callback callback2 = loader.createListener();
		
		// Nothing in this method writes the holder; the FontLoader and the Stage are the only code
		// that receives it.
		ResultHolder fontPalette = new ResultHolder();

		// The font is registered with the shared fontPalette resource, which Stage also
		// receives.
		ResultHolder txtFont = MonospacedFont.render(
			new FontLoader(callback2, directory, fontPalette),
			directory.getChild("txt.fnt"));

		// The 24 holders are declared without initializers, and each branch of the if below
		// assigns all of them, which Java's definite-assignment rule requires before they can be
		// passed to Stage.
		ResultHolder cursorDefault, cursorDefaultCnf; 
		ResultHolder cursorWait, cursorWaitCnf; 
		ResultHolder cursorText, cursorTextCnf; 
		ResultHolder cursorLink, cursorLinkCnf; 
		ResultHolder cursorDrag, cursorDragCnf; 
		ResultHolder cursorHand, cursorHandCnf; 
		ResultHolder cursorMove, cursorMoveCnf; 
		ResultHolder cursorSize000, cursorSize000Cnf; 
		ResultHolder cursorSize045, cursorSize045Cnf; 
		ResultHolder cursorSize090, cursorSize090Cnf; 
		ResultHolder cursorSize135, cursorSize135Cnf; 
		ResultHolder cursorInfo, cursorInfoCnf;
		// Without an input service, every cursor and cursor config is an empty ResultHolder, so that
		// Stage still receives a value in every cursor position.
		if (Services.getCache() != null) {
			// Each cursor is a .gif bitmap plus a .cnf property set; createCursor later reads
			// hotspot_x, hotspot_y, frame_count and frame_delay_N from such a set to cut the strip
			// into frames.
			cursorDefault = loadBitmap(loader, cursorDirectory.getChild("cur.gif"));
			cursorDefaultCnf = TypedProperties.loadAsync(loader.createListener(), cursorDirectory.getChild("cur.cnf"));
			cursorWait = loadBitmap(loader, cursorDirectory.getChild("cur_wait.gif"));
			cursorWaitCnf = TypedProperties.loadAsync(loader.createListener(), cursorDirectory.getChild("cur_wait.cnf"));
			cursorText = loadBitmap(loader, cursorDirectory.getChild("cur_text.gif"));
			cursorTextCnf = TypedProperties.loadAsync(loader.createListener(), cursorDirectory.getChild("cur_text.cnf"));
			cursorLink = loadBitmap(loader, cursorDirectory.getChild("cur_link.gif"));
			cursorLinkCnf = TypedProperties.loadAsync(loader.createListener(), cursorDirectory.getChild("cur_link.cnf"));
			cursorDrag = loadBitmap(loader, cursorDirectory.getChild("cur_drag.gif"));
			cursorDragCnf = TypedProperties.loadAsync(loader.createListener(), cursorDirectory.getChild("cur_drag.cnf"));
			cursorHand = loadBitmap(loader, cursorDirectory.getChild("cur_hand.gif"));
			cursorHandCnf = TypedProperties.loadAsync(loader.createListener(), cursorDirectory.getChild("cur_hand.cnf"));
			cursorMove = loadBitmap(loader, cursorDirectory.getChild("cur_move.gif"));
			cursorMoveCnf = TypedProperties.loadAsync(loader.createListener(), cursorDirectory.getChild("cur_move.cnf"));
			cursorSize000 = loadBitmap(loader, cursorDirectory.getChild("cur_size_000.gif"));
			cursorSize000Cnf = TypedProperties.loadAsync(loader.createListener(), cursorDirectory.getChild("cur_size_000.cnf"));
			cursorSize045 = loadBitmap(loader, cursorDirectory.getChild("cur_size_045.gif"));
			cursorSize045Cnf = TypedProperties.loadAsync(loader.createListener(), cursorDirectory.getChild("cur_size_045.cnf"));
			cursorSize090 = loadBitmap(loader, cursorDirectory.getChild("cur_size_090.gif"));
			cursorSize090Cnf = TypedProperties.loadAsync(loader.createListener(), cursorDirectory.getChild("cur_size_090.cnf"));
			cursorSize135 = loadBitmap(loader, cursorDirectory.getChild("cur_size_135.gif"));
			cursorSize135Cnf = TypedProperties.loadAsync(loader.createListener(), cursorDirectory.getChild("cur_size_135.cnf"));
			cursorInfo = loadBitmap(loader, cursorDirectory.getChild("cur_info.gif"));
			cursorInfoCnf = TypedProperties.loadAsync(loader.createListener(), cursorDirectory.getChild("cur_info.cnf"));
		}
		else {
			// These holders are made directly rather than through loadBitmap or
			// TypedProperties.loadAsync, so the loader creates no listener or tracker for any
			// cursor in this branch.
			cursorDefault = new ResultHolder();
			cursorDefaultCnf = new ResultHolder();
			cursorWait = new ResultHolder();
			cursorWaitCnf = new ResultHolder();
			cursorText = new ResultHolder();
			cursorTextCnf = new ResultHolder();
			cursorLink = new ResultHolder();
			cursorLinkCnf = new ResultHolder();
			cursorDrag = new ResultHolder();
			cursorDragCnf = new ResultHolder();
			cursorHand = new ResultHolder();
			cursorHandCnf = new ResultHolder();
			cursorMove = new ResultHolder();
			cursorMoveCnf = new ResultHolder();
			cursorSize000 = new ResultHolder();
			cursorSize000Cnf = new ResultHolder();
			cursorSize045 = new ResultHolder();
			cursorSize045Cnf = new ResultHolder();
			cursorSize090 = new ResultHolder();
			cursorSize090Cnf = new ResultHolder();
			cursorSize135 = new ResultHolder();
			cursorSize135Cnf = new ResultHolder();
			cursorInfo = new ResultHolder();
			cursorInfoCnf = new ResultHolder();
		}

		// Sounds go through loadSound with systemCallback as the device, not through
		// BootController.contentLoader like the images.
		ResultHolder sndPush = loadSound(loader, directory.getChild("snd_push.wav"), systemCallback);
		ResultHolder sndSwap = loadSound(loader, directory.getChild("snd_swap.wav"), systemCallback);
		ResultHolder sndFail = loadSound(loader, directory.getChild("snd_fail.wav"), systemCallback);
		// Of these four images, only car has a matching property file (car.cnf).
		ResultHolder box = loadImage(loader, directory.getChild("box.png"));
		ResultHolder car = loadImage(loader, directory.getChild("car.png"));
		ResultHolder carCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("car.cnf"));
		ResultHolder aft = loadImage(loader, directory.getChild("aft.png"));
		ResultHolder bar = loadImage(loader, directory.getChild("bar.png"));
		ResultHolder gfxDialogClose = loadImage(loader, directory.getChild("gfx_dialog_close.png"));
		ResultHolder gfxDialogIcons = loadImage(loader, directory.getChild("gfx_dialog_icons.png"));
		ResultHolder gfxDialogPanelInput = loadImage(loader, directory.getChild("gfx_dialog_panel_input.png"));
		ResultHolder gfxDialogPanelPlain = loadImage(loader, directory.getChild("gfx_dialog_panel_plain.png"));
		ResultHolder gfxPanel = loadImage(loader, directory.getChild("gfx_panel.png"));
		ResultHolder gfxPopup = loadImage(loader, directory.getChild("gfx_popup.png"));
		ResultHolder gfxPopupMenu = loadImage(loader, directory.getChild("gfx_popup_menu.png"));
		ResultHolder gfxMenu = loadImage(loader, directory.getChild("gfx_menu.png"));
		ResultHolder gfxMenuBar = loadImage(loader, directory.getChild("gfx_menu_bar.png"));
		ResultHolder gfxTitle = loadImage(loader, directory.getChild("gfx_title.png"));
		ResultHolder gfxTabbed = loadImage(loader, directory.getChild("gfx_tabbed.png"));
		ResultHolder gfxDivider = loadImage(loader, directory.getChild("gfx_divider.png"));
		ResultHolder gfxButton = loadImage(loader, directory.getChild("gfx_button.png"));
		ResultHolder gfxToggle = loadImage(loader, directory.getChild("gfx_toggle.png"));
		ResultHolder gfxChoice = loadImage(loader, directory.getChild("gfx_choice.png"));
		ResultHolder gfxRadio = loadImage(loader, directory.getChild("gfx_radio.png"));
		ResultHolder gfxCheckbox = loadImage(loader, directory.getChild("gfx_checkbox.png"));
		ResultHolder gfxInput = loadImage(loader, directory.getChild("gfx_input.png"));
		ResultHolder gfxDropdown = loadImage(loader, directory.getChild("gfx_dropdown.png"));
		ResultHolder gfxDropdownOption = loadImage(loader, directory.getChild("gfx_dropdown_option.png"));
		ResultHolder gfxList = loadImage(loader, directory.getChild("gfx_list.png"));
		ResultHolder gfxListOption = loadImage(loader, directory.getChild("gfx_list_option.png"));
		ResultHolder gfxSlider = loadImage(loader, directory.getChild("gfx_slider.png"));
		ResultHolder gfxAmount = loadImage(loader, directory.getChild("gfx_amount.png"));
		ResultHolder gfxAmountButton = loadImage(loader, directory.getChild("gfx_amount_button.png"));
		ResultHolder gfxBorder = loadImage(loader, directory.getChild("gfx_border.png"));
		ResultHolder gfxBorderTitled = loadImage(loader, directory.getChild("gfx_border_titled.png"));
		ResultHolder gfxAdvice = loadImage(loader, directory.getChild("gfx_advice.png"));
		// The only request that is not an image, bitmap, sound or property file: a .film file
		// loaded through Picture2.load with its own listener.
		ResultHolder gfxAdviceTutor = Picture2.load(loader.createListener(), directory.getChild("gfx_advice_tutor.film"));
		ResultHolder gfxTooltip = loadImage(loader, directory.getChild("gfx_tooltip.png"));
		ResultHolder gfxTooltipKnob = loadImage(loader, directory.getChild("gfx_tooltip_knob.png"));
		ResultHolder gfxBubble = loadImage(loader, directory.getChild("gfx_bubble.png"));
		ResultHolder gfxToast = loadImage(loader, directory.getChild("gfx_toast.png"));
		ResultHolder gfxProgress = loadImage(loader, directory.getChild("gfx_progress.png"));
		ResultHolder gfxLoader = loadImage(loader, directory.getChild("gfx_loader.png"));
		ResultHolder gfxLoaderPanel = loadImage(loader, directory.getChild("gfx_loader_panel.png"));
		ResultHolder gfxLoaderPopup = loadImage(loader, directory.getChild("gfx_loader_popup.png"));
		
		// Property sets are requested separately from the images. Several have no image of the
		// same name in this method (gfx_screen, gfx_columned, gfx_popup_pane, gfx_viewport_scroll,
		// gfx_viewport_touch, gfx_label, gfx_label_mini, gfx_link, gfx_input_line, gfx_input_area,
		// gfx_document), and some images have no set (gfx_dialog_close, gfx_dialog_icons,
		// gfx_popup, gfx_input, gfx_dropdown_option, gfx_list_option, gfx_amount_button,
		// gfx_loader).
		ResultHolder gfxScreenCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_screen.cnf"));
		ResultHolder gfxDialogPanelInputCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_dialog_panel_input.cnf"));
		ResultHolder gfxDialogPanelPlainCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_dialog_panel_plain.cnf"));
		ResultHolder gfxPanelCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_panel.cnf"));
		ResultHolder gfxColumnedCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_columned.cnf"));
		ResultHolder gfxPopupMenuCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_popup_menu.cnf"));
		ResultHolder gfxPopupPaneCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_popup_pane.cnf"));
		ResultHolder gfxMenuCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_menu.cnf"));
		ResultHolder gfxMenuBarCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_menu_bar.cnf"));
		ResultHolder gfxViewportScrollCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_viewport_scroll.cnf"));
		ResultHolder gfxViewportTouchCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_viewport_touch.cnf"));
		ResultHolder gfxTitleCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_title.cnf"));
		ResultHolder gfxLabelCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_label.cnf"));
		ResultHolder gfxLabelMiniCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_label_mini.cnf"));
		ResultHolder gfxDividerCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_divider.cnf"));
		ResultHolder gfxDocumentCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_document.cnf"));
		ResultHolder gfxBorderCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_border.cnf"));
		ResultHolder gfxBorderTitledCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_border_titled.cnf"));
		ResultHolder gfxTabbedCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_tabbed.cnf"));
		ResultHolder gfxButtonCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_button.cnf"));
		ResultHolder gfxLinkCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_link.cnf"));
		ResultHolder gfxChoiceCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_choice.cnf"));
		ResultHolder gfxToggleCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_toggle.cnf"));
		ResultHolder gfxCheckboxCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_checkbox.cnf"));
		ResultHolder gfxRadioCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_radio.cnf"));
		ResultHolder gfxInputLineCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_input_line.cnf"));
		ResultHolder gfxInputAreaCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_input_area.cnf"));
		ResultHolder gfxDropdownCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_dropdown.cnf"));
		ResultHolder gfxListCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_list.cnf"));
		ResultHolder gfxSliderCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_slider.cnf"));
		ResultHolder gfxAmountCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_amount.cnf"));
		ResultHolder gfxProgressCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_progress.cnf"));
		ResultHolder gfxLoaderPanelCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_loader_panel.cnf"));
		ResultHolder gfxLoaderPopupCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_loader_popup.cnf"));
		ResultHolder gfxAdviceCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_advice.cnf"));
		ResultHolder gfxTooltipCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_tooltip.cnf"));
		ResultHolder gfxTooltipKnobCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_tooltip_knob.cnf"));
		ResultHolder gfxBubbleCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_bubble.cnf"));
		ResultHolder gfxToastCnf = TypedProperties.loadAsync(loader.createListener(), directory.getChild("gfx_toast.cnf"));
		
		// The arguments are passed by position, so their order must match the Stage parameter
		// list exactly. In the config group, gfxToggleCnf comes before gfxChoiceCnf, although the
		// files above are loaded in the opposite order.
		loader.attachDoneCallback(new Stage(callback, 
			fontPalette,
			txtFont,
			cursorDefault, cursorDefaultCnf, 
			cursorWait, cursorWaitCnf, 
			cursorText, cursorTextCnf, 
			cursorLink, cursorLinkCnf, 
			cursorDrag, cursorDragCnf, 
			cursorHand, cursorHandCnf, 
			cursorMove, cursorMoveCnf, 
			cursorSize000, cursorSize000Cnf, 
			cursorSize045, cursorSize045Cnf, 
			cursorSize090, cursorSize090Cnf, 
			cursorSize135, cursorSize135Cnf, 
			cursorInfo, cursorInfoCnf, 
			sndPush, sndSwap, sndFail,
			box, car, carCnf, aft, bar, 
			gfxDialogClose, gfxDialogIcons, gfxDialogPanelInput, gfxDialogPanelPlain, 
			gfxPanel, gfxPopup, gfxPopupMenu, gfxMenu, gfxMenuBar, gfxTitle, 
			gfxTabbed, gfxDivider, 
			gfxButton, gfxToggle, gfxChoice, gfxRadio, gfxCheckbox, gfxInput, 
			gfxDropdown, gfxDropdownOption, gfxList, gfxListOption, gfxSlider, gfxAmount, gfxAmountButton, 
			gfxBorder, gfxBorderTitled, 
			gfxAdvice, gfxAdviceTutor, gfxTooltip, gfxTooltipKnob, gfxBubble, 
			gfxToast, gfxProgress, gfxLoader, gfxLoaderPanel, gfxLoaderPopup,
			gfxScreenCnf, gfxDialogPanelInputCnf, gfxDialogPanelPlainCnf, gfxPanelCnf, gfxColumnedCnf, 
			gfxPopupMenuCnf, gfxPopupPaneCnf, gfxMenuCnf, gfxMenuBarCnf, gfxViewportScrollCnf, gfxViewportTouchCnf, 
			gfxTitleCnf, gfxLabelCnf, gfxLabelMiniCnf, gfxDividerCnf, gfxDocumentCnf, gfxBorderCnf, gfxBorderTitledCnf, 
			gfxTabbedCnf, gfxButtonCnf, gfxLinkCnf, gfxToggleCnf, gfxChoiceCnf, gfxCheckboxCnf, gfxRadioCnf, 
			gfxInputLineCnf, gfxInputAreaCnf, gfxDropdownCnf, gfxListCnf, gfxSliderCnf, gfxAmountCnf, 
			gfxProgressCnf, gfxLoaderPanelCnf, gfxLoaderPopupCnf, gfxAdviceCnf, gfxTooltipCnf, gfxTooltipKnobCnf, gfxBubbleCnf, gfxToastCnf));
	}

	/**
	 * Queues one image with the loader and returns the holder the loader fills (the pattern of
	 * 003 gear/app/Completion.loadImage).
	 */
	private static ResultHolder loadImage(RootLoader loader, Path file) {
		// The holder is handed to loader.createTracker, so the loader is what sets it; this method
		// never writes it and returns it straight after the request.
		SettableHolder image = new SettableHolder();
		BootController.contentLoader.loadImage(loader.createTracker(image), file, ScaleSettings.DEFAULT, null, true);
		return image;
	}

	/** Queues one bitmap (a cursor strip) with the loader; as 003 gear/app/DiscoveryInitTask's icons. */
	private static ResultHolder loadBitmap(RootLoader loader, Path file) {
		// Unlike loadImage, no ScaleSettings or extra flags are passed; the bitmap is later
		// cropped frame by frame in createCursor.
		SettableHolder bitmap = new SettableHolder();
		BootController.contentLoader.loadBitmap(loader.createTracker(bitmap), file);
		return bitmap;
	}

	/** Queues one sound with the loader, played on the given device. */
	private static ResultHolder loadSound(RootLoader loader, Path file, Handle device) {
		// Sounds are requested through BootController.getPlaf() instead of contentLoader, but are
		// still tracked through the same loader.
		SettableHolder sound = new SettableHolder();
		BootController.getPlaf().loadSoundAsync(loader.createTracker(sound), file, device);
		return sound;
	}

	
	/**
	 * isAvailable() returns the negation of this flag, so a touch skin reports itself unavailable.
	 */
	private final boolean touch;
	
	/**
	 * Held only for getDisplay(); retain() and release() do not touch it, unlike the three sized
	 * renderers below.
	 */
	private final MonospacedFont defaultFont;
	/**
	 * Each of the three is derived from the single constructor font through
	 * ScaledTextRenderer.fitWidth and reference-counted in retain()/release().
	 */
	private final TextRenderer fontLarge;
	private final TextRenderer fontMedium;
	private final TextRenderer fontSmall;

	// computed
	private Audio cursorPrimary, cursorSecondary, cursorTertiary;
	/**
	 * Set only when frameImage is non-null; getBackground(false) returns scrollThumb and
	 * getBackground(true) returns scrollBars.
	 */
	private Surface scrollThumb, scrollBars;
	/**
	 * The twelve cursor fields stay null when the constructor receives a null cursorN; release()
	 * checks cursorDefault for that case before freeing them.
	 */
	private Updatable cursorDefault;
	private Updatable cursorWait;
	private Updatable cursorText;
	private Updatable cursorLink;
	private Updatable cursorDrag;
	private Updatable cursorHand;
	private Updatable cursorMove;
	private Updatable cursorSize000;
	private Updatable cursorSize045;
	private Updatable cursorSize090;
	private Updatable cursorSize135;
	private Updatable cursorInfo;

	// main image
	private final ScaleSettings viewImage;
	/**
	 * The three views are created by createView from strips of viewImage, each named by a string
	 * from viewCnf.
	 */
	private final Surface view, viewLtr, viewRtl;

	// main image: background
	private final ScaleSettings viewBackground;
	/**
	 * A TiledImage over viewBackground; returned by getQuaternarySurface().
	 */
	private final Surface viewMain;

	// slider
	private final ScaleSettings sliderImage;
	/**
	 * Always four parts, one per quarter of sliderImage's width; the same array is passed to three
	 * registrations.
	 */
	private final Surface[] sliderParts;
	
	// panel
	private final ScaleSettings panelTop, panelBottom, panelLeft, panelRight;
	
	// bar
	private final ScaleSettings barHorizontal, barVertical;

	// frames
	private final ScaleSettings frameBox, frameMenu, frameTab, frameOption, frameList, frameSlider, frameProgress, frameTooltip, frameToast, frameDialog, frameLoader, frameIcon;

	// knob, track, radio, checkbox, dropdown, option, arrow
	private final ScaleSettings sliderKnob, sliderTrack, radioOn, radioOff, checkOff, dropdownArrow, checkOn, listOption, listArrow;

	// input
	private final ScaleSettings inputLine;
	/**
	 * The only resource the constructor retains; all others are stored as given.
	 */
	private final Surface inputCaret;
	
	// progress, progressBar
	private final ScaleSettings progressBar, progressFill;
	
	// loader
	private final ScaleSettings loaderPanel, loaderSpinner;
	
	// tooltip, toast, bubble, amount
	private final ScaleSettings tooltipKnob, toastFrame, bubbleFrame, amountButton;
	

	// reference count, cursors are released once it drops to zero
	private int updateDepth = 1;

	/**
	 * Parameters are positional and grouped as in the comments. frameImage and cursorN may be
	 * null, which leaves the background and cursor fields null, while viewImage, viewCnf,
	 * sliderImage and inputCaretImage are dereferenced directly in the body.
	 */
	protected Assets(boolean touch,
			TextRenderer font,
			
			// cursor
			Bitmap cursorN, TypedProperties cursorDefaultCnf,
			Bitmap cursorW, TypedProperties cursorWaitCnf,
			Bitmap cursorT, TypedProperties cursorTextCnf,
			Bitmap cursorL, TypedProperties cursorLinkCnf,
			Bitmap cursorD, TypedProperties cursorDragCnf,
			Bitmap cursorH, TypedProperties cursorHandCnf,
			Bitmap cursorM, TypedProperties cursorMoveCnf,
			Bitmap cursorC, TypedProperties cursorSize000Cnf,
			Bitmap cursorB, TypedProperties cursorSize045Cnf,
			Bitmap cursorV, TypedProperties cursorSize090Cnf,
			Bitmap cursorX, TypedProperties cursorSize135Cnf,
			Bitmap cursorI, TypedProperties cursorInfoCnf,

			// sound
			Background cursorPrimary,
			Background cursorSecondary,
			Background cursorTertiary,

			// frame
			ScaleSettings frameImage,
			
			// image 
			ScaleSettings viewImage, TypedProperties viewCnf,
			ScaleSettings viewBackgroundImage,
			
			// slider
			ScaleSettings sliderImage,
			
			// panel
			ScaleSettings panelTopImage,
			ScaleSettings panelBottomImage,
			ScaleSettings panelLeftImage,
			ScaleSettings panelRightImage,
					
			// bar
			ScaleSettings barHorizontalImage,
			ScaleSettings barVerticalImage,
			
			// frames
			ScaleSettings frameBoxImage,
			ScaleSettings frameMenuImage,
			ScaleSettings frameTabImage,
			ScaleSettings frameOptionImage,
			ScaleSettings frameListImage,
			ScaleSettings frameSliderImage,
			ScaleSettings frameProgressImage,
			ScaleSettings frameTooltipImage,
			ScaleSettings frameToastImage,
			ScaleSettings frameDialogImage,
			ScaleSettings frameLoaderImage,
			ScaleSettings frameIconImage,

			// knob, track, radio, checkbox, dropdown, option, arrow
			ScaleSettings knobImage,
			ScaleSettings trackImage,
			ScaleSettings radioOnImage,
			ScaleSettings radioOffImage,
			ScaleSettings checkOnImage,
			ScaleSettings checkOffImage,
			ScaleSettings dropdownArrowImage,
			ScaleSettings listOptionImage,
			ScaleSettings listArrowImage,

			// input
			ScaleSettings inputLineImage,
			Surface inputCaretImage,

			// progress, progressBar
			ScaleSettings progressImage,
			ScaleSettings progressBarImage,
			
			// loader
			ScaleSettings loaderImage,
			ScaleSettings loaderPanelImage,
			
			// tooltip, toast, bubble, amount
			ScaleSettings tooltipImage,
			ScaleSettings toastImage,
			ScaleSettings bubbleImage,
			ScaleSettings amountButtonImage,
			
			// part attributes
			TypedProperties toastAttributes,
			TypedProperties menuLayoutAttributes,
			TypedProperties iconButtonPanelAttributes,
			TypedProperties paddedViewAttributes,
			TypedProperties spacingViewAttributes,
			TypedProperties graphicStyleAttributes,
			TypedProperties titleStyleAttributes,
			TypedProperties optionBarAttributes,
			TypedProperties optionPanelLayoutAttributes,
			TypedProperties sliderLayoutAttributes,
			TypedProperties menuStyleAttributes,
			TypedProperties labelStyleAttributes,
			TypedProperties buttonStyleAttributes,
			TypedProperties checkboxStyleAttributes,
			TypedProperties thumbStyleAttributes,
			TypedProperties scrollStyleAttributes,
			TypedProperties paddedViewSettingsAttributes,
			TypedProperties textLayoutSettingsAttributes,
			TypedProperties frameViewAttributes,
			TypedProperties textLabelStyleAttributes,
			TypedProperties radioStyleAttributes,
			TypedProperties buttonStyle3Attributes,
			TypedProperties toastFrameStyleAttributes,
			TypedProperties labelSettingsAttributes,
			TypedProperties buttonStyle2Attributes,
			TypedProperties toastStyleAttributes,
			TypedProperties bubbleStyleAttributes,
			TypedProperties dropdownStyleAttributes,
			TypedProperties listOptionStyleAttributes,
			TypedProperties sliderStyleAttributes,
			TypedProperties arrowStyleAttributes,
			TypedProperties progressBarStyleAttributes,
			TypedProperties inputStyleAttributes,
			TypedProperties areaStyleAttributes,
			TypedProperties adviceStyleAttributes,
			TypedProperties tooltipAppearanceAttributes,
			TypedProperties knobAppearanceAttributes,
			TypedProperties linkStyleAttributes,
			TypedProperties textStyleAttributes) {

		
		// font
		this.touch = touch;
		// getDisplay() returns null unless the given font is a MonospacedFont. The three sized
		// fonts (sizes 14, 12 and 8, as fitWidth measures a size) are still derived from the font in either case.
		this.defaultFont = (font instanceof MonospacedFont ? (MonospacedFont)font : null); 
		// All three renderers are derived even when the font is not a MonospacedFont, so the
		// sized-font getters do not depend on getDisplay() being non-null.
		this.fontLarge = ScaledTextRenderer.fitWidth(font, 14f);
		this.fontMedium = ScaledTextRenderer.fitWidth(font, 12f);
		this.fontSmall = ScaledTextRenderer.fitWidth(font, 8f);

		// Five cells are cut from one row of frameImage: the first becomes the still background,
		// the next four the animated one.
		if (frameImage != null) {
			// The y bounds 1, 3, 11 and 13 are the same for all five patches; only the x bounds
			// differ.
			NinePatchTiled corner = new NinePatchTiled(frameImage, 1, 3, 11, 13, 1, 3, 11, 13, true);
			// Each border cell's x bounds are the previous cell's plus 14, e.g. the first cell's
			// 1, 3, 11, 13 become 15, 17, 25, 27, and the last cell reaches 57 to 69.
			NinePatchTiled[] border = new NinePatchTiled[] {
				new NinePatchTiled(frameImage, 15, 17, 25, 27, 1, 3, 11, 13, true), 
				new NinePatchTiled(frameImage, 29, 31, 39, 41, 1, 3, 11, 13, true),
				new NinePatchTiled(frameImage, 43, 45, 53, 55, 1, 3, 11, 13, true),
				new NinePatchTiled(frameImage, 57, 59, 67, 69, 1, 3, 11, 13, true)
			};
			// Both surfaces take this Assets as their first argument along with the patches.
			this.scrollThumb = new Sink(this, corner);
			this.scrollBars = new ShardedSink(this, border);
		}

		// cursor
		if (cursorN != null) {
			// Services.getCache() is read again here, the same call load() uses to decide whether
			// cursor files are requested at all.
			KeyboardApi input = Services.getCache();
		    // Each call cuts the bitmap into frames according to its own property set; see
		    // createCursor.
		    this.cursorDefault = createCursor(input, cursorN, cursorDefaultCnf);
		    this.cursorWait = createCursor(input, cursorW, cursorWaitCnf);
		    this.cursorText = createCursor(input, cursorT, cursorTextCnf);
			this.cursorLink = createCursor(input, cursorL, cursorLinkCnf);
			this.cursorDrag = createCursor(input, cursorD, cursorDragCnf);
		    this.cursorHand = createCursor(input, cursorH, cursorHandCnf);
		    this.cursorMove = createCursor(input, cursorM, cursorMoveCnf);
		    this.cursorSize000 = createCursor(input, cursorC, cursorSize000Cnf);
		    this.cursorSize045 = createCursor(input, cursorB, cursorSize045Cnf);
		    this.cursorSize090 = createCursor(input, cursorV, cursorSize090Cnf);
		    this.cursorSize135 = createCursor(input, cursorX, cursorSize135Cnf);
			this.cursorInfo = createCursor(input, cursorI, cursorInfoCnf);

			// Only cursorDefault is handed to onKeyPressed; the other eleven cursors are only
			// stored for the getters.
			input.onKeyPressed(this.cursorDefault);
		}

		// sound
		if (BootController.getPlaf() != null) {
			// On the right-hand side cursorPrimary is the Background parameter, which shadows the
			// Audio field of the same name; the same holds for the next two lines. When getPlaf()
			// is null, the three Audio fields stay null.
			this.cursorPrimary = BootController.getPlaf().getFontData().wrapAudio(cursorPrimary);
			this.cursorSecondary = BootController.getPlaf().getFontData().wrapAudio(cursorSecondary);
			this.cursorTertiary = BootController.getPlaf().getFontData().wrapAudio(cursorTertiary);
		}
		
		// main image
		this.viewImage = viewImage;
		// Integer division drops any remainder: a width of 91 gives w = 30, and the last column is
		// never used.
		int w = viewImage.getWidth() / 3;
		int h = viewImage.getHeight();
		// Each view is w wide and spans the full height h; the string from viewCnf for the given
		// key is passed to createView with the rectangle.
		this.view = createView(viewImage, viewCnf.getString("view"), w, 0, w, h);
		this.viewLtr = createView(viewImage, viewCnf.getString("view_ltr"), 1 * w, 0, w, h);
		this.viewRtl = createView(viewImage, viewCnf.getString("view_rtl"), 2 * w, 0, w, h);

		// main image: background
		this.viewBackground = viewBackgroundImage;
		// The background image is tiled rather than sliced.
		this.viewMain = new TiledImage(viewBackground);

		// slider
		this.sliderImage = sliderImage;
		// The length of 4 drives the loop below and must match the division by 4 in it.
		this.sliderParts = new Surface[4];
		// There are four equal slices across sliderImage, each w = width / 4 wide. Each slice is
		// handed to VerticalThreePart as rows 0 to h/2 and h/2 + 1 to h. For example, with h = 20 these
		// are rows 0–10 and 11–20.
		for (int i = 0; i < sliderParts.length; i++) {
			// These reuse the w and h from the main image, overwriting them with the slider's
			// dimensions on each pass.
			w = sliderImage.getWidth() / 4;
			h = sliderImage.getHeight();
			// With a width of 40, w = 10, and slice i = 3 spans x from 30 to 40; with a width of
			// 42, the last 2 columns fall outside every slice.
			sliderParts[i] = new VerticalThreePart(sliderImage, i * w, (i + 1) * w, 0, h / 2, h / 2 + 1, h);
		}
		
		// panel
		this.panelTop = panelTopImage;
		// The panel, bar, frame and widget images below are stored unchanged and reach the skin
		// parts only through the register calls at the end.
		this.panelBottom = panelBottomImage;
		this.panelLeft = panelLeftImage;
		this.panelRight = panelRightImage;
				
		// bar
		this.barHorizontal = barHorizontalImage;
		this.barVertical = barVerticalImage;
		
		// frames
		this.frameBox = frameBoxImage;
		this.frameMenu = frameMenuImage;
		this.frameTab = frameTabImage;
		this.frameOption = frameOptionImage;
		this.frameList = frameListImage;
		this.frameSlider = frameSliderImage;
		this.frameProgress = frameProgressImage;
		this.frameTooltip = frameTooltipImage;
		this.frameToast = frameToastImage;
		this.frameDialog = frameDialogImage;
		this.frameLoader = frameLoaderImage;
		this.frameIcon = frameIconImage;

		// knob, track, radio, checkbox, dropdown, option, arrow
		this.sliderKnob = knobImage;
		this.sliderTrack = trackImage;
		this.radioOn = radioOnImage;
		this.radioOff = radioOffImage;
		this.checkOn = checkOnImage;
		this.checkOff = checkOffImage;
		this.dropdownArrow = dropdownArrowImage;
		this.listOption = listOptionImage;
		this.listArrow = listArrowImage;

		// input
		this.inputLine = inputLineImage;
		// Together with updateDepth starting at 1, this retain is matched by the caret release
		// inside release().
		this.inputCaret = inputCaretImage; this.inputCaret.retain();
		
		// progress, progressBar
		this.progressBar = progressImage;
		// The names cross over: progressBar holds progressImage and progressFill holds
		// progressBarImage.
		this.progressFill = progressBarImage;
		
		// loader
		this.loaderPanel = loaderImage;
		// Again crossed: loaderPanel holds loaderImage and loaderSpinner holds loaderPanelImage.
		this.loaderSpinner = loaderPanelImage;

		// tooltip, toast, bubble, amount
		this.tooltipKnob = tooltipImage;
		// tooltipKnob holds tooltipImage; the other three keep the image named like the field.
		this.toastFrame = toastImage;
		this.bubbleFrame = bubbleImage;
		this.amountButton = amountButtonImage;
		
		// init skin parts
		register(ToastSettings.create(this, toastAttributes, loaderSpinner));
		// Each register call hands the ViewFactory base one part built from this Assets, one
		// property set and, for most parts, some of the images stored above.
		register(MenuLayout2.create(this, menuLayoutAttributes, panelLeft, panelBottom, panelTop, frameProgress));
		register(ButtonBarLayout.fromProperties(this, iconButtonPanelAttributes, panelRight, panelBottom, panelTop));
		// MarginConfig and PaddingConfig are built from the same paddedViewAttributes and the same
		// barHorizontal image.
		register(MarginConfig.create(this, paddedViewAttributes, barHorizontal));
		register(PaddingConfig.create(this, paddedViewAttributes, barHorizontal));
		register(ToastSpacingSpec.create(this, spacingViewAttributes));
		register(OptionGroupStyle.fromAttributes(this, graphicStyleAttributes, barVertical, frameBox));
		register(PopupStyle.fromTheme(this, titleStyleAttributes, barVertical));
		register(OptionBarLayout.fromProperties(this, optionBarAttributes, frameMenu));
		register(MenuLayout.create(this, optionPanelLayoutAttributes, frameTab));
		// ScrollBarStyle, ScrollBarSkin and the advice PopupStyle below all receive the same
		// sliderParts array.
		register(ScrollBarStyle.create(this, sliderLayoutAttributes, sliderParts));
		register(ScrollBarSkin.create(this, menuStyleAttributes, sliderParts));
		register(ToastPaddingSpec.create(this, paddedViewSettingsAttributes, listOption));
		register(ToastTextSpec.create(this, textLayoutSettingsAttributes, listArrow));
		register(TabAreaParams.create(this, frameViewAttributes, frameList));
		register(AdviceViewStyle.create(this, labelStyleAttributes, frameOption));
		// ItemStyle, HeaderStyle, DocumentStyle and TextFieldStyle receive a property set and no
		// image.
		register(ItemStyle.fromStyleSheet(this, buttonStyleAttributes));
		register(HeaderStyle.fromStyleSheet(this, checkboxStyleAttributes));
		register(DocumentStyle.load(this, scrollStyleAttributes));
		register(ViewLayoutSpec.create(this, thumbStyleAttributes, frameSlider));
		register(TextIconViewStyle.create(this, textLabelStyleAttributes, frameProgress));
		register(TextFieldStyle.fromStyleSheet(this, radioStyleAttributes));
		register(ButtonStyle2.create(this, buttonStyle3Attributes, frameTooltip));
		register(OptionLayout.create(this, toastFrameStyleAttributes, frameToast));
		register(CellViewSpec.create(this, labelSettingsAttributes, frameLoader));
		register(TextStyle.create(this, buttonStyle2Attributes, frameDialog));
		// InputStyle and ButtonStyle share frameIcon.
		register(InputStyle.fromStyleSheet(this, toastStyleAttributes, frameIcon));
		register(ButtonStyle.fromStyleSheet(this, bubbleStyleAttributes, frameIcon));
		// Written with its full package because the simple name PopupStyle is already imported
		// from com.elvovex.lib.ui.menu.
		register(com.elvovex.lib.advice.PopupStyle.create(this, dropdownStyleAttributes, sliderParts, sliderTrack, sliderKnob));
		register(SelectPanelArgs.create(this, listOptionStyleAttributes, radioOn, radioOff));
		// Fully qualified because ButtonBarLayout is already imported from
		// com.elvovex.lib.ui.menu.
		register(com.elvovex.lib.advice.ButtonBarLayout.create(this, arrowStyleAttributes, checkOff, dropdownArrow));
		register(SliderStyle.create(this, sliderStyleAttributes, checkOn));
		// ToastBlankViewFactory, HitRegionFactory and ToastOverlayFactory are built from this
		// Assets alone, with no property set.
		register(ToastBlankViewFactory.create(this));
		register(ProgressStyle.create(this, progressBarStyleAttributes, tooltipKnob));
		// Fully qualified because the imported LabelStyle is the dropdown one used further down;
		// toastFrame is shared with TransitionStyle on the next line.
		register(com.elvovex.lib.advice.LabelStyle.create(this, inputStyleAttributes, toastFrame, bubbleFrame));
		register(TransitionStyle.create(this, areaStyleAttributes, toastFrame, amountButton));
		register(AdviceLayout.create(this, adviceStyleAttributes, inputLine, inputCaret));
		register(TooltipStyle.create(this, tooltipAppearanceAttributes, progressBar));
		// progressBar is shared by TooltipStyle and ScrollingTextStyle.
		register(ScrollingTextStyle.create(this, knobAppearanceAttributes, progressBar, progressFill));
		register(LabelStyle.create(this, linkStyleAttributes, loaderPanel));
		// loaderSpinner is also the image given to ToastSettings, the first registration.
		register(FadingTextStyle.create(this, textStyleAttributes, loaderSpinner));
		register(HitRegionFactory.create(this));
		register(ToastOverlayFactory.create(this));
	}
	
	/**
	 * Cuts a horizontal strip into equal frames and turns them into an animated cursor through
	 * input.translateEvent. With a 96-wide strip and frame_count 3, w = 32 and the frames start at
	 * x 0, 32 and 64, each with the full height.
	 */
	private Updatable createCursor(KeyboardApi input, Bitmap image, TypedProperties cnf) {
		// A missing hotspot key puts the hotspot at 0 on that axis.
		int originX = cnf.getInt("hotspot_x", 0);
		int originY = cnf.getInt("hotspot_y", 0);
		// Without frame_count the whole bitmap is one frame; a value of 0 makes the division below
		// throw ArithmeticException.
		int frameCount = cnf.getInt("frame_count", 1);
		Bitmap[] frames = new Bitmap[frameCount];
		int[] delays = new int[frameCount];
		// Integer division: a 100-wide strip with 3 frames gives w = 33, and the rightmost column
		// is dropped.
		int w  = image.getWidth() / frameCount;
		int h = image.getHeight();
		for (int i = 0; i < frameCount; i++) {
			frames[i] =  image.crop(i * w, 0, w, h);
			// Delays are read per frame from keys frame_delay_0, frame_delay_1 and so on, each
			// defaulting to 100.
			delays[i] = cnf.getInt("frame_delay_" + i, 100);
		}

		// The frames, delays and hotspot are passed by position to translateEvent, whose result is
		// the stored cursor.
		return input.translateEvent(frames, delays, originX, originY);
	}

	@Override
	public boolean isAvailable() {
		// The skin counts as available only when it was built with touch set to false.
		return !touch;
	}

	@Override
	public MonospacedFont getDisplay() {
		return defaultFont;
	}
	
	@Override
	public TextRenderer getLargeFont() {
		// The three sized renderers are always non-null, since the constructor derives them even
		// from a non-monospaced font.
		return fontLarge;
	}
	
	@Override
	public TextRenderer getNormalFont() {
		return fontMedium;
	}
	
	@Override
	public TextRenderer getSmallFont() {
		return fontSmall;
	}
	
	@Override
	public Audio getMusic() {
		// The three audio getters return null when BootController.getPlaf() was null during
		// construction.
		return cursorPrimary;
	}
	
	@Override
	public Audio getEffects() {
		return cursorSecondary;
	}
	
	@Override
	public Audio getVoice() {
		return cursorTertiary;
	}

	@Override
	public Surface getPrimarySurface() {
		// The four surface getters return fixed surfaces built once in the constructor; none of
		// them is retained or released on its own, only the images they are cut from.
		return view;
	}

	@Override
	public Surface getSecondarySurface() {
		return viewLtr;
	}

	@Override
	public Surface getTertiarySurface() {
		return viewRtl;
	}

	@Override
	public Surface getQuaternarySurface() {
		return viewMain;
	}

	/**
	 * The animated frame (the four-frame border cycle, drawn with the time) or the still one.
	 */
	@Override
	public Surface getBackground(boolean animated) {
		// Both fields are null when the constructor received a null frameImage, so either choice
		// then returns null.
		return animated ? scrollBars : scrollThumb;
	}

	@Override
	public Updatable getPrimaryUpdatable() {
		// Each cursor getter returns null when the constructor received a null cursorN.
		return cursorDefault;
	}

	@Override
	public Updatable getSecondaryUpdatable() {
		return cursorWait;
	}

	@Override
	public Updatable getTertiaryUpdatable() {
		return cursorText;
	}

	@Override
	public Updatable getQuaternaryUpdatable() {
		return cursorLink;
	}

	@Override
	public Updatable getQuinaryUpdatable() {
		return cursorDrag;
	}

	@Override
	public Updatable getSenaryUpdatable() {
		return cursorHand;
	}

	@Override
	public Updatable getSeptenaryUpdatable() {
		// Returns the cursor built from cursorI and cursorInfoCnf; the move cursor is instead
		// returned by getCornerEdge().
		return cursorInfo;
	}

	@Override
	public Updatable getCornerEdge() {
		return cursorMove;
	}

	@Override
	public Updatable getHorizontalEdge() {
		// The four edge getters return the size cursors built from the 000, 045, 090 and 135
		// strips, in that order: horizontal, rising diagonal, vertical, falling diagonal.
		return cursorSize000;
	}

	@Override
	public Updatable getRisingDiagonalEdge() {
		return cursorSize045;
	}

	@Override
	public Updatable getVerticalEdge() {
		return cursorSize090;
	}

	@Override
	public Updatable getFallingDiagonalEdge() {
		return cursorSize135;
	}


	@Override
	public void retain() {
		// Retains exactly the members release() releases, in the same order; a resource added to
		// one list must be added to the other, or its count drifts.
		this.fontLarge.retain();
		this.fontMedium.retain();
		this.fontSmall.retain();

		// Called without a null check, so a null from wrapAudio or from a null getPlaf() fails
		// here.
		this.cursorPrimary.retain();
		this.cursorSecondary.retain();
		this.cursorTertiary.retain();

		
		// Both frame surfaces are retained, not just the one getBackground returns at a given
		// time.
		this.scrollThumb.retain();
		this.scrollBars.retain();

		// The stored images are retained, while the surfaces cut from them (view, viewLtr,
		// viewRtl, viewMain, sliderParts) and the twelve cursors are not.
		this.viewImage.retain();
		this.viewBackground.retain();
		this.sliderImage.retain();
		this.panelTop.retain();
		this.panelBottom.retain();
		this.panelLeft.retain();
		this.panelRight.retain();
		this.barHorizontal.retain();
		this.barVertical.retain();
		this.frameBox.retain();
		this.frameMenu.retain();
		this.frameTab.retain();
		this.frameOption.retain();
		this.frameList.retain();
		this.frameSlider.retain();
		this.frameProgress.retain();
		this.frameTooltip.retain();
		this.frameToast.retain();
		this.frameDialog.retain();
		this.frameLoader.retain();
		this.frameIcon.retain();
		this.sliderKnob.retain();
		this.sliderTrack.retain();
		this.radioOn.retain();
		this.radioOff.retain();
		this.checkOn.retain();
		this.checkOff.retain();
		this.dropdownArrow.retain();
		this.listOption.retain();
		this.listArrow.retain();
		this.inputLine.retain();
		// The caret, the only Surface parameter stored unchanged, is retained here just as it was
		// once in the constructor.
		this.inputCaret.retain();
		this.progressBar.retain();
		this.progressFill.retain();
		this.loaderPanel.retain();
		this.loaderSpinner.retain();
		this.tooltipKnob.retain();
		this.toastFrame.retain();
		this.bubbleFrame.retain();
		this.amountButton.retain();
		
		// Counted after every resource has been retained; release() decrements the count only
		// after releasing them.
		updateDepth++;
	}
	
	@Override
	public void release() {
		// Mirrors retain(); resources are released even when the count is still above zero.
		this.fontLarge.release();
		this.fontMedium.release();
		this.fontSmall.release();

		this.cursorPrimary.release();
		this.cursorSecondary.release();
		this.cursorTertiary.release();

		
		this.scrollThumb.release();
		this.scrollBars.release();

		this.viewImage.release();
		this.viewBackground.release();
		this.sliderImage.release();
		this.panelTop.release();
		this.panelBottom.release();
		this.panelLeft.release();
		this.panelRight.release();
		this.barHorizontal.release();
		this.barVertical.release();
		this.frameBox.release();
		this.frameMenu.release();
		this.frameTab.release();
		this.frameOption.release();
		this.frameList.release();
		this.frameSlider.release();
		this.frameProgress.release();
		this.frameTooltip.release();
		this.frameToast.release();
		this.frameDialog.release();
		this.frameLoader.release();
		this.frameIcon.release();
		this.sliderKnob.release();
		this.sliderTrack.release();
		this.radioOn.release();
		this.radioOff.release();
		this.checkOn.release();
		this.checkOff.release();
		this.dropdownArrow.release();
		this.listOption.release();
		this.listArrow.release();
		this.inputLine.release();
		this.inputCaret.release();
		this.progressBar.release();
		this.progressFill.release();
		this.loaderPanel.release();
		this.loaderSpinner.release();
		this.tooltipKnob.release();
		this.toastFrame.release();
		this.bubbleFrame.release();
		this.amountButton.release();
		
		// Trace: after construction the count is 1; retain() makes it 2, release() brings it back
		// to 1, and the next release() reaches 0 and frees the cursors. A further release() would
		// make it -1, which fails the == 0 test, so the cursors are not freed a second time.
		updateDepth--;
		// cursorDefault stands for all twelve cursors, which the constructor either sets together
		// or leaves null together.
		if ((updateDepth == 0) && (cursorDefault != null)) {
			// a cursor's update() frees it (the platform's cursor has this one member)
			this.cursorDefault.update();
			// All twelve cursors are freed in the order they were created, cursorDefault first.
			this.cursorWait.update();
			this.cursorText.update();
			this.cursorLink.update();
			this.cursorDrag.update();
			this.cursorHand.update();
			this.cursorMove.update();
			this.cursorSize000.update();
			this.cursorSize045.update();
			this.cursorSize090.update();
			this.cursorSize135.update();
			this.cursorInfo.update();
		}
	}
	
}
