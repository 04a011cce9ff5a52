/*
 * Builds the main menu as an application state. createHeaderLayer makes the root stack: a
 * background panel, three sliding FlipView panels for header, footer and content, and looping menu
 * music. On attach, buildBody fills those panels from the MenuScreenBase link. The caption and
 * item list go to header and footer. The colored item buttons go to the content panel, and a
 * top-level menu also gets a column of dial buttons there. buildBody reads the panels and
 * rootLayer, so createHeaderLayer must have run first; onStop releases the music.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.audio.music.AcousticMusicLoader;
import com.elvovex.lib.boot.audio.music.BackgroundMusic;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.a.d.f.shape.Interpolation;
import com.elvovex.lib.a.d.f.shape.Direction;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.color.chroma.ChromaEffect;
import com.elvovex.lib.color.chroma.ChromaLayer;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.color.chroma.Transition;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.a.e.text.CachedText;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.a.e.text.TextEffects;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.display.decor.NinePatchAxisTiled;
import com.elvovex.lib.display.decor.HorizontalThreePart;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.core.text.progress.animation.TextAnimation;
import com.elvovex.lib.core.text.progress.animation.Shake;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.ui.layout.SizedContainer;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.layout.SizedPanel;
import com.elvovex.lib.ui.layout.FlipView;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.layout.tab.MarginLayout;
import com.elvovex.lib.layout.tab.MarginConfig;
import com.elvovex.lib.gear.app.RefreshRegistry;
import com.elvovex.lib.gear.app.Refreshable;
import com.elvovex.lib.gear.app.AbstractState;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.state.LoadState;
import com.elvovex.lib.gear.state.StateLink;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.state.StateMenu;
import com.elvovex.lib.gear.state.StatePlay;
import com.elvovex.lib.gear.state.StateSaga;

/**
 * The main menu screen.
 */
public abstract class MenuScreen2 extends StateMenu {

    /**
     * Package-private so ScaledRight and ScaledWidth can read its height; null until
     * createHeaderLayer runs.
     */
    StackGroup rootLayer;
	/**
	 * All three panels are created in createHeaderLayer and filled or emptied by buildBody through
	 * show and clear.
	 */
	private FlipView contentPanel;
	private FlipView headerPanel;
	private FlipView footerPanel;
	
	/**
	 * Created and started in createHeaderLayer, released and set to null in onStop.
	 */
	private BackgroundMusic music;
	final boolean animated;
	/**
	 * Null when the screen is built without background; the background panel is then added without
	 * a chroma layer.
	 */
	private final ChromaEffect backgroundEffect;
    
    protected MenuScreen2(MenuScreenBase menu, boolean animated, boolean background) {
        // The parent receives the refreshable registered under MenuScreen.TYPE together with the
        // menu.
        super(RefreshRegistry.getRefreshable(MenuScreen.TYPE), menu);
        this.animated = animated;
        backgroundEffect = background ? Transition.createDefault() : null;
    }
    
    protected MenuScreen getMenuInfo() {
    	// Narrows the state info to MenuScreen; getRefresher below returns this, so the two must not
    	// call each other the other way round.
    	return (MenuScreen) super.getRefresher();
    }
    
    protected abstract void buildMenu();

    /**
     * Opens this menu screen: pushed from the application's current top state, as the app shell
     * starts its game host.
     */
    protected final void openMenu() {
    	GameClient.getSession().peek().push(this);
    }
    
    @Override
    public void transitionTo(AbstractState state) {
    	// leaving the menu for a game: play the start sound
    	if ((state instanceof LoadState) || (state instanceof StatePlay) || (state instanceof StateSaga)) {
    		// The sound is resolved afresh on each such transition; super.transitionTo runs for
    		// every target, with or without the sound.
    		GameClient.getCache().play(BootController.listenerFacade.resolve("scn_menu_begin.mp3", true));
    	}
    	
    	super.transitionTo(state);
    }

