package com.elvovex.lib.ui.skin;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.core.file.Directory;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.core.media.audio.impl.Sound;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.core.system.callback.SystemCallback;
import com.elvovex.lib.boot.core.system.cursor.Animation;
import com.elvovex.lib.boot.core.system.cursor.Animator;
import com.elvovex.lib.common.film.Picture;
import com.elvovex.lib.common.graphics.font.Font;
import com.elvovex.lib.common.graphics.font.FontFactory;
import com.elvovex.lib.a.e.text.MonospacedFont;
import com.elvovex.lib.common.graphics.sprite.Frame2;
import com.elvovex.lib.common.graphics.sprite.Sprite;
import com.elvovex.lib.common.graphics.sprite.SpriteSheet;
import com.elvovex.lib.common.resource.Resource;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.ui.choice.GraphicStyle;
import com.elvovex.lib.ui.menu.ButtonBarLayout;
import com.elvovex.lib.ui.menu.MenuLayout2;
import com.elvovex.lib.ui.menu.OptionBarLayout;
import com.elvovex.lib.ui.menu.MenuLayout;
import com.elvovex.lib.ui.choice.TitleStyle;
import com.elvovex.lib.toast.SkinPart;
import com.elvovex.lib.common.ui.skin.part.ToastPart;
import com.elvovex.lib.toast.ToastSettings;
import com.elvovex.lib.layout.tab.MarginConfig;
import com.elvovex.lib.common.ui.skin.part.layout.FrameView;
import com.elvovex.lib.toast.layout.MenuStyle;
import com.elvovex.lib.toast.layout.PaddedViewSettings;
import com.elvovex.lib.common.ui.skin.part.layout.SliderLayout;
import com.elvovex.lib.layout.tab.ToastSpacingSpec;
import com.elvovex.lib.toast.layout.StartPaddedView;
import com.elvovex.lib.layout.tab.ToastTextSpec;
import com.elvovex.lib.toast.layout.TextStyle;
import com.elvovex.lib.advice.AdviceLayout;
import com.elvovex.lib.ui.widget.AreaStyle;
import com.elvovex.lib.common.ui.skin.part.widget.ArrowStyle;
import com.elvovex.lib.ui.widget.BlankStyle;
import com.elvovex.lib.ui.widget.BubbleStyle;
import com.elvovex.lib.advice.ButtonStyle;
import com.elvovex.lib.advice.CellViewSpec;
import com.elvovex.lib.advice.ButtonStyle2;
import com.elvovex.lib.ui.widget.CheckboxStyle;
import com.elvovex.lib.ui.widget.DropdownStyle;
import com.elvovex.lib.ui.widget.InputStyle;
import com.elvovex.lib.advice.ScrollingTextStyle;
import com.elvovex.lib.ui.widget.LabelSettings;
import com.elvovex.lib.advice.AdviceViewStyle;
import com.elvovex.lib.ui.widget.LinkStyle;
import com.elvovex.lib.ui.widget.ListOptionStyle;
import com.elvovex.lib.ui.widget.ProgressBarStyle;
import com.elvovex.lib.ui.widget.RadioStyle;
import com.elvovex.lib.common.ui.skin.part.widget.ScrollStyle;
import com.elvovex.lib.advice.SliderStyle;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.common.ui.skin.part.widget.ThumbStyle;
import com.elvovex.lib.common.ui.skin.part.widget.ToastFrameStyle;
import com.elvovex.lib.ui.widget.ToastStyle;
import com.elvovex.lib.advice.TooltipStyle;
import com.elvovex.lib.pipeline.FontLoader;

public class Skin extends AbstractSkin {
	
	/**
	 * Loads the skin from the gui/ directory, and uses the directory returned by the overload that
	 * takes true for the cursors.
	 */
	public static void load(Callback callback) {
		load(callback, BootController.Files.getDirectory("gui/"), BootController.Files.getDirectory("gui/", true));
	}

