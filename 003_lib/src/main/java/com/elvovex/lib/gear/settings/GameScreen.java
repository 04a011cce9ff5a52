/*
 * Builds and drives a chat overlay: the constructor slices two icon atlases into frames, buttons
 * and tabs, assembles a chat-controls column, a counter button, an input row and a player list,
 * and places them in a GamePageView of relative width 310. Chat pages live in the pages map keyed
 * by ViewKind; refreshMenu shows them as either one panel or a tab list, and setState and refresh
 * reach them by kind or in map order. setActive swaps which groups are visible, while GamePageView
 * reads pages, services and the overlay flag on every key press and update.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.input.keys.KeyCommand;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.chat.ui.ChatLogPanel;
import com.elvovex.lib.gear.chat.ui.ChatPanel;
import com.elvovex.lib.gear.chat.ui.ChatViewBase;
import com.elvovex.lib.gear.chat.ui.ChatViewListener;
import com.elvovex.lib.gear.d.a.summary.GameSummary;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.emoticon.Keyboard;
import com.elvovex.lib.display.decor.AlignedIcon;
import com.elvovex.lib.display.decor.NinePatchAxisTiled;
import com.elvovex.lib.display.decor.NoPaint;
import com.elvovex.lib.display.decor.OffsetPanel;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.display.decor.RotationWrapper;
import com.elvovex.lib.display.decor.VerticalThreePart;
import com.elvovex.lib.a.e.text.CachedText;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.a.e.text.TextEffects;
import com.elvovex.lib.a.e.layout.Rotation;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.ui.layout.PaddedLayout;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.RadioGroup;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.layout.tab.TabArea;
import com.elvovex.lib.layout.tab.TabAreaParams;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.collection.OrderedMap;

public class GameScreen extends BaseScreen {

	/**
	 * Set through setListener and called by ChatInputListener after each posted message; it stays
	 * null until setListener runs.
	 */
	StringListener messageListener;
	
	private final PaddedLayout pane;
	final Keyboard frame;

	final Component chatLabel;
	final TextValue popularModel;
	int selectedIndex;
	final Component chatToggle;
	final Component sendChat;
	private final Component chatControls;
	private final Component gameControls;
	final Component playerList;
	final WeightedLinearLayout inputRow;

	/**
	 * Maps ViewKind to ChatPanel; refreshMenu, setState, refresh and MainPageController all cast
	 * its values to ChatPanel, so nothing else may be stored here.
	 */
	final OrderedMap pages;
	private final ChatViewListener statusListener;
	private final AlignedPanel menu;
	private final RadioGroup menuList;
	final ChatLogPanel chatField;
	long timestamp = Long.MIN_VALUE;
	
	/**
	 * pageSettings supplies the atlas for the frame, buttons and input background; flagSettings
	 * supplies the tab atlas, read as five equal columns.
	 */
	public GameScreen(ViewCache cache, Icon pageSettings, Icon2 flagSettings) {
		super(cache);
		
		// frame
		ScaleSettings icon = pageSettings.getIcon();
		// Frame nine-patch cut from the page atlas; every other page-atlas image below is sliced
		// from the same icon.
		frame = new NinePatchAxisTiled(icon, 0, 20, 21, 40, 0, 15, 16, 40, false, false);
		
		// page pane
		pane = new GamePageView(this, getContext().getLayoutPolicy(), 310);
		selectedIndex = -1;
		
		// label "popular chat"
		popularModel = new TextValue(new ItemStyleDef(new ItemStyle(Insets.none(), CachedText.create(ViewFactory.getInstance().getNormalFont(), TextEffects.create().black()), -1, KerningMode.POPULAR, KerningMode.POPULAR)));
		// The spanned row has three children and a three-character spec; the whole row is rotated
		// 270 degrees and then offset before being placed in a grid cell.
		chatLabel = UiFactory.newGrid(UiFactory.newCellMiddleLeft(UiFactory.newSplitFour(UiFactory.newOverlay(UiFactory.newSpannedRow("...",
				UiFactory.newIconLabel(new OffsetPanel(icon, 103, 0, 41, 17)), popularModel,
				UiFactory.newIconLabel(new OffsetPanel(icon, 103, 17, 41, 17))),
				Rotation.DEG_270), 0, 4, -13, 0)), 45, 150);
		
		// button on top of the chat controls
		int cellSize = 40;
		int gapX = 4;
		int labelWidth = 100;
		PaddedIcon br = GuiFactory.createLeftPadded(new VerticalThreePart(icon, 40, 80, 0, 19, 20, 40, false), gapX);
		OffsetPanel bc = new OffsetPanel(icon, 81, 0, 22, 40);
		// The view size works out to (cellSize + gapX, labelWidth) = (44, 100); the same br image
		// serves six states and NoPaint the last.
		Handle dropDownBtn = new PulseIndicator(this, new TextIconView(new TextIconViewStyle(Insets.of(7, 0, 0, 0), Point2.of((cellSize + gapX), (labelWidth)), Spacing.defaultValue(), ViewFactory.getInstance().getMusic(), ViewFactory.getInstance().getNormalFont(), ViewFactory.getInstance().getNormalFont(), TextAlignment.TEXT_L_VIEW_L, 0xffff0000, Offset.of(0, 0), br, 0xffff0000, Offset.of(0, 0), br, 0xffff0000, Offset.of(0, 0), br, 0xffff0000, Offset.of(0, 0), br, 0xffff0000, Offset.of(0, 1), br, 0xffff0000, Offset.of(0, 1), br, 0xffff0000, Offset.of(0, 0), NoPaint.NONE)), bc);
		// Only the normal state is tinted; rollover and pushed show bc unchanged.
		dropDownBtn.setImage(HandleState.NORM, GuiFactory.createColored(bc, 0xe0ffffff));
		dropDownBtn.setImage(HandleState.ROLL, bc);
		dropDownBtn.setImage(HandleState.PUSH, bc);
		dropDownBtn.setListener(new ToggleFlagAction(this));
		
		// button "chat toggle"
		int cellSize2 = cellSize;
		int gapX2 = gapX;
		// Chat-toggle and send-chat share the size (40 + 4, 60) = (44, 60).
		int sendChatHeight = 60;
		PaddedIcon up = GuiFactory.createLeftPadded(new VerticalThreePart(icon, 144, 184, 0, 19, 20, 40, false), gapX);
		OffsetPanel upBr = new OffsetPanel(icon, 184, 0, 30, 40);
		OffsetPanel upBl = new OffsetPanel(icon, 214, 0, 30, 40);
		AlignedIcon upBc = new AlignedIcon();
		Handle btnChat = new ToggleSwitchRow(this,
			new TextIconView(new TextIconViewStyle(Insets.of(7, 0, 0, 8), Point2.of((cellSize2 + gapX2), (sendChatHeight)), Spacing.defaultValue(), ViewFactory.getInstance().getMusic(), ViewFactory.getInstance().getNormalFont(), ViewFactory.getInstance().getNormalFont(), TextAlignment.TEXT_L_VIEW_L, 0xffff0000, Offset.of(0, 0), up, 0xffff0000, Offset.of(0, 0), up, 0xffff0000, Offset.of(0, 0), up, 0xffff0000, Offset.of(0, 0), up, 0xffff0000, Offset.of(0, 1), up, 0xffff0000, Offset.of(0, 1), up, 0xffff0000, Offset.of(0, 0), NoPaint.NONE)),
			upBc,
			upBl,
			upBr
		);
		// setAllImages gives every state the same empty AlignedIcon, replacing any per-state
		// image.
		btnChat.setAllImages(upBc);
		btnChat.setListener(new ToggleSettingAction(this));
		chatToggle = UiFactory.newSplitFour(new GroupButton(getContext().getDecryptor(), btnChat, Messages.translate("TurnONOFFChatMessageOnScreen[i18n]: Turn ON/OFF the chat message display on the screen.")), 0, 0, -17, 0);
		
		// button "send chat"
		PaddedIcon down = GuiFactory.createLeftPadded(new VerticalThreePart(icon, 144, 184, 0, 19, 20, 40, false), gapX);
		OffsetPanel downBr = new OffsetPanel(icon, 244, 0, 30, 40);
		Handle sendChatBtn = new DividerPanel(this, new TextIconView(new TextIconViewStyle(Insets.of(7, 0, 0, 8), Point2.of((cellSize2 + gapX2), (sendChatHeight)), Spacing.defaultValue(), ViewFactory.getInstance().getMusic(), ViewFactory.getInstance().getNormalFont(), ViewFactory.getInstance().getNormalFont(), TextAlignment.TEXT_L_VIEW_L, 0xffff0000, Offset.of(0, 0), down, 0xffff0000, Offset.of(0, 0), down, 0xffff0000, Offset.of(0, 0), down, 0xffff0000, Offset.of(0, 0), down, 0xffff0000, Offset.of(0, 1), down, 0xffff0000, Offset.of(0, 1), down, 0xffff0000, Offset.of(0, 0), NoPaint.NONE)));
		sendChatBtn.setAllImages(downBr);
		sendChatBtn.setListener(new GameHideAction(this));
		// The tooltip is built once here, so it holds the key texts of CHAT and TEAM_CHAT as they
		// are at construction.
		sendChat = UiFactory.newSplitFour(new GroupButton(getContext().getDecryptor(), sendChatBtn, StringUtil.format(
				Messages.translate("SendChatMessageETC[i18n]: Open popup to send a chat message.")
				+ "\n\n" + KeyCommand.CHAT.getKeysText() + ": " + Messages.translate("PublicMessage[i18n]: Public Message") + "\n" + KeyCommand.TEAM_CHAT.getKeysText() + ": " + Messages.translate("AtTeam[i18n]: @Team")
		)), 0, 0, -19, 0);
		
		// chatControls
		chatControls = UiFactory.newSplitFour(UiFactory.newCellTopLeft(UiFactory.newSpannedColumn("....-", dropDownBtn, chatLabel, chatToggle, sendChat, UiFactory.newCanvas())), -cellSize, -5, 60, 0);

		// symbol for player list toggle button
		int counterWidth = 100;
		int counterHeight = 44;
		NinePatchAxisTiled doubleArrowUp = new NinePatchAxisTiled(icon, 299, 314, 315, 319, 0, 36, 37, 40);
		NinePatchAxisTiled doubleArrowDown = new NinePatchAxisTiled(icon, 319, 334, 335, 339, 0, 36, 37, 40);
		NinePatchAxisTiled singleArrowDown = new NinePatchAxisTiled(icon, 339, 354, 355, 359, 0, 36, 37, 40);
		NinePatchAxisTiled symbolBG = new NinePatchAxisTiled(icon, 274, 290, 291, 299, 0, 36, 37, 40);
		NinePatchAxisTiled inputBG = new NinePatchAxisTiled(icon, 289, 290, 291, 299, 0, 36, 37, 40);
		OffsetPanel panelMarker = new OffsetPanel(icon, 359, 0, 13, 13);
		ScaledTextRenderer chatTitle = ScaledTextRenderer.fitWidth(ViewFactory.getInstance().getNormalFont(), 11f);
		
		// counter button
		Handle pln = new CounterLabel(this, new TextIconView(new TextIconViewStyle(Insets.of(11, 0, 0, 7), Point2.of(100, 44), Spacing.defaultValue(), ViewFactory.getInstance().getMusic(), ViewFactory.getInstance().getNormalFont(), ViewFactory.getInstance().getNormalFont(), TextAlignment.TEXT_L_VIEW_L, 0xffff0000, Offset.of(0, 0), doubleArrowUp, 0xffff0000, Offset.of(0, 0), doubleArrowUp, 0xffff0000, Offset.of(0, 0), doubleArrowDown, 0xffff0000, Offset.of(0, 0), doubleArrowDown, 0xffff0000, Offset.of(0, 0), singleArrowDown, 0xffff0000, Offset.of(0, 0), singleArrowDown, 0xffff0000, Offset.of(0, 0), NoPaint.NONE)), symbolBG, panelMarker, chatTitle);
		RotationWrapper rot = GuiFactory.createKeyed(bc, Rotation.DEG_090);
		// The rotated bc is used plain for the normal state and outlined for rollover and pushed.
		pln.setImage(HandleState.NORM, rot);
		pln.setImage(HandleState.ROLL, GuiFactory.createOutline(rot));
		pln.setImage(HandleState.PUSH, GuiFactory.createOutline(rot));
		pln.setListener(new VisibilityToggleAction(this));
		// The -100 offset equals the button's 100-wide view size.
		gameControls = UiFactory.newSplitFour(UiFactory.newCellMiddleRight(pln), -100, 0, 0, 0);
		
		// inputRow
		inputRow = UiFactory.newVerticalStripSized(4);
		// MainPageController also updates the MAIN page each time it updates, and
		// ChatInputListener forwards its text to the lobby and messageListener.
		chatField = new MainPageController(this, (ChatViewBase)resolve(ChatViewBase.FACTORY));
		chatField.setListener(new ChatInputListener(this));
		MultiLineEdit input = new ChatTextField(this, getContext().getDecoder(), 30);
		input.setPlaceholder(Messages.translate("TypeHere[i18n]: Type here") + "...");
		input.setListener(new InputSubmitRow(this, input));
		// Two children for the two-character spec: chatField on top, and below it the input
		// clipped to a height of 44 inside a frame with inputBG.
		inputRow.addWeighted(UiFactory.newSpannedColumn("-.",
				UiFactory.newCellBottomFillX(UiFactory.newRelative(UiFactory.newSplitLeft(chatField, 8))),
				new FramedLabel(this, UiFactory.newClipped(UiFactory.newSplitFour(input, 2, 0, 2, -1), 44), inputBG)));
		
		// page menu (tab images are split into five equal columns)
		ScaleSettings icon2 = flagSettings.getIcon();
		// Integer division: an icon 500 wide gives columns 100 wide, and column k spans k*100 to
		// (k+1)*100; inside each column the left slice ends at 38 and the right begins at 39, the
		// top ends at 24 and the bottom begins at 25.
		int imageWidth = icon2.getWidth() / 5;
		int imageHeight = icon2.getHeight();
		int leftEnd = 38;
		int rightStart = 39;
		int topEnd = 24;
		int bottomStart = 25;
		menu = new PageFlagUpdater(this);
		menuList = new TabDeselector(this, new TabArea(
			new TabAreaParams(0, 0, 0, 0, 1,
				Insets.of(6, 6, 5, 1),
				Point2.of(148, 30),
				Spacing.defaultValue(),
				ViewFactory.getInstance().getMusic(), ViewFactory.getInstance().getNormalFont(), TextEffects.create(), TextEffects.create(),
				TextAlignment.TEXT_L_VIEW_L,
				0xb0ffffff, Offset.of(0, 0),
				new NinePatchAxisTiled(icon2, 0*imageWidth, 0*imageWidth+leftEnd, 0*imageWidth+rightStart, 1*imageWidth, 0, topEnd, bottomStart, imageHeight, true, true), 0xff000000, Offset.of(0, 0),
				new NinePatchAxisTiled(icon2, 1*imageWidth, 1*imageWidth+leftEnd, 1*imageWidth+rightStart, 2*imageWidth, 0, topEnd, bottomStart, imageHeight, true, true), 0xff000000, Offset.of(0, 1),
				new NinePatchAxisTiled(icon2, 2*imageWidth, 2*imageWidth+leftEnd, 2*imageWidth+rightStart, 3*imageWidth, 0, topEnd, bottomStart, imageHeight, true, true), 0xff000000, Offset.of(0, 0),
				new NinePatchAxisTiled(icon2, 3*imageWidth, 3*imageWidth+leftEnd, 3*imageWidth+rightStart, 4*imageWidth, 0, topEnd, bottomStart, imageHeight, true, true),
				new NinePatchAxisTiled(icon2, 4*imageWidth, 4*imageWidth+leftEnd, 4*imageWidth+rightStart, 5*imageWidth, 0, topEnd, bottomStart, imageHeight)
			)
		));

		// pages
		pages = new OrderedMap(4);
		statusListener = new StatusListener(this);
		// The MAIN page exists only when the host is logged in, so pages can be empty and
		// refreshMenu must cope with zero entries.
		if (getServices().getManager().getHost().isLoggedIn()) {
			pages.put(ViewKind.MAIN, new ChatPanel(getServices().getManager().getHost().getLobby().getState()).setListener(statusListener));
		}
		
		// player list
		playerList = new ShadowPanel(this, menu, 10, 2, 5, 1);
		
		// Must run after pages, menu and menuList exist, since it reads all three.
		refreshMenu();
		pane.setChild(UiFactory.newRelativeWidth(UiFactory.newTableOf(new Component[]{playerList, inputRow, chatControls, gameControls}), 310));
	}
	
	@Override
	public Component getView() {
		return pane;
	}

	@Override
	public void setListener(StringListener listener) {
		messageListener = listener;
	}

	/**
	 * True when a page of that kind exists in pages, not when its tab is the selected one.
	 */
	@Override
	public boolean isSelected(ViewKind kind) {
		return (pages.containsKey(kind));
	}
	
	/**
	 * Clears menu and menuList first so repeated calls leave no stale panel or tab. Exactly one
	 * page is shown directly with no tabs; otherwise each page becomes a tab labelled with its
	 * translated channel name in map order, and the last tab is selected. With zero pages the loop
	 * adds nothing and the index set is 0 - 1 = -1.
	 */
	private void refreshMenu() {
		menu.setChild(null);
		menuList.removeAllChildren();
		if (pages.size() == 1) {
			menu.setChild((Component)pages.valueAt(0));
		} else {
			for (int i = 0; i < pages.size(); i++) {
				ChatPanel chat = (ChatPanel)pages.valueAt(i);
				menuList.addItemWithText(chat, Messages.translate(chat.getChannel().getName()));
			}
			menuList.setSelectedIndex(menuList.getChildCount() - 1);
			menu.setChild(menuList);
		}
	}
	
	
	@Override
	public void setActive(boolean active) {
		if (active) {
			// set active
			getOptions().setOverlayOpen(true);
			chatControls.setVisibility(Visibility.INVISIBLE_GONE);
			// show menu
			gameControls.setVisibility(Visibility.VISIBLE);
			int h = UiFactory.getCurrent().getHeight();
			// A screen 1334 or more tall shows the player list and hides the input row; at 1333 it
			// shows the input row instead.
			if (h >= 1334) {
				playerList.setVisibility(Visibility.VISIBLE);
				inputRow.setVisibility(Visibility.INVISIBLE_GONE);
				inputRow.requestLayout();
			} else {
				playerList.requestLayout();
				playerList.setVisibility(Visibility.INVISIBLE_GONE);
				inputRow.setVisibility(Visibility.VISIBLE);
			}
		} else {
			// Inactive always restores the chat controls and player list and hides the counter
			// button and input row.
			chatControls.setVisibility(Visibility.VISIBLE);
			gameControls.setVisibility(Visibility.INVISIBLE_GONE);
			playerList.setVisibility(Visibility.VISIBLE);
			inputRow.setVisibility(Visibility.INVISIBLE_GONE);
			inputRow.requestLayout();
		}
	}

	@Override
	public void setState(ViewKind kind, GameSummary gameSummary) {
			// A kind with no page is ignored, so the summary is dropped.
			if (pages.containsKey(kind)) {
				ChatPanel panel = (ChatPanel)pages.get(kind);
				panel.setGameSummary(gameSummary);
			}
	}

	@Override
	public void refresh() {
		// Clears every page in map order; with no pages nothing happens.
		for (int i = 0; i < pages.size(); i++) {
			((ChatPanel)pages.valueAt(i)).clearChat();
		}
	}		
}