	@Override
	protected final Component createHeaderLayer() {
		// The app name from the build config is the title the background panel draws, in the
		// normal font with shadow and outline.
		String title = BootController.systemInfo.getBuildConfig().getAppName();
		TextRenderer style = CachedText.create(ViewFactory.getInstance().getNormalFont(), TextEffects.create().enableShadow().enableOutline());
	
        rootLayer = new MenuLayer(this, 8);

        BackgroundPanel backgroundPanel = new BackgroundPanel(this, style, title);
        // The chroma transition wraps the background only when one was requested and the platform
        // is desktop; elsewhere the background flag has no visible effect.
        if (backgroundEffect != null && BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP) {
        	rootLayer.addChild(new ChromaLayer(backgroundPanel, backgroundEffect));
        } else {
        	rootLayer.addChild(backgroundPanel);
        }
        
		// header
        Interpolation popper = Interpolation.POPPER;
        
		headerPanel = new FlipView();
		// Header and content use POPPER in both directions, 400 ms and 500 ms; the footer slides
		// along SOUTH and its second animation is LINEAR.
		headerPanel.setAnimations(Direction.create(400L, popper, Heading.NORTH), Direction.create(400L, popper, Heading.NORTH));
		// Each FlipView is wrapped in a label and added after the background, so the stack holds
		// background, header, footer, content in that order.
		rootLayer.addChild(UiFactory.newLabel(headerPanel));
		
		// footer
		footerPanel = new FlipView();
		footerPanel.setAnimations(Direction.create(400L, popper, Heading.SOUTH), Direction.create(400L, Interpolation.LINEAR, Heading.SOUTH));
		rootLayer.addChild(UiFactory.newLabel(footerPanel));
		
		// menu
		contentPanel = new FlipView();
		contentPanel.setAnimations(Direction.create(500L, popper, Heading.NORTH), Direction.create(500L, popper, Heading.NORTH));
		rootLayer.addChild(UiFactory.newLabel(contentPanel));
		
		// music
	    music = BackgroundMusic.create(new AcousticMusicLoader(BootController.listenerFacade.resolve("scn_menu.mp3", true)));
	    music.setLooping(true);
	    music.play();
	    
	    return rootLayer;
	}
	
	@Override
	protected Component createFooterLayer() {
		// The header layer already holds the whole screen, so there is no separate footer layer.
		return null;
	}
	