	public static void load(final Callback callback, Directory directory, Directory cursorDirectory) {
		load(callback, directory, cursorDirectory, BootController.Platform.getSystemCallback());
	}

	/**
	 * This queues every skin resource with the shared RootLoader, then hands them all to a
	 * SkinLoader, which runs the given callback. Each file is requested with the loader's own
	 * callback, not with the caller's.
	 */
	public static void load(final Callback callback, Directory directory, Directory cursorDirectory, SystemCallback systemCallback) {
		// load resources
		RootLoader loader = RootLoader.getInstance();
		Callback callback2 = loader.getCallback();
		
		Resource fontPalette = new Resource();

		// The font is registered with the shared fontPalette resource, which SkinLoader also
		// receives.
		Resource txtFont = MonospacedFont.renderWithFont(
			new FontLoader(callback2, fontPalette, directory),
			directory.getFile("txt.fnt"));

		Resource cursorDefault, cursorDefaultCnf; 
		Resource cursorWait, cursorWaitCnf; 
		Resource cursorText, cursorTextCnf; 
		Resource cursorLink, cursorLinkCnf; 
		Resource cursorDrag, cursorDragCnf; 
		Resource cursorHand, cursorHandCnf; 
		Resource cursorMove, cursorMoveCnf; 
		Resource cursorSize000, cursorSize000Cnf; 
		Resource cursorSize045, cursorSize045Cnf; 
		Resource cursorSize090, cursorSize090Cnf; 
		Resource cursorSize135, cursorSize135Cnf; 
		Resource cursorInfo, cursorInfoCnf;
		// Without an input service, every cursor and cursor config is an empty Resource, so that
		// SkinLoader still receives a value in every cursor position.
		if (Services.getCache() != null) {
			cursorDefault = BootController.contentLoader.loadCursor(loader.getCallback(), cursorDirectory.getFile("cur.gif"));
			cursorDefaultCnf = TypedProperties.load(loader.getCallback(), cursorDirectory.getFile("cur.cnf"));
			cursorWait = BootController.contentLoader.loadCursor(loader.getCallback(), cursorDirectory.getFile("cur_wait.gif"));
			cursorWaitCnf = TypedProperties.load(loader.getCallback(), cursorDirectory.getFile("cur_wait.cnf"));
			cursorText = BootController.contentLoader.loadCursor(loader.getCallback(), cursorDirectory.getFile("cur_text.gif"));
			cursorTextCnf = TypedProperties.load(loader.getCallback(), cursorDirectory.getFile("cur_text.cnf"));
			cursorLink = BootController.contentLoader.loadCursor(loader.getCallback(), cursorDirectory.getFile("cur_link.gif"));
			cursorLinkCnf = TypedProperties.load(loader.getCallback(), cursorDirectory.getFile("cur_link.cnf"));
			cursorDrag = BootController.contentLoader.loadCursor(loader.getCallback(), cursorDirectory.getFile("cur_drag.gif"));
			cursorDragCnf = TypedProperties.load(loader.getCallback(), cursorDirectory.getFile("cur_drag.cnf"));
			cursorHand = BootController.contentLoader.loadCursor(loader.getCallback(), cursorDirectory.getFile("cur_hand.gif"));
			cursorHandCnf = TypedProperties.load(loader.getCallback(), cursorDirectory.getFile("cur_hand.cnf"));
			cursorMove = BootController.contentLoader.loadCursor(loader.getCallback(), cursorDirectory.getFile("cur_move.gif"));
			cursorMoveCnf = TypedProperties.load(loader.getCallback(), cursorDirectory.getFile("cur_move.cnf"));
			cursorSize000 = BootController.contentLoader.loadCursor(loader.getCallback(), cursorDirectory.getFile("cur_size_000.gif"));
			cursorSize000Cnf = TypedProperties.load(loader.getCallback(), cursorDirectory.getFile("cur_size_000.cnf"));
			cursorSize045 = BootController.contentLoader.loadCursor(loader.getCallback(), cursorDirectory.getFile("cur_size_045.gif"));
			cursorSize045Cnf = TypedProperties.load(loader.getCallback(), cursorDirectory.getFile("cur_size_045.cnf"));
			cursorSize090 = BootController.contentLoader.loadCursor(loader.getCallback(), cursorDirectory.getFile("cur_size_090.gif"));
			cursorSize090Cnf = TypedProperties.load(loader.getCallback(), cursorDirectory.getFile("cur_size_090.cnf"));
			cursorSize135 = BootController.contentLoader.loadCursor(loader.getCallback(), cursorDirectory.getFile("cur_size_135.gif"));
			cursorSize135Cnf = TypedProperties.load(loader.getCallback(), cursorDirectory.getFile("cur_size_135.cnf"));
			cursorInfo = BootController.contentLoader.loadCursor(loader.getCallback(), cursorDirectory.getFile("cur_info.gif"));
			cursorInfoCnf = TypedProperties.load(loader.getCallback(), cursorDirectory.getFile("cur_info.cnf"));
		}
		else {
			cursorDefault = new Resource();
			cursorDefaultCnf = new Resource();
			cursorWait = new Resource();
			cursorWaitCnf = new Resource();
			cursorText = new Resource();
			cursorTextCnf = new Resource();
			cursorLink = new Resource();
			cursorLinkCnf = new Resource();
			cursorDrag = new Resource();
			cursorDragCnf = new Resource();
			cursorHand = new Resource();
			cursorHandCnf = new Resource();
			cursorMove = new Resource();
			cursorMoveCnf = new Resource();
			cursorSize000 = new Resource();
			cursorSize000Cnf = new Resource();
			cursorSize045 = new Resource();
			cursorSize045Cnf = new Resource();
			cursorSize090 = new Resource();
			cursorSize090Cnf = new Resource();
			cursorSize135 = new Resource();
			cursorSize135Cnf = new Resource();
			cursorInfo = new Resource();
			cursorInfoCnf = new Resource();
		}

		Resource sndPush = BootController.contentLoader.loadSound(loader.getCallback(), directory.getFile("snd_push.wav"), systemCallback);
		Resource sndSwap = BootController.contentLoader.loadSound(loader.getCallback(), directory.getFile("snd_swap.wav"), systemCallback);
		Resource sndFail = BootController.contentLoader.loadSound(loader.getCallback(), directory.getFile("snd_fail.wav"), systemCallback);
		Resource box = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("box.png"));
		Resource car = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("car.png"));
		Resource carCnf = TypedProperties.load(loader.getCallback(), directory.getFile("car.cnf"));
		Resource aft = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("aft.png"));
		Resource bar = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("bar.png"));
		Resource gfxDialogClose = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_dialog_close.png"));
		Resource gfxDialogIcons = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_dialog_icons.png"));
		Resource gfxDialogPanelInput = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_dialog_panel_input.png"));
		Resource gfxDialogPanelPlain = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_dialog_panel_plain.png"));
		Resource gfxPanel = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_panel.png"));
		Resource gfxPopup = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_popup.png"));
		Resource gfxPopupMenu = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_popup_menu.png"));
		Resource gfxMenu = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_menu.png"));
		Resource gfxMenuBar = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_menu_bar.png"));
		Resource gfxTitle = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_title.png"));
		Resource gfxTabbed = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_tabbed.png"));
		Resource gfxDivider = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_divider.png"));
		Resource gfxButton = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_button.png"));
		Resource gfxToggle = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_toggle.png"));
		Resource gfxChoice = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_choice.png"));
		Resource gfxRadio = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_radio.png"));
		Resource gfxCheckbox = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_checkbox.png"));
		Resource gfxInput = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_input.png"));
		Resource gfxDropdown = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_dropdown.png"));
		Resource gfxDropdownOption = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_dropdown_option.png"));
		Resource gfxList = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_list.png"));
		Resource gfxListOption = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_list_option.png"));
		Resource gfxSlider = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_slider.png"));
		Resource gfxAmount = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_amount.png"));
		Resource gfxAmountButton = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_amount_button.png"));
		Resource gfxBorder = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_border.png"));
		Resource gfxBorderTitled = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_border_titled.png"));
		Resource gfxAdvice = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_advice.png"));
		Resource gfxAdviceTutor = Picture.load(loader.getCallback(), directory.getFile("gfx_advice_tutor.film"));
		Resource gfxTooltip = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_tooltip.png"));
		Resource gfxTooltipKnob = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_tooltip_knob.png"));
		Resource gfxBubble = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_bubble.png"));
		Resource gfxToast = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_toast.png"));
		Resource gfxProgress = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_progress.png"));
		Resource gfxLoader = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_loader.png"));
		Resource gfxLoaderPanel = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_loader_panel.png"));
		Resource gfxLoaderPopup = BootController.contentLoader.loadImage(loader.getCallback(), directory.getFile("gfx_loader_popup.png"));
		
		Resource gfxScreenCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_screen.cnf"));
		Resource gfxDialogPanelInputCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_dialog_panel_input.cnf"));
		Resource gfxDialogPanelPlainCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_dialog_panel_plain.cnf"));
		Resource gfxPanelCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_panel.cnf"));
		Resource gfxColumnedCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_columned.cnf"));
		Resource gfxPopupMenuCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_popup_menu.cnf"));
		Resource gfxPopupPaneCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_popup_pane.cnf"));
		Resource gfxMenuCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_menu.cnf"));
		Resource gfxMenuBarCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_menu_bar.cnf"));
		Resource gfxViewportScrollCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_viewport_scroll.cnf"));
		Resource gfxViewportTouchCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_viewport_touch.cnf"));
		Resource gfxTitleCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_title.cnf"));
		Resource gfxLabelCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_label.cnf"));
		Resource gfxLabelMiniCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_label_mini.cnf"));
		Resource gfxDividerCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_divider.cnf"));
		Resource gfxDocumentCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_document.cnf"));
		Resource gfxBorderCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_border.cnf"));
		Resource gfxBorderTitledCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_border_titled.cnf"));
		Resource gfxTabbedCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_tabbed.cnf"));
		Resource gfxButtonCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_button.cnf"));
		Resource gfxLinkCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_link.cnf"));
		Resource gfxChoiceCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_choice.cnf"));
		Resource gfxToggleCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_toggle.cnf"));
		Resource gfxCheckboxCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_checkbox.cnf"));
		Resource gfxRadioCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_radio.cnf"));
		Resource gfxInputLineCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_input_line.cnf"));
		Resource gfxInputAreaCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_input_area.cnf"));
		Resource gfxDropdownCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_dropdown.cnf"));
		Resource gfxListCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_list.cnf"));
		Resource gfxSliderCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_slider.cnf"));
		Resource gfxAmountCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_amount.cnf"));
		Resource gfxProgressCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_progress.cnf"));
		Resource gfxLoaderPanelCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_loader_panel.cnf"));
		Resource gfxLoaderPopupCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_loader_popup.cnf"));
		Resource gfxAdviceCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_advice.cnf"));
		Resource gfxTooltipCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_tooltip.cnf"));
		Resource gfxTooltipKnobCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_tooltip_knob.cnf"));
		Resource gfxBubbleCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_bubble.cnf"));
		Resource gfxToastCnf = TypedProperties.load(loader.getCallback(), directory.getFile("gfx_toast.cnf"));
		
		// The arguments are passed by position, so their order must match the SkinLoader parameter
		// list exactly. In the config group, gfxToggleCnf comes before gfxChoiceCnf, although the
		// files above are loaded in the opposite order.
		loader.load(new SkinLoader(callback, 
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

	
	private final boolean touch;
	
	private final MonospacedFont defaultFont;
	private final Font fontLarge;
	private final Font fontMedium;
	private final Font fontSmall;

	// computed
	private Sound cursorPrimary, cursorSecondary, cursorTertiary;
	private Surface scrollThumb, scrollBars;
	private Animation cursorDefault;
	private Animation cursorWait;
	private Animation cursorText;
	private Animation cursorLink;
	private Animation cursorDrag;
	private Animation cursorHand;
	private Animation cursorMove;
	private Animation cursorSize000;
	private Animation cursorSize045;
	private Animation cursorSize090;
	private Animation cursorSize135;
	private Animation cursorInfo;

	// main image
	private final ScaleSettings viewImage;
	private final Surface view, viewLtr, viewRtl;

	// main image: background
	private final ScaleSettings viewBackground;
	private final Surface viewMain;

	// slider
	private final ScaleSettings sliderImage;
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
	 * Each constructor call starts with one reference held, because updateDepth starts at 1. Every
	 * acquire() raises it and every release() lowers it, and the cursors are released only on the
	 * release that brings it to zero. So for n calls to acquire(), there must be n + 1 calls to
	 * release() before the cursors are freed.
	 */
	protected Skin(boolean touch,
			Font font,
			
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
			Sound cursorPrimary,
			Sound cursorSecondary,
			Sound cursorTertiary,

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
		// getDefaultFont() returns null unless the given font is a MonospacedFont. The three sized
		// fonts are still derived from the font in either case.
		this.defaultFont = (font instanceof MonospacedFont ? (MonospacedFont)font : null); 
		this.fontLarge = FontFactory.create(font, 14f);
		this.fontMedium = FontFactory.create(font, 12f);
		this.fontSmall = FontFactory.create(font, 8f);

		// When frameImage is null, scrollThumb and scrollBars stay null. acquire() and release()
		// call both of them without checking.
		if (frameImage != null) {
			// The offsets in this frame image are spaced 14 apart: 1, 15, 29, 43 and 57. Within
			// each cell the edges sit at +0, +2, +10 and +12, and the same vertical edges 1, 3, 11
			// and 13 are used for every cell. The first cell is the scroll thumb, and the next
			// four are the scroll bar sequence.
			Frame2 corner = new Frame2(frameImage, 1, 3, 11, 13, 1, 3, 11, 13, true);
			Frame2[] border = new Frame2[] {
				new Frame2(frameImage, 15, 17, 25, 27, 1, 3, 11, 13, true), 
				new Frame2(frameImage, 29, 31, 39, 41, 1, 3, 11, 13, true),
				new Frame2(frameImage, 43, 45, 53, 55, 1, 3, 11, 13, true),
				new Frame2(frameImage, 57, 59, 67, 69, 1, 3, 11, 13, true)
			};
			this.scrollThumb = new SingleFrame(this, corner);
			this.scrollBars = new FrameSequence(this, border);
		}

		// cursor
		if (cursorN != null) {
			Animator input = Services.getCache();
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

			input.add(this.cursorDefault);
		}

		// sound
		if (BootController.getImplementation() != null) {
			this.cursorPrimary = BootController.contentLoader.getAudioLoader().load(cursorPrimary);
			this.cursorSecondary = BootController.contentLoader.getAudioLoader().load(cursorSecondary);
			this.cursorTertiary = BootController.contentLoader.getAudioLoader().load(cursorTertiary);
		}
		
		// main image
		this.viewImage = viewImage;
		// viewImage is split into three equal columns of width w, using integer division. For
		// example, an image 90 pixels wide gives w = 30. view and viewLtr both take the middle
		// column at x = w. viewRtl takes the third column at x = 2w. The first column, at x = 0,
		// is never used here.
		int w = viewImage.getWidth() / 3;
		int h = viewImage.getHeight();
		this.view = createDrawable(viewImage, viewCnf.getChild("view"), w, 0, w, h);
		this.viewLtr = createDrawable(viewImage, viewCnf.getChild("view_ltr"), 1 * w, 0, w, h);
		this.viewRtl = createDrawable(viewImage, viewCnf.getChild("view_rtl"), 2 * w, 0, w, h);

		// main image: background
		this.viewBackground = viewBackgroundImage;
		this.viewMain = new Sprite(viewBackground);

		// slider
		this.sliderImage = sliderImage;
		this.sliderParts = new Surface[4];
		// There are four equal slices across sliderImage, each w = width / 4 wide. Each slice is
		// handed to SpriteSheet as rows 0 to h/2 and h/2 + 1 to h. For example, with h = 20 these
		// are rows 0–10 and 11–20.
		for (int i = 0; i < sliderParts.length; i++) {
			w = sliderImage.getWidth() / 4;
			h = sliderImage.getHeight();
			sliderParts[i] = new SpriteSheet(sliderImage, i * w, (i + 1) * w, 0, h / 2, h / 2 + 1, h);
		}
		
		// panel
		this.panelTop = panelTopImage;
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
		// This acquire is taken in the constructor in addition to the one in acquire(). The
		// matching release for this extra reference is not in this class.
		this.inputCaret = inputCaretImage; this.inputCaret.retain();
		
		// progress, progressBar
		this.progressBar = progressImage;
		this.progressFill = progressBarImage;
		
		// loader
		this.loaderPanel = loaderImage;
		this.loaderSpinner = loaderPanelImage;

		// tooltip, toast, bubble, amount
		this.tooltipKnob = tooltipImage;
		this.toastFrame = toastImage;
		this.bubbleFrame = bubbleImage;
		this.amountButton = amountButtonImage;
		
		// init skin parts
		add(ToastSettings.create(this, toastAttributes, loaderSpinner));
		add(MenuLayout2.create(this, menuLayoutAttributes, panelLeft, panelBottom, panelTop, frameProgress));
		add(ButtonBarLayout.fromProperties(this, iconButtonPanelAttributes, panelRight, panelBottom, panelTop));
		add(MarginConfig.create(this, paddedViewAttributes, barHorizontal));
		// The end and start padded views are built from the same attributes and the same
		// horizontal bar.
		add(StartPaddedView.create(this, paddedViewAttributes, barHorizontal));
		add(ToastSpacingSpec.create(this, spacingViewAttributes));
		add(GraphicStyle.create(this, graphicStyleAttributes, barVertical, frameBox));
		add(TitleStyle.create(this, titleStyleAttributes, barVertical));
		add(OptionBarLayout.fromProperties(this, optionBarAttributes, frameMenu));
		add(MenuLayout.create(this, optionPanelLayoutAttributes, frameTab));
		add(SliderLayout.create(this, sliderLayoutAttributes, sliderParts));
		add(MenuStyle.create(this, menuStyleAttributes, sliderParts));
		add(PaddedViewSettings.create(this, paddedViewSettingsAttributes, listOption));
		add(ToastTextSpec.create(this, textLayoutSettingsAttributes, listArrow));
		add(FrameView.create(this, frameViewAttributes, frameList));
		add(AdviceViewStyle.create(this, labelStyleAttributes, frameOption));
		add(ButtonStyle.create(this, buttonStyleAttributes));
		add(CheckboxStyle.create(this, checkboxStyleAttributes));
		add(ScrollStyle.create(this, scrollStyleAttributes));
		add(ThumbStyle.create(this, thumbStyleAttributes, frameSlider));
		add(TextIconViewStyle.create(this, textLabelStyleAttributes, frameProgress));
		add(RadioStyle.create(this, radioStyleAttributes));
		add(ButtonStyle2.create(this, buttonStyle3Attributes, frameTooltip));
		add(ToastFrameStyle.create(this, toastFrameStyleAttributes, frameToast));
		add(LabelSettings.create(this, labelSettingsAttributes, frameLoader));
		add(CellViewSpec.create(this, buttonStyle2Attributes, frameDialog));
		add(ToastStyle.create(this, toastStyleAttributes, frameIcon));
		add(BubbleStyle.create(this, bubbleStyleAttributes, frameIcon));
		add(DropdownStyle.create(this, dropdownStyleAttributes, sliderParts, sliderTrack, sliderKnob));
		add(ListOptionStyle.create(this, listOptionStyleAttributes, radioOn, radioOff));
		add(ArrowStyle.create(this, arrowStyleAttributes, checkOff, dropdownArrow));
		add(SliderStyle.create(this, sliderStyleAttributes, checkOn));
		add(BlankStyle.create(this));
		add(ProgressBarStyle.create(this, progressBarStyleAttributes, tooltipKnob));
		add(InputStyle.create(this, inputStyleAttributes, toastFrame, bubbleFrame));
		add(AreaStyle.create(this, areaStyleAttributes, toastFrame, amountButton));
		add(AdviceLayout.create(this, adviceStyleAttributes, inputLine, inputCaret));
		add(TooltipStyle.create(this, tooltipAppearanceAttributes, progressBar));
		add(ScrollingTextStyle.create(this, knobAppearanceAttributes, progressBar, progressFill));
		add(LinkStyle.create(this, linkStyleAttributes, loaderPanel));
		add(TextStyle.create(this, textStyleAttributes, loaderSpinner));
		add(SkinPart.create(this));
		add(ToastPart.create(this));
	}
	
	/**
	 * This builds an animated cursor from a horizontal strip of equal-width frames. hotspot_x and
	 * hotspot_y default to 0, frame_count defaults to 1, and each frame_delay_i defaults to 100.
	 * The delay keys are numbered from 0, in frame order.
	 */
	private Animation createCursor(Animator input, Bitmap image, TypedProperties cnf) {
		int originX = cnf.getInt("hotspot_x", 0);
		int originY = cnf.getInt("hotspot_y", 0);
		int frameCount = cnf.getInt("frame_count", 1);
		Bitmap[] frames = new Bitmap[frameCount];
		int[] delays = new int[frameCount];
		// Each frame's width is the image width divided by frame_count, using integer division.
		// For example, a 100-pixel strip with frame_count 3 gives frames 33 pixels wide, and the
		// last pixel is never used. A frame_count of 0 makes this division throw, and a negative
		// value makes the array allocation above throw.
		int w  = image.getWidth() / frameCount;
		int h = image.getHeight();
		for (int i = 0; i < frameCount; i++) {
			frames[i] =  image.crop(i * w, 0, w, h);
			// The delay is looked up separately for each frame. A frame whose key is missing uses
			// 100, even if its neighbours set other delays.
			delays[i] = cnf.getInt("frame_delay_" + i, 100);
		}

		return input.create(frames, delays, originX, originY);
	}

	/**
	 * A touch skin reports that it is not mouse-only.
	 */
	@Override
	public boolean isMouseOnly() {
		return !touch;
	}

	@Override
	public MonospacedFont getDefaultFont() {
		return defaultFont;
	}
	
	@Override
	public Font getFontLarge() {
		return fontLarge;
	}
	
	@Override
	public Font getFontMedium() {
		return fontMedium;
	}
	
	@Override
	public Font getFontSmall() {
		return fontSmall;
	}
	
	@Override
	public Audio getCursorPrimary() {
		return cursorPrimary;
	}
	
	@Override
	public Audio getCursorSecondary() {
		return cursorSecondary;
	}
	
	@Override
	public Audio getCursorTertiary() {
		return cursorTertiary;
	}

	@Override
	public Surface getView() {
		return view;
	}

	@Override
	public Surface getViewLtr() {
		return viewLtr;
	}

	@Override
	public Surface getViewRtl() {
		return viewRtl;
	}

	@Override
	public Surface getViewMain() {
		return viewMain;
	}

	@Override
	public Animation getCursorDefault() {
		return cursorDefault;
	}

	@Override
	public Animation getCursorWait() {
		return cursorWait;
	}

	@Override
	public Animation getCursorText() {
		return cursorText;
	}

	@Override
	public Animation getCursorLink() {
		return cursorLink;
	}

	@Override
	public Animation getCursorDrag() {
		return cursorDrag;
	}

	@Override
	public Animation getCursorHand() {
		return cursorHand;
	}

	@Override
	public Animation getCursorInfo() {
		return cursorInfo;
	}

	@Override
	public Animation getCursorMove() {
		return cursorMove;
	}

	@Override
	public Animation getCursorSize000() {
		return cursorSize000;
	}

	@Override
	public Animation getCursorSize045() {
		return cursorSize045;
	}

	@Override
	public Animation getCursorSize090() {
		return cursorSize090;
	}

	@Override
	public Animation getCursorSize135() {
		return cursorSize135;
	}


	/**
	 * This takes one more reference on every font, sound, frame and image, and raises updateDepth
	 * to match. The cursors are left out, because they are released only when the count reaches
	 * zero.
	 */
	@Override
	public void acquire() {
		this.fontLarge.acquire();
		this.fontMedium.acquire();
		this.fontSmall.acquire();

		this.cursorPrimary.acquire();
		this.cursorSecondary.acquire();
		this.cursorTertiary.acquire();

		
		this.scrollThumb.retain();
		this.scrollBars.acquire();

		this.viewImage.retain();
		this.viewBackground.retain();
		this.sliderImage.retain();
		this.panelTop.retain();
		this.panelBottom.acquire();
		this.panelLeft.acquire();
		this.panelRight.acquire();
		this.barHorizontal.retain();
		this.barVertical.acquire();
		this.frameBox.retain();
		this.frameMenu.acquire();
		this.frameTab.acquire();
		this.frameOption.acquire();
		this.frameList.acquire();
		this.frameSlider.acquire();
		this.frameProgress.acquire();
		this.frameTooltip.acquire();
		this.frameToast.acquire();
		this.frameDialog.acquire();
		this.frameLoader.acquire();
		this.frameIcon.acquire();
		this.sliderKnob.retain();
		this.sliderTrack.acquire();
		this.radioOn.acquire();
		this.radioOff.acquire();
		this.checkOn.acquire();
		this.checkOff.acquire();
		this.dropdownArrow.acquire();
		this.listOption.acquire();
		this.listArrow.acquire();
		this.inputLine.retain();
		this.inputCaret.retain();
		this.progressBar.retain();
		this.progressFill.acquire();
		this.loaderPanel.retain();
		this.loaderSpinner.acquire();
		this.tooltipKnob.retain();
		this.toastFrame.acquire();
		this.bubbleFrame.acquire();
		this.amountButton.acquire();
		
		updateDepth++;
	}
	
	/**
	 * This gives back one reference on everything acquire() takes, in the same order.
	 */
	@Override
	public void release() {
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
		
		// When this reaches 0, the count has dropped below the starting 1. For example, one
		// acquire() takes it to 2, and two release() calls take it back to 0. A further release()
		// would go to -1, and the cursors would not be released again.
		updateDepth--;
		// The cursors are created only when cursorN was non-null, so cursorDefault is used as the
		// marker that all twelve exist. The cursors get no matching release in acquire(); they are
		// released once, on the final release.
		if ((updateDepth == 0) && (cursorDefault != null)) {
			this.cursorDefault.release();
			this.cursorWait.release();
			this.cursorText.release();
			this.cursorLink.release();
			this.cursorDrag.release();
			this.cursorHand.release();
			this.cursorMove.release();
			this.cursorSize000.release();
			this.cursorSize045.release();
			this.cursorSize090.release();
			this.cursorSize135.release();
			this.cursorInfo.release();
		}
	}
	
}
