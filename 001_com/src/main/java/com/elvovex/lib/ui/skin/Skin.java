package com.elvovex.lib.ui.skin;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.core.file.Directory;
import com.elvovex.lib.boot.core.media.Bitmap;
import com.elvovex.lib.boot.core.media.Drawable;
import com.elvovex.lib.boot.audio.Audio;
import com.elvovex.lib.boot.core.media.audio.impl.Sound;
import com.elvovex.lib.boot.core.media.texture.ArchiveFile;
import com.elvovex.lib.boot.core.system.callback.SystemCallback;
import com.elvovex.lib.boot.core.system.cursor.Animation;
import com.elvovex.lib.boot.core.system.cursor.Animator;
import com.elvovex.lib.common.film.Picture;
import com.elvovex.lib.common.graphics.font.Font;
import com.elvovex.lib.common.graphics.font.FontFactory;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.common.graphics.sprite.Frame2;
import com.elvovex.lib.common.graphics.sprite.Sprite;
import com.elvovex.lib.common.graphics.sprite.SpriteSheet;
import com.elvovex.lib.common.resource.Resource;
import com.elvovex.lib.core.data.ResourceLoader;
import com.elvovex.lib.util.Attributes2;
import com.elvovex.lib.layout.Services;
import com.elvovex.lib.ui.choice.GraphicStyle;
import com.elvovex.lib.ui.choice.IconButtonPanel;
import com.elvovex.lib.ui.choice.MenuLayout;
import com.elvovex.lib.ui.choice.OptionBar;
import com.elvovex.lib.ui.choice.OptionPanelLayout;
import com.elvovex.lib.ui.choice.TitleStyle;
import com.elvovex.lib.toast.SkinPart;
import com.elvovex.lib.common.ui.skin.part.ToastPart;
import com.elvovex.lib.toast.ToastSettings;
import com.elvovex.lib.toast.layout.EndPaddedView;
import com.elvovex.lib.common.ui.skin.part.layout.FrameView;
import com.elvovex.lib.toast.layout.MenuStyle;
import com.elvovex.lib.toast.layout.PaddedViewSettings;
import com.elvovex.lib.common.ui.skin.part.layout.SliderLayout;
import com.elvovex.lib.toast.layout.SpacingView;
import com.elvovex.lib.toast.layout.StartPaddedView;
import com.elvovex.lib.toast.layout.TextLayoutSettings;
import com.elvovex.lib.toast.layout.TextStyle;
import com.elvovex.lib.ui.widget.AdviceStyle;
import com.elvovex.lib.ui.widget.AreaStyle;
import com.elvovex.lib.common.ui.skin.part.widget.ArrowStyle;
import com.elvovex.lib.ui.widget.BlankStyle;
import com.elvovex.lib.ui.widget.BubbleStyle;
import com.elvovex.lib.ui.widget.ButtonStyle;
import com.elvovex.lib.ui.widget.ButtonStyle2;
import com.elvovex.lib.ui.widget.ButtonStyle3;
import com.elvovex.lib.ui.widget.CheckboxStyle;
import com.elvovex.lib.ui.widget.DropdownStyle;
import com.elvovex.lib.ui.widget.InputStyle;
import com.elvovex.lib.ui.widget.KnobAppearance;
import com.elvovex.lib.ui.widget.LabelSettings;
import com.elvovex.lib.ui.widget.LabelStyle;
import com.elvovex.lib.ui.widget.LinkStyle;
import com.elvovex.lib.ui.widget.ListOptionStyle;
import com.elvovex.lib.ui.widget.ProgressBarStyle;
import com.elvovex.lib.ui.widget.RadioStyle;
import com.elvovex.lib.common.ui.skin.part.widget.ScrollStyle;
import com.elvovex.lib.ui.widget.SliderStyle;
import com.elvovex.lib.ui.widget.TextLabelStyle;
import com.elvovex.lib.common.ui.skin.part.widget.ThumbStyle;
import com.elvovex.lib.common.ui.skin.part.widget.ToastFrameStyle;
import com.elvovex.lib.ui.widget.ToastStyle;
import com.elvovex.lib.ui.widget.TooltipAppearance;

public class Skin extends AbstractSkin {
	