	/**
	 * Fills the three panels for the given menu. Entries reported by menu.accepts go into a list
	 * shown through header and footer, and menu.items become colored buttons in the body column. A
	 * menu without parent screen also gets the dial column. layoutInfo.enabled records whether the
	 * list had entries and is shared with every size provider built here.
	 */
	protected final void buildBody(MenuScreenBase menu) {
		// 50 is passed to the caption clip and is also the top gap of the body column when the
		// list has entries.
		final int MAX_PIXEL_WIDTH = 50;
		final int MAX_PIXEL_RIGHT = 34;

		final int SPACING = 30;
		final int SPACING_A = 224;
		final int SPACING_C = 64;
		final int SPACING_B = 60;
		
		// One LayoutState is shared by the visibility condition and all size providers below, so
		// they see the same enabled flag.
		final LayoutState layoutInfo = new LayoutState(this, menu);
		
		// create the items...
		Context itemList = new Context(32).setCondition(new MenuVisibilityCondition(this, layoutInfo));
		
		final MenuToggleItem bodyColumn = new MenuToggleItem(this, 8, menu);
		// accepts fills itemList and reports whether a title exists; a titled menu wraps the list
		// in a vertical scroll panel.
		boolean hasTitle = menu.accepts(itemList);

		// With entries, header and footer slide in and enabled becomes true; with none, both slide
		// out and the logo is shown in the body instead.
		if (itemList.getItemCount() > 0) {
			final MenuHeight menuHeight = new MenuHeight(this, layoutInfo);
			final MenuY menuY = new MenuY(this, layoutInfo);
			
			// The title effect starts 500 ms from now (its clock counts from the current time
			// minus 500 ms).
			TextAnimation titleText = new TextAnimation(Shake.create()).setText(StringUtil.format(Messages.translate(menu.title)));
			titleText.setOffset(-500L - BootController.systemInfo.getTime());
			TextRenderer captionStyle = CachedText.create(ScaledTextRenderer.fitWidth(ViewFactory.getInstance().getNormalFont(), 20.0F), TextEffects.create().enableShadow().setTintColor(-1).shadowWith(-8978432));
			// Header row: a spacer, then a column holding the clipped caption sized by menuHeight
			// above a menuY spacer; the head background is cut as a three-part horizontal strip
			// with left padding -40.
			show(headerPanel, (Component) UiFactory.newSpannedRow("-..", UiFactory.newCanvas(),
					UiFactory.newSpannedColumn(".-",
						UiFactory.newClipped(new SizedContainer(ToolkitHolder.getInstance().getResources(), new MenuCaption(this,
							new MarginLayout(new MarginConfig(Insets.none(), Point2.defaultPoint(),
								GuiFactory.createLeftPadded(new HorizontalThreePart(getMenuInfo().getHeadBackground(), 0, 190, 199, 200, 0, 50), -40))), captionStyle, titleText), menuHeight), MAX_PIXEL_WIDTH), UiFactory.newCanvas()), 
						new SizedPanel(menuY)));
			// Footer column: MenuSpacingA, the framed list sized by menuHeight, then MenuSpacingB,
			// above a menuY spacer. The main background is a nine-patch inside insets 17, 17, 13,
			// 17, and the list scrolls vertically only when the menu has a title.
			show(footerPanel, (Component) UiFactory.newSpannedRow("-..", UiFactory.newCanvas(),
					UiFactory.newSpannedColumn(".-.", new SizedPanel(new MenuSpacingA(this, layoutInfo)),
						new SizedContainer(ToolkitHolder.getInstance().getResources(), new FramedPanel(new MarginLayout(new MarginConfig(Insets.of(17, 17, 13, 17), Point2.defaultPoint(),
							new NinePatchAxisTiled(getMenuInfo().getMainBackground(), 0, 30, 31, 60, 0, 30, 31, 60, false, false))),
							hasTitle ? UiFactory.newLabel(new ScrollView(ToolkitHolder.getInstance().getGestureDetector(), Orientation.VERTICAL, Boolean.FALSE, itemList)) : UiFactory.newLabel(itemList)), menuHeight),
						new SizedPanel(new MenuSpacingB(this, layoutInfo))), 
					new SizedPanel(menuY)));
			
			layoutInfo.enabled = true;
		} else {
			clear(headerPanel);
			clear(footerPanel);
		
			layoutInfo.enabled = false;
		}

		final int ICON_WIDTH = 135;
		final int ICON_HEIGHT = 20;
		// Without a list the body starts with a ScaledWidth spacer, then the logo clipped to 135
		// and a 20 px gap; ScaledRight subtracts these same 135 and 20 from the layer height.
		if (!layoutInfo.enabled) {
			bodyColumn.addChild(new SizedPanel(
				new ScaledWidth(this, layoutInfo)
			));

			// logo
			bodyColumn.addChild(UiFactory.newClipped(UiFactory.newSplitFour(UiFactory.newCellBottomCenter(UiFactory.newIconLabel(getMenuInfo().getLogo())), -160, -160, -150, 0), ICON_WIDTH));
			bodyColumn.addChild(UiFactory.newCanvasHeight(ICON_HEIGHT));
		} else {
			// With a list a fixed 50 px gap takes the place of the logo.
			bodyColumn.addChild(UiFactory.newCanvasHeight(MAX_PIXEL_WIDTH));
		}
		// The item column is sized from the count of menu.items.
		WeightedLinearLayout column = UiFactory.newVerticalStripSized(menu.items.size());
		bodyColumn.addChild(column);

		// build the buttons to the left (language, login, dashboard, fullscreen, support)
		final WeightedLinearLayout buttonColumn;
		final Component topLeftButtons;
		// A top-level menu (no parent screen) gets a left column of eight slots under a
		// ScaledRight spacer, followed by a SizeSpacer. A sub menu gets an empty canvas and
		// buttonColumn stays null; the dial loop below uses it only under the same top-level
		// condition.
		if (!(menu.getParentScreen() != null)) {
			final int TRAILS = 8;
			
			buttonColumn = UiFactory.newVerticalStripSized(TRAILS);
			topLeftButtons = UiFactory.newSpannedRow("..", new Component[] {
				UiFactory.newSpannedColumn("..", new SizedPanel(new ScaledRight(this, layoutInfo)), buttonColumn), 
						new SizedPanel(new SizeSpacer(this))
			});
		} else {
			buttonColumn = null;
			topLeftButtons = UiFactory.newCanvas();
		}
		
		// Item titles are fitted to 14 units of the normal font, smaller text to 10 units.
		TextRenderer titleStyle = CachedText.create(ScaledTextRenderer.fitWidth(ViewFactory.getInstance().getNormalFont(), 14.0F), TextEffects.create().enableOutline().enableShadow());
		TextRenderer style = CachedText.create(ScaledTextRenderer.fitWidth(ViewFactory.getInstance().getNormalFont(), 10.0F), TextEffects.create().enableOutline());

		// slices for the three knob states
		ScaleSettings knob = getMenuInfo().getKnob();
		// The knob image holds three equal slices side by side, each cut as a nine-patch split at
		// its middle column and row. Example: a 120x40 knob gives width 40, and the second slice
		// spans x 40 to 80, split at 60/61, with y split at 20/21.
		int width = knob.getWidth()/3;
		int height = knob.getHeight();
		NinePatchAxisTiled knobTopLeft = new NinePatchAxisTiled(knob, 0*width, 0*width+width/2, 0*width+width/2+1, 0*width+width, 0, height/2, height/2+1, height);
		NinePatchAxisTiled knobTopRight = new NinePatchAxisTiled(knob, 1*width, 1*width+width/2, 1*width+width/2+1, 1*width+width, 0, height/2, height/2+1, height);
		NinePatchAxisTiled knobBottom = new NinePatchAxisTiled(knob, 2*width, 2*width+width/2, 2*width+width/2+1, 2*width+width, 0, height/2, height/2+1, height);
		
		for (int i = 0; i < menu.items.size(); i++) {
			// Each entry must be a MenuItem2 or the cast throws ClassCastException; its x colors
			// all six state drawables and its y picks the knob tile.
			MenuItem2 item = (MenuItem2) menu.items.get(i);
			final int index = i;
			
			// The six state drawables pair the slices: top-left twice, top-right twice, bottom
			// twice with a one pixel vertical offset. The label also keeps the index, the item and
			// both text styles.
			final MessageLabel label = new MessageLabel(this, new TextIconView(new TextIconViewStyle(
					Insets.of(8, 8, 4, 8), Point2.of(width, height), Spacing.of(12), ViewFactory.getInstance().getMusic(), titleStyle, titleStyle,
					TextAlignment.TEXT_L_VIEW_L, item.x, Offset.of(0, 0), GuiFactory.createColored(knobTopLeft, item.x),
							item.x, Offset.of(0, 0), GuiFactory.createColored(knobTopLeft, item.x),
							item.x, Offset.of(0, 0), GuiFactory.createColored(knobTopRight, item.x),
							item.x, Offset.of(0, 0), GuiFactory.createColored(knobTopRight, item.x),
							item.x, Offset.of(0, 1), GuiFactory.createColored(knobBottom, item.x),
							item.x, Offset.of(0, 1), GuiFactory.createColored(knobBottom, item.x), -16777216, Offset.of(0, 0), GuiFactory.createEmpty()
				)), "", index, item, style, titleStyle);

			Surface icon = getMenuInfo().getKnobTile(item.y);
			
			// The image frames the item color scaled by 0.9 behind the centered knob tile, and
			// setAllImages uses it for every state.
			Surface activeDrawable = GuiFactory.createGroup(new Surface[] { GuiFactory.createFrameOf(ArgbColors.scaleAll(item.x, 0.9F)), GuiFactory.createAlignedCenterMiddle(icon) });
			label.setAllImages(activeDrawable);
			
			label.setListener(new ActionRunner(this, item, label));
			
			// The item's tooltip is anchored 12 px left of its right edge and 10 px below its top
			// (see SwitchItem).
			final GroupButton switchItem = new SwitchItem(this, label, item);
						
			// Each row's height comes from LayoutHeight, given the shared layoutInfo, the menu and
			// this item's index.
			column.addChild(new SizedContainer(ToolkitHolder.getInstance().getResources(), switchItem, new LayoutHeight(this, layoutInfo, menu, index)));
			
			// in sub menus, add a spacer after every second item
			if ((menu.getParentScreen() != null) && (index > 0) && (((index-1) & 1) != 0)) {
				column.addChild(new SizedPanel(new OffsetProvider(this, layoutInfo)));
			}
		}

		if (!(menu.getParentScreen() != null)) {

			TextRenderer style2 = CachedText.create(ScaledTextRenderer.fitWidth(ViewFactory.getInstance().getNormalFont(), 11.0F), TextEffects.create().enableShadow().enableOutline());
			
			// slices for the dial buttons
			ScaleSettings dial = getMenuInfo().getDial();
			// The dial image holds six equal slices cut like the knob slices. Example: a 300 px
			// wide dial gives dialWidth 50, so selectionTopLeft spans x 200 to 250 with its split
			// at 225/226.
			int dialWidth = dial.getWidth()/6;
			int dialHeight = dial.getHeight();
			NinePatchAxisTiled topLeft = new NinePatchAxisTiled(dial, 0*dialWidth, 0*dialWidth+dialWidth/2, 0*dialWidth+dialWidth/2+1, 0*dialWidth+dialWidth, 0, dialHeight/2, dialHeight/2+1, dialHeight);
			NinePatchAxisTiled topRight = new NinePatchAxisTiled(dial, 1*dialWidth, 1*dialWidth+dialWidth/2, 1*dialWidth+dialWidth/2+1, 1*dialWidth+dialWidth, 0, dialHeight/2, dialHeight/2+1, dialHeight);
			NinePatchAxisTiled bottomSmall = new NinePatchAxisTiled(dial, 2*dialWidth, 2*dialWidth+dialWidth/2, 2*dialWidth+dialWidth/2+1, 2*dialWidth+dialWidth, 0, dialHeight/2, dialHeight/2+1, dialHeight);
			NinePatchAxisTiled bottomLarge = new NinePatchAxisTiled(dial, 3*dialWidth, 3*dialWidth+dialWidth/2, 3*dialWidth+dialWidth/2+1, 3*dialWidth+dialWidth, 0, dialHeight/2, dialHeight/2+1, dialHeight);
			NinePatchAxisTiled selectionTopLeft = new NinePatchAxisTiled(dial, 4*dialWidth, 4*dialWidth+dialWidth/2, 4*dialWidth+dialWidth/2+1, 4*dialWidth+dialWidth, 0, dialHeight/2, dialHeight/2+1, dialHeight);
			NinePatchAxisTiled selectionBottom = new NinePatchAxisTiled(dial, 5*dialWidth, 5*dialWidth+dialWidth/2, 5*dialWidth+dialWidth/2+1, 5*dialWidth+dialWidth, 0, dialHeight/2, dialHeight/2+1, dialHeight);

			int defaultTileColor = -1;
			int defaultTileBgColor = -4473925;
			
			// Five dial slots, one per case; the default branch throws only if the bound is raised
			// without a matching case. Cases 2 and 3 leave text null when the permission or
			// fullscreen support is missing, and such slots are skipped, so the column gets three
			// to five buttons.
			for (int i = 0; i < 5; i++) {
				MenuItem3 dialAction;
				Surface regularIcon;
				Surface activeIcon;
				String text;
				final boolean lock;
				int tileBgColor;
				int tileColor;
				switch (i) {
				case 0:
					text = Messages.translate("Language[i18n]: Language");
					// lock decides the layout below: locked buttons are wrapped in a tooltip
					// GroupButton, unlocked ones are followed by a 35 px gap.
					lock = false;
					tileColor = -65536;
					tileBgColor = -33280;
					regularIcon = getMenuInfo().getDialTile(0);
					// Both icons are the same surface, so this button looks the same in either
					// IconSwitch state; Support below does the same.
					activeIcon  = regularIcon;
					dialAction = new LanguageMenuItem(this);
					break;
				case 1:
					text = Messages.translate("LoginAndLogoutFunctionalityETC[i18n]: Login & Logout functionality.");
					lock = true;
					tileColor = -1;
					tileBgColor = -4473925;
					regularIcon = getMenuInfo().getDialTile(1);
					activeIcon = getMenuInfo().getDialTile(2);
					dialAction = new LoginMenuItem(this);
					break;
				case 2:
					// show dashboard when we have rights (a root or crew account)...
					if (Permissions.isAllowed(GameClient.getGame().getManager().getHost())) {
						text = Messages.translate("ServerDashboard[i18n]: Server Dashboard");
						lock = true;
						tileColor = -1;
						tileBgColor = -4473925;
						regularIcon = getMenuInfo().getDialTile(6);
						activeIcon = regularIcon;
						dialAction = new SupportMenuItem(this);
					} else {
						text = null;
						lock = false;
						tileColor = 0;
						tileBgColor = 0;
						regularIcon = null;
						activeIcon = null;
						dialAction = null;
					}
					break;
				case 3:
					// fullscreen toggle only where supported
					if (Services.getSettings().isFullScreenSupported()) {
						text = Messages.translate("FullscreenONAndOFFETC[i18n]: Fullscreen ON & OFF.");
						lock = true;
						tileColor = -1;
						tileBgColor = -4473925;
						regularIcon = getMenuInfo().getDialTile(3);
						activeIcon = getMenuInfo().getDialTile(4);
						dialAction = new FullscreenMenuItem(this);
					} else {
						text = null;
						lock = false;
						tileColor = 0;
						tileBgColor = 0;
						regularIcon = null;
						activeIcon = null;
						dialAction = null;
					}
					break;
				case 4:
					text = Messages.translate("Support[i18n]: Support");
					lock = false;
					tileColor = -1;
					tileBgColor = -4473925;
					regularIcon = getMenuInfo().getDialTile(5);
					activeIcon = regularIcon;
					dialAction = new SettingsMenuItem(this);
					break;
				default:
					throw new RuntimeBootException("Index not implemented: " + i);
				}
				
				// add item
				if (text != null) {
					int offsetX = 8;
					int offsetY = 8;
					int marginTop = 4;
					int marginBottom = 8;
					
					// Each state layers a tileColor slice over a tileBgColor slice; the four
					// states after the first two scale the background color by 1.3 and use the
					// selection slices.
					final Handle label = new CenteredLabel(this, new TextIconView(new TextIconViewStyle(
							Insets.of(offsetX, offsetY, marginTop, marginBottom), Point2.of(dialWidth, dialHeight), Spacing.of(12), ViewFactory.getInstance().getMusic(), style2, style2,
							TextAlignment.TEXT_L_VIEW_L, tileColor, Offset.of(0, 0), GuiFactory.createGroup(new Surface[] { GuiFactory.createColored(topLeft, tileColor), GuiFactory.createColored(bottomLarge, tileBgColor) }),
									tileColor, Offset.of(0, 0), GuiFactory.createGroup(new Surface[] { GuiFactory.createColored(topLeft, tileColor), GuiFactory.createColored(bottomLarge, tileBgColor) }),
									tileColor, Offset.of(0, 0), GuiFactory.createGroup(new Surface[] { GuiFactory.createColored(topRight, tileColor), GuiFactory.createColored(selectionTopLeft, ArgbColors.scaleAll(tileBgColor, 1.3F)) }),
									tileColor, Offset.of(0, 0), GuiFactory.createGroup(new Surface[] { GuiFactory.createColored(topRight, tileColor), GuiFactory.createColored(selectionTopLeft, ArgbColors.scaleAll(tileBgColor, 1.3F)) }),
									tileColor, Offset.of(0, 1), GuiFactory.createGroup(new Surface[] { GuiFactory.createColored(bottomSmall, tileColor), GuiFactory.createColored(selectionBottom, ArgbColors.scaleAll(tileBgColor, 1.3F)) }),
									tileColor, Offset.of(0, 1), GuiFactory.createGroup(new Surface[] { GuiFactory.createColored(bottomSmall, tileColor), GuiFactory.createColored(selectionBottom, ArgbColors.scaleAll(tileBgColor, 1.3F)) }),
									-16777216, Offset.of(0, 0), GuiFactory.createEmpty()
					)), lock, style2, text);

					// IconSwitch gets the dial action with both icons, and MenuActionRunner with
					// the same action becomes the label's listener.
					label.setAllImages(GuiFactory.createAlignedCenterMiddle(new IconSwitch(this, dialAction, regularIcon, activeIcon)));
					label.setListener(new MenuActionRunner(this, dialAction, label));
					
					// locked items come with a tooltip
					if (lock) {
						GroupButton tooltip = new GroupButton(label, text);
						
						// Only the dashboard reaches this branch, and its case always sets
						// regularIcon to tile 6. Example: a 32x32 icon gives totalWidth 8+32+8 =
						// 48 and totalHeight 4+32+8 = 44, passed as -48, -44, 48, 44.
						if (i == 2) {
							// dashboard: tooltip area extended by the button size on all sides
							int totalWidth = offsetX+regularIcon.getWidth()+offsetY;
							int totalHeight = marginTop+regularIcon.getHeight()+marginBottom;
							buttonColumn.addChild(UiFactory.newSplitFour(tooltip, -totalWidth, -totalHeight, totalWidth, totalHeight));
						} else {
							buttonColumn.addChild(tooltip);
						}
					} else {
						// Unlocked buttons go in directly, each followed by a 35 px gap.
						buttonColumn.addChild(label);
						buttonColumn.addChild(UiFactory.newCanvasHeight(35));
					}
				}
			}
		}

		// Content row: a spacer, the left buttons or an empty canvas, the body column sized by
		// MenuLogoWidth, then a MenuLogoX spacer.
		show(contentPanel, (Component) UiFactory.newSpannedRow("-...", UiFactory.newCanvas(), topLeftButtons, new SizedContainer(ToolkitHolder.getInstance().getResources(), bodyColumn, new MenuLogoWidth(this, layoutInfo)),
			new SizedPanel(new MenuLogoX(this, layoutInfo))
		));
	}
    
	/**
	 * Puts the content into the panel and slides it in; the content replaces any earlier one.
	 */
	private static void show(FlipView panel, Component content) {
		// The new content is set before the back face is hidden and the flip starts.
		panel.setContent(content, true);
		panel.setHideBack(true);
		panel.startFlipToFront();
	}

	/**
	 * Slides the panel's content out.
	 */
	private static void clear(FlipView panel) {
		panel.startFlipToBack();
	}
    
	@Override
	public void onStop() {
		// Music is released after the parent cleanup and nulled so a second stop does nothing.
		super.onStop();
		if (music != null) {
	      music.release();
	      music = null;
	    }
	}
	
	@Override
	protected void onAttach(StateLink link) {
		// Every attach rebuilds the body; the link must be a MenuScreenBase or the cast throws
		// ClassCastException.
		buildBody((MenuScreenBase) link);
	}
	
	@Override
	protected Refreshable getRefresher() {
		return getMenuInfo();
	}
    
}