	/**
	 * Loads the skin from the gui/ directory, and uses the directory returned by the overload that
	 * takes true for the cursors.
	 */
	public static void load(Callback callback) {
		load(callback, BootSettings.Files.getDirectory("gui/"), BootSettings.Files.getDirectory("gui/", true));
	}

	public static void load(final Callback callback, Directory directory, Directory cursorDirectory) {
		load(callback, directory, cursorDirectory, BootSettings.Platform.getSystemCallback());
	}

	/**
	 * This queues every skin resource with the shared ResourceLoader, then hands them all to a
	 * SkinLoader, which runs the given callback. Each file is requested with the loader's own
	 * callback, not with the caller's.
	 */
	public static void load(final Callback callback, Directory directory, Directory cursorDirectory, SystemCallback systemCallback) {
		// load resources
		ResourceLoader loader = ResourceLoader.getInstance();
		Callback callback2 = loader.getCallback();
		
		Resource fontPalette = new Resource();

		// The font is registered with the shared fontPalette resource, which SkinLoader also
		// receives.
		Resource txtFont = TextLayout.create(
			new FontLoadHandler(callback2, fontPalette, directory),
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
		if (Services.getInput() != null) {
			cursorDefault = BootSettings.FontReader.loadCursor(loader.getCallback(), cursorDirectory.getFile("cur.gif"));
			cursorDefaultCnf = Attributes2.load(loader.getCallback(), cursorDirectory.getFile("cur.cnf"));
			cursorWait = BootSettings.FontReader.loadCursor(loader.getCallback(), cursorDirectory.getFile("cur_wait.gif"));
			cursorWaitCnf = Attributes2.load(loader.getCallback(), cursorDirectory.getFile("cur_wait.cnf"));
			cursorText = BootSettings.FontReader.loadCursor(loader.getCallback(), cursorDirectory.getFile("cur_text.gif"));
			cursorTextCnf = Attributes2.load(loader.getCallback(), cursorDirectory.getFile("cur_text.cnf"));
			cursorLink = BootSettings.FontReader.loadCursor(loader.getCallback(), cursorDirectory.getFile("cur_link.gif"));
			cursorLinkCnf = Attributes2.load(loader.getCallback(), cursorDirectory.getFile("cur_link.cnf"));
			cursorDrag = BootSettings.FontReader.loadCursor(loader.getCallback(), cursorDirectory.getFile("cur_drag.gif"));
			cursorDragCnf = Attributes2.load(loader.getCallback(), cursorDirectory.getFile("cur_drag.cnf"));
			cursorHand = BootSettings.FontReader.loadCursor(loader.getCallback(), cursorDirectory.getFile("cur_hand.gif"));
			cursorHandCnf = Attributes2.load(loader.getCallback(), cursorDirectory.getFile("cur_hand.cnf"));
			cursorMove = BootSettings.FontReader.loadCursor(loader.getCallback(), cursorDirectory.getFile("cur_move.gif"));
			cursorMoveCnf = Attributes2.load(loader.getCallback(), cursorDirectory.getFile("cur_move.cnf"));
			cursorSize000 = BootSettings.FontReader.loadCursor(loader.getCallback(), cursorDirectory.getFile("cur_size_000.gif"));
			cursorSize000Cnf = Attributes2.load(loader.getCallback(), cursorDirectory.getFile("cur_size_000.cnf"));
			cursorSize045 = BootSettings.FontReader.loadCursor(loader.getCallback(), cursorDirectory.getFile("cur_size_045.gif"));
			cursorSize045Cnf = Attributes2.load(loader.getCallback(), cursorDirectory.getFile("cur_size_045.cnf"));
			cursorSize090 = BootSettings.FontReader.loadCursor(loader.getCallback(), cursorDirectory.getFile("cur_size_090.gif"));
			cursorSize090Cnf = Attributes2.load(loader.getCallback(), cursorDirectory.getFile("cur_size_090.cnf"));
			cursorSize135 = BootSettings.FontReader.loadCursor(loader.getCallback(), cursorDirectory.getFile("cur_size_135.gif"));
			cursorSize135Cnf = Attributes2.load(loader.getCallback(), cursorDirectory.getFile("cur_size_135.cnf"));
			cursorInfo = BootSettings.FontReader.loadCursor(loader.getCallback(), cursorDirectory.getFile("cur_info.gif"));
			cursorInfoCnf = Attributes2.load(loader.getCallback(), cursorDirectory.getFile("cur_info.cnf"));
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

		Resource sndPush = BootSettings.FontReader.loadSound(loader.getCallback(), directory.getFile("snd_push.wav"), systemCallback);
		Resource sndSwap = BootSettings.FontReader.loadSound(loader.getCallback(), directory.getFile("snd_swap.wav"), systemCallback);
		Resource sndFail = BootSettings.FontReader.loadSound(loader.getCallback(), directory.getFile("snd_fail.wav"), systemCallback);
		Resource box = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("box.png"));
		Resource car = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("car.png"));
		Resource carCnf = Attributes2.load(loader.getCallback(), directory.getFile("car.cnf"));
		Resource aft = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("aft.png"));
		Resource bar = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("bar.png"));
		Resource gfxDialogClose = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_dialog_close.png"));
		Resource gfxDialogIcons = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_dialog_icons.png"));
		Resource gfxDialogPanelInput = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_dialog_panel_input.png"));
		Resource gfxDialogPanelPlain = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_dialog_panel_plain.png"));
		Resource gfxPanel = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_panel.png"));
		Resource gfxPopup = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_popup.png"));
		Resource gfxPopupMenu = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_popup_menu.png"));
		Resource gfxMenu = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_menu.png"));
		Resource gfxMenuBar = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_menu_bar.png"));
		Resource gfxTitle = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_title.png"));
		Resource gfxTabbed = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_tabbed.png"));
		Resource gfxDivider = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_divider.png"));
		Resource gfxButton = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_button.png"));
		Resource gfxToggle = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_toggle.png"));
		Resource gfxChoice = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_choice.png"));
		Resource gfxRadio = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_radio.png"));
		Resource gfxCheckbox = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_checkbox.png"));
		Resource gfxInput = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_input.png"));
		Resource gfxDropdown = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_dropdown.png"));
		Resource gfxDropdownOption = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_dropdown_option.png"));
		Resource gfxList = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_list.png"));
		Resource gfxListOption = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_list_option.png"));
		Resource gfxSlider = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_slider.png"));
		Resource gfxAmount = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_amount.png"));
		Resource gfxAmountButton = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_amount_button.png"));
		Resource gfxBorder = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_border.png"));
		Resource gfxBorderTitled = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_border_titled.png"));
		Resource gfxAdvice = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_advice.png"));
		Resource gfxAdviceTutor = Picture.load(loader.getCallback(), directory.getFile("gfx_advice_tutor.film"));
		Resource gfxTooltip = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_tooltip.png"));
		Resource gfxTooltipKnob = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_tooltip_knob.png"));
		Resource gfxBubble = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_bubble.png"));
		Resource gfxToast = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_toast.png"));
		Resource gfxProgress = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_progress.png"));
		Resource gfxLoader = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_loader.png"));
		Resource gfxLoaderPanel = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_loader_panel.png"));
		Resource gfxLoaderPopup = BootSettings.FontReader.loadImage(loader.getCallback(), directory.getFile("gfx_loader_popup.png"));
		
		Resource gfxScreenCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_screen.cnf"));
		Resource gfxDialogPanelInputCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_dialog_panel_input.cnf"));
		Resource gfxDialogPanelPlainCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_dialog_panel_plain.cnf"));
		Resource gfxPanelCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_panel.cnf"));
		Resource gfxColumnedCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_columned.cnf"));
		Resource gfxPopupMenuCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_popup_menu.cnf"));
		Resource gfxPopupPaneCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_popup_pane.cnf"));
		Resource gfxMenuCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_menu.cnf"));
		Resource gfxMenuBarCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_menu_bar.cnf"));
		Resource gfxViewportScrollCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_viewport_scroll.cnf"));
		Resource gfxViewportTouchCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_viewport_touch.cnf"));
		Resource gfxTitleCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_title.cnf"));
		Resource gfxLabelCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_label.cnf"));
		Resource gfxLabelMiniCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_label_mini.cnf"));
		Resource gfxDividerCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_divider.cnf"));
		Resource gfxDocumentCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_document.cnf"));
		Resource gfxBorderCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_border.cnf"));
		Resource gfxBorderTitledCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_border_titled.cnf"));
		Resource gfxTabbedCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_tabbed.cnf"));
		Resource gfxButtonCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_button.cnf"));
		Resource gfxLinkCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_link.cnf"));
		Resource gfxChoiceCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_choice.cnf"));
		Resource gfxToggleCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_toggle.cnf"));
		Resource gfxCheckboxCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_checkbox.cnf"));
		Resource gfxRadioCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_radio.cnf"));
		Resource gfxInputLineCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_input_line.cnf"));
		Resource gfxInputAreaCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_input_area.cnf"));
		Resource gfxDropdownCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_dropdown.cnf"));
		Resource gfxListCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_list.cnf"));
		Resource gfxSliderCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_slider.cnf"));
		Resource gfxAmountCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_amount.cnf"));
		Resource gfxProgressCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_progress.cnf"));
		Resource gfxLoaderPanelCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_loader_panel.cnf"));
		Resource gfxLoaderPopupCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_loader_popup.cnf"));
		Resource gfxAdviceCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_advice.cnf"));
		Resource gfxTooltipCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_tooltip.cnf"));
		Resource gfxTooltipKnobCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_tooltip_knob.cnf"));
		Resource gfxBubbleCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_bubble.cnf"));
		Resource gfxToastCnf = Attributes2.load(loader.getCallback(), directory.getFile("gfx_toast.cnf"));
		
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
	
	private final TextLayout defaultFont;
	private final Font fontLarge;
	private final Font fontMedium;
	private final Font fontSmall;

	// computed
	private Sound cursorPrimary, cursorSecondary, cursorTertiary;
	private Drawable scrollThumb, scrollBars;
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
	private final ArchiveFile viewImage;
	private final Drawable view, viewLtr, viewRtl;

	// main image: background
	private final ArchiveFile viewBackground;
	private final Drawable viewMain;

	// slider
	private final ArchiveFile sliderImage;
	private final Drawable[] sliderParts;
	
	// panel
	private final ArchiveFile panelTop, panelBottom, panelLeft, panelRight;
	
	// bar
	private final ArchiveFile barHorizontal, barVertical;

	// frames
	private final ArchiveFile frameBox, frameMenu, frameTab, frameOption, frameList, frameSlider, frameProgress, frameTooltip, frameToast, frameDialog, frameLoader, frameIcon;

	// knob, track, radio, checkbox, dropdown, option, arrow
	private final ArchiveFile sliderKnob, sliderTrack, radioOn, radioOff, checkOff, dropdownArrow, checkOn, listOption, listArrow;

	// input
	private final ArchiveFile inputLine;
	private final Drawable inputCaret;
	
	// progress, progressBar
	private final ArchiveFile progressBar, progressFill;
	
	// loader
	private final ArchiveFile loaderPanel, loaderSpinner;
	
	// tooltip, toast, bubble, amount
	private final ArchiveFile tooltipKnob, toastFrame, bubbleFrame, amountButton;
	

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
			Bitmap cursorN, Attributes2 cursorDefaultCnf,
			Bitmap cursorW, Attributes2 cursorWaitCnf,
			Bitmap cursorT, Attributes2 cursorTextCnf,
			Bitmap cursorL, Attributes2 cursorLinkCnf,
			Bitmap cursorD, Attributes2 cursorDragCnf,
			Bitmap cursorH, Attributes2 cursorHandCnf,
			Bitmap cursorM, Attributes2 cursorMoveCnf,
			Bitmap cursorC, Attributes2 cursorSize000Cnf,
			Bitmap cursorB, Attributes2 cursorSize045Cnf,
			Bitmap cursorV, Attributes2 cursorSize090Cnf,
			Bitmap cursorX, Attributes2 cursorSize135Cnf,
			Bitmap cursorI, Attributes2 cursorInfoCnf,

			// sound
			Sound cursorPrimary,
			Sound cursorSecondary,
			Sound cursorTertiary,

			// frame
			ArchiveFile frameImage,
			
			// image 
			ArchiveFile viewImage, Attributes2 viewCnf,
			ArchiveFile viewBackgroundImage,
			
			// slider
			ArchiveFile sliderImage,
			
			// panel
			ArchiveFile panelTopImage,
			ArchiveFile panelBottomImage,
			ArchiveFile panelLeftImage,
			ArchiveFile panelRightImage,
					
			// bar
			ArchiveFile barHorizontalImage,
			ArchiveFile barVerticalImage,
			
			// frames
			ArchiveFile frameBoxImage,
			ArchiveFile frameMenuImage,
			ArchiveFile frameTabImage,
			ArchiveFile frameOptionImage,
			ArchiveFile frameListImage,
			ArchiveFile frameSliderImage,
			ArchiveFile frameProgressImage,
			ArchiveFile frameTooltipImage,
			ArchiveFile frameToastImage,
			ArchiveFile frameDialogImage,
			ArchiveFile frameLoaderImage,
			ArchiveFile frameIconImage,

			// knob, track, radio, checkbox, dropdown, option, arrow
			ArchiveFile knobImage,
			ArchiveFile trackImage,
			ArchiveFile radioOnImage,
			ArchiveFile radioOffImage,
			ArchiveFile checkOnImage,
			ArchiveFile checkOffImage,
			ArchiveFile dropdownArrowImage,
			ArchiveFile listOptionImage,
			ArchiveFile listArrowImage,

			// input
			ArchiveFile inputLineImage,
			Drawable inputCaretImage,

			// progress, progressBar
			ArchiveFile progressImage,
			ArchiveFile progressBarImage,
			
			// loader
			ArchiveFile loaderImage,
			ArchiveFile loaderPanelImage,
			
			// tooltip, toast, bubble, amount
			ArchiveFile tooltipImage,
			ArchiveFile toastImage,
			ArchiveFile bubbleImage,
			ArchiveFile amountButtonImage,
			
			// part attributes
			Attributes2 toastAttributes,
			Attributes2 menuLayoutAttributes,
			Attributes2 iconButtonPanelAttributes,
			Attributes2 paddedViewAttributes,
			Attributes2 spacingViewAttributes,
			Attributes2 graphicStyleAttributes,
			Attributes2 titleStyleAttributes,
			Attributes2 optionBarAttributes,
			Attributes2 optionPanelLayoutAttributes,
			Attributes2 sliderLayoutAttributes,
			Attributes2 menuStyleAttributes,
			Attributes2 labelStyleAttributes,
			Attributes2 buttonStyleAttributes,
			Attributes2 checkboxStyleAttributes,
			Attributes2 thumbStyleAttributes,
			Attributes2 scrollStyleAttributes,
			Attributes2 paddedViewSettingsAttributes,
			Attributes2 textLayoutSettingsAttributes,
			Attributes2 frameViewAttributes,
			Attributes2 textLabelStyleAttributes,
			Attributes2 radioStyleAttributes,
			Attributes2 buttonStyle3Attributes,
			Attributes2 toastFrameStyleAttributes,
			Attributes2 labelSettingsAttributes,
			Attributes2 buttonStyle2Attributes,
			Attributes2 toastStyleAttributes,
			Attributes2 bubbleStyleAttributes,
			Attributes2 dropdownStyleAttributes,
			Attributes2 listOptionStyleAttributes,
			Attributes2 sliderStyleAttributes,
			Attributes2 arrowStyleAttributes,
			Attributes2 progressBarStyleAttributes,
			Attributes2 inputStyleAttributes,
			Attributes2 areaStyleAttributes,
			Attributes2 adviceStyleAttributes,
			Attributes2 tooltipAppearanceAttributes,
			Attributes2 knobAppearanceAttributes,
			Attributes2 linkStyleAttributes,
			Attributes2 textStyleAttributes) {

		
		// font
		this.touch = touch;
		// getDefaultFont() returns null unless the given font is a TextLayout. The three sized
		// fonts are still derived from the font in either case.
		this.defaultFont = (font instanceof TextLayout ? (TextLayout)font : null); 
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
			Animator input = Services.getInput();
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
		if (BootSettings.getImplementation() != null) {
			this.cursorPrimary = BootSettings.FontReader.getAudioLoader().load(cursorPrimary);
			this.cursorSecondary = BootSettings.FontReader.getAudioLoader().load(cursorSecondary);
			this.cursorTertiary = BootSettings.FontReader.getAudioLoader().load(cursorTertiary);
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
		this.sliderParts = new Drawable[4];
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
		this.inputCaret = inputCaretImage; this.inputCaret.acquire();
		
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
		add(MenuLayout.create(this, menuLayoutAttributes, panelLeft, panelBottom, panelTop, frameProgress));
		add(IconButtonPanel.create(this, iconButtonPanelAttributes, panelRight, panelBottom, panelTop));
		add(EndPaddedView.create(this, paddedViewAttributes, barHorizontal));
		// The end and start padded views are built from the same attributes and the same
		// horizontal bar.
		add(StartPaddedView.create(this, paddedViewAttributes, barHorizontal));
		add(SpacingView.create(this, spacingViewAttributes));
		add(GraphicStyle.create(this, graphicStyleAttributes, barVertical, frameBox));
		add(TitleStyle.create(this, titleStyleAttributes, barVertical));
		add(OptionBar.create(this, optionBarAttributes, frameMenu));
		add(OptionPanelLayout.create(this, optionPanelLayoutAttributes, frameTab));
		add(SliderLayout.create(this, sliderLayoutAttributes, sliderParts));
		add(MenuStyle.create(this, menuStyleAttributes, sliderParts));
		add(PaddedViewSettings.create(this, paddedViewSettingsAttributes, listOption));
		add(TextLayoutSettings.create(this, textLayoutSettingsAttributes, listArrow));
		add(FrameView.create(this, frameViewAttributes, frameList));
		add(LabelStyle.create(this, labelStyleAttributes, frameOption));
		add(ButtonStyle.create(this, buttonStyleAttributes));
		add(CheckboxStyle.create(this, checkboxStyleAttributes));
		add(ScrollStyle.create(this, scrollStyleAttributes));
		add(ThumbStyle.create(this, thumbStyleAttributes, frameSlider));
		add(TextLabelStyle.create(this, textLabelStyleAttributes, frameProgress));
		add(RadioStyle.create(this, radioStyleAttributes));
		add(ButtonStyle3.create(this, buttonStyle3Attributes, frameTooltip));
		add(ToastFrameStyle.create(this, toastFrameStyleAttributes, frameToast));
		add(LabelSettings.create(this, labelSettingsAttributes, frameLoader));
		add(ButtonStyle2.create(this, buttonStyle2Attributes, frameDialog));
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
		add(AdviceStyle.create(this, adviceStyleAttributes, inputLine, inputCaret));
		add(TooltipAppearance.create(this, tooltipAppearanceAttributes, progressBar));
		add(KnobAppearance.create(this, knobAppearanceAttributes, progressBar, progressFill));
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
	private Animation createCursor(Animator input, Bitmap image, Attributes2 cnf) {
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
	public TextLayout getDefaultFont() {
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
	public Drawable getView() {
		return view;
	}

	@Override
	public Drawable getViewLtr() {
		return viewLtr;
	}

	@Override
	public Drawable getViewRtl() {
		return viewRtl;
	}

	@Override
	public Drawable getViewMain() {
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

		
		this.scrollThumb.acquire();
		this.scrollBars.acquire();

		this.viewImage.acquire();
		this.viewBackground.acquire();
		this.sliderImage.acquire();
		this.panelTop.acquire();
		this.panelBottom.acquire();
		this.panelLeft.acquire();
		this.panelRight.acquire();
		this.barHorizontal.acquire();
		this.barVertical.acquire();
		this.frameBox.acquire();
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
		this.sliderKnob.acquire();
		this.sliderTrack.acquire();
		this.radioOn.acquire();
		this.radioOff.acquire();
		this.checkOn.acquire();
		this.checkOff.acquire();
		this.dropdownArrow.acquire();
		this.listOption.acquire();
		this.listArrow.acquire();
		this.inputLine.acquire();
		this.inputCaret.acquire();
		this.progressBar.acquire();
		this.progressFill.acquire();
		this.loaderPanel.acquire();
		this.loaderSpinner.acquire();
		this.tooltipKnob.acquire();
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
