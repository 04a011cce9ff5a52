/*
 * Builds a seat-picking row for a hosted game and keeps it in step with the session. createContent
 * runs once from PanelBase.attach and fills content2 with a seat label, a selector of items, a
 * join/disjoin button, optional start and view buttons and an options button. SeatPanelLayout
 * calls onAnimate every frame. On every fourth call it rereads the session user, each item's seat
 * and the game state, then updates checks, selection, button text, enablement and visibility.
 * Subclasses supply the items and seat lookups through the abstract methods.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.a.e.text.CachedText;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.display.decor.AlignedIcon;
import com.elvovex.lib.a.e.layout.HorizontalPlacement;
import com.elvovex.lib.a.e.layout.VerticalPlacement;
import com.elvovex.lib.display.decor.NinePatchAxisTiled;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.layout.tab.MarginLayout;
import com.elvovex.lib.layout.tab.MarginConfig;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.layout.SizedPanel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.text.Messages;
import java.util.Objects;
import com.elvovex.lib.ui.control.CheckableListBase;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.panel.ResumeView;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.competition.format.DeadlineSchedule;
import com.elvovex.lib.gear.director.single.GameState;

//a generic implementation to select the match of the host gear player
@Deprecated
public abstract class SeatPanel extends PanelBase {

	final HudListener owner;
	/**
	 * Last user seen on the session entity. onAnimate compares it by reference, so any new
	 * instance counts as a change.
	 */
	private UserId selection;
	/**
	 * Created in the constructor, so it exists before createContent appends to it.
	 */
	private final WeightedLinearLayout content2;  // INFO: contains the entire content... 
	
	/**
	 * contentRoot and rootView are package-visible because SeatPanelLayout changes their placement
	 * and margins on every update.
	 */
	AlignedPanel contentRoot;
	BoxMarginLayout rootView;
	private TextValue seatLabel;
	CheckableListBase selector;
	private Handle joinButton;
	/**
	 * onAnimate compares the button text to these exact instances with !=, so the button must be
	 * set from these fields, not from equal copies.
	 */
	private String joinText;  // INFO: to quickly check if button said the same 
	private String disjoinText;  // INFO: to quickly check if button said the same 
	private Component startButton;  // INFO: can be null!
	private Component viewButton;  // INFO: can be null!
	/**
	 * Counts onAnimate calls. After an int wrap the values stay consecutive, so one call in every
	 * four still gives remainder 0.
	 */
	private int tickCount = 0;
	
	protected SeatPanel(HudListener owner) {
		this.owner = owner;
		this.content2 = UiFactory.newHorizontalStripSized(16);
	}
	
	protected final Component createContent() {
		ScaleSettings file = getHost().getFlowState().getHudMisc();
		
		// create the boxy frame ^^
		SeatPanelLayout root = new SeatPanelLayout(this, new MarginLayout(new MarginConfig(Insets.of(14, 16, 18, 24), Point2.of(180, 0), GuiFactory.createGroup(new Surface[]{GuiFactory.createMargin(new NinePatchAxisTiled(file, 0, 33, 113, 143, 0, 46, 48, 85, false, true), 0, 67, 0, 0), new AlignedIcon(new TiledImage(file, 143, 0, 80, 85), HorizontalPlacement.RIGHT, VerticalPlacement.MIDDLE)}))));

		// create contents ^^
		boolean versus = ((getStyle().getStyle() != null) && (getStyle().getStyle().getStats().getStatus().describe().isActive()));

		TextRenderer textRun = CachedText.create(ViewFactory.getInstance().getNormalFont(), TextStyle.get().getBody());
		this.seatLabel = new TextValue(new ItemStyleDef(new ItemStyle(Insets.none(), textRun, 0xFFD0D0D0, KerningMode.POPULAR, KerningMode.POPULAR)));
		
		this.selector = new StartSequence(this, Messages.translate("Select[i18n]: Select") + "...");
		this.selector.setListener(new StartGameListener(this));
		
		// list content //
		int count = getItemCount();
		// Items are added in index order, the same order onAnimate scans.
		for (int i = 0; i < count; i++) {
			selector.addItem(getItem(i));
		}
		// Nothing is picked and the list stays disabled until onAnimate sees a session user.
		selector.select(null);
		selector.receiveEvent(Enablement.DISABLED);
		
		this.joinText = Messages.translate("Join[i18n]: Join");  // hack: so we can tell if used has changed (need another way!!!!!)
		this.disjoinText = Messages.translate("Disjoin[i18n]: Disjoin");  // hack: so we can tell if used has changed (need another way!!!!!)
		this.joinButton = new Handle();
		this.joinButton.setListener(new StartGameAction(this));
		
		// add a start button (if owner)
		if (getStyle().getStyle() != null) {
			GameSessionHandle session = getStyle().getStyle();
			Profile me = session.getStats();
			// Compared by reference. A start button exists only for this kind, and only when the
			// session account matches the profile identity or the match is open.
			if (me.getStatus().describe() == DeadlineSchedule.singleMatchKind) {
				// This local hides the owner field inside this block.
				boolean owner = false; 
				if (session.getAccount() != null && session.getAccount().equals(me.getIdentity())) {
					owner = true;
				} else if (session.getContext().isMatchOpen()) {
					owner = true;
				}
				
				if (owner) {
					Handle button = new Handle(Messages.translate("Start[i18n]: Start"));
					button.setListener(new EarlyStartConfirm(this));
					startButton = UiFactory.newScaledBorder(button, 110);
				}
			}
		}
		
		// add a view button
		if (getStyle().getStyle() != null) {
			// Created whenever a session exists; onAnimate decides its visibility.
			Handle button = new Handle(Messages.translate("View[i18n]: View"));
			button.setListener(new PlayHudBackAction(this));
			viewButton = UiFactory.newScaledBorder(button, 110);
		}

		// seat and select color names
		if (getStyle().getStyle() == null) {  // only if not in seat renderer mode
			// fighter renderer padding
			content2.addChild(UiFactory.newCanvasWidth(7));
			
			// seat label etc.
			content2.addChild(UiFactory.newCappedWidth(UiFactory.newCellMiddleLeft(UiFactory.newLabel(seatLabel)), 100));

			// right padding
			content2.addChild(UiFactory.newCanvasWidth(2));
		}
		// In versus mode a Competition label replaces both the selector and the join button,
		// though onAnimate still updates them. A locked panel shows the join button without the
		// selector.
		if (!versus) {
			if (!isLocked()) content2.addChild(UiFactory.newScaledBorder(selector, 210));
			content2.addChild(UiFactory.newScaledBorder(joinButton, 110));
		} else {
			// show versus image
			content2.addChild(UiFactory.newCellMiddleCenter(UiFactory.newSplitFour(new TextValue(Messages.translate("Competition[i18n]: Competition")), 10, 10, 0, 0)));
		}
		
		if (startButton != null) {
			content2.addChild(startButton);
		}
		if (viewButton != null) {
			content2.addChild(viewButton);
		}

		// Not added to the row; only the options button's action receives it.
		ResumeView resumeView = new ResumeView(GameClient.getGame(), getHost().createField());
		resumeView.setListener(new PlayHudNextAction(this));
		
		// right padding
		content2.addChild(UiFactory.newCanvasWidth(13));
		
		// options //
		Handle menuButton = new MenuBar(getHost().getFlowState().getPlayButton());
		menuButton.setListener(new SelectItemAction(this, resumeView));
		content2.addChild(UiFactory.newCellTopRight(UiFactory.newSplitFour(new GroupButton(menuButton, Messages.translate("GameOptionsPanel[i18n]: Game options panel.")), 0, 0, -8, -10)));

		root.setChild(UiFactory.newCellMiddleFillX(content2));
									  
		// A spacer sized by CenteredOffset sits left of the frame inside a top-left cell.
		contentRoot = UiFactory.newCellTopLeft(UiFactory.newSpannedRow("..", new Component[]{new SizedPanel(new CenteredOffset(this, root)), root}));
		this.rootView = UiFactory.newSplit(contentRoot);
		return rootView;
	}

	public final void showContent() {
		// call super
		super.showContent();		
	}
	
	public final void hideContent() {
		// call super
		super.hideContent();		
	}
	
	/**
	 * The delta is only passed on. The sync work runs on every fourth call, so at a steady 60
	 * updates a second it runs about 15 times a second.
	 */
	protected final void onAnimate(double delta) {
		super.onAnimate(delta);
		
		tickCount++;
		if ((tickCount % 4) != 0) return;
		
		// selection has changed?
		UserId select = (getStyle().getEntity() != null) ? getStyle().getEntity().getUser() : null;
		// A changed user resets the pick, and the list is enabled only when a user is present.
		if (selection != select) {
			selection = select;

			if (selection != null) {
				seatLabel.setText(getStyle().getPlayer(selection).getName() + ": ");
			} else {
				seatLabel.setText(null);
			}
			selector.select(null);
			selector.receiveEvent(selection != null ? Enablement.ENABLED : Enablement.DISABLED);
		}

		int count = getItemCount();
		for (int i = 0; i < count; i++) {
			Object player = getItem(i);
			UserId seat = getSeatOf(player);
			
			// player is already taken?
			selector.setChecked(player, (seat == null || AiLevel.isAiPlayer(seat)));  // can be taken over if player robot
		}

		// button: join vs. disjoin
		if (isSeated()) {  // button is "disjoin"
			// While seated, the item equal to the session data is picked and checked even though
			// it is taken, and the list is then locked.
			GearHandle handle = getStyle().getData();
			joinButton.setSequence(this.disjoinText);
			joinButton.receiveEvent(Enablement.ENABLED); 
			
			// select correct value
			for (int i = 0; i < count; i++) {
				Object player = getItem(i);
				if (player.equals(handle)) {
					selector.select(player);
					selector.setChecked(player, true);  // the one chosen
					break;
				}
			}
			selector.receiveEvent(Enablement.DISABLED); 
		} else {  // button is "join"
			// button back to normal?
			if (joinButton.getSequence() != this.joinText) {
				// reset
				selector.select(null);
			}
			// The reset above happens only on the first tick after the text switches from disjoin
			// back to join, because after that the same instance is stored.
			joinButton.setSequence(this.joinText);
			
			// Locked panels keep join enabled and skip selection syncing.
			if (isLocked()) {
				joinButton.receiveEvent(Enablement.ENABLED);
			} else {
				// sync selection changes
				if (!Objects.equals(getStyle().getData(), selector.getSelected())) {
					// Syncs the pick to the session data when the two differ. Data with no equal
					// item leaves the old pick unchanged.
					if (getStyle().getData() != null) {
						// select correct value
						GearHandle handle = getStyle().getData();
						for (int i = 0; i < count; i++) {
							Object player = getItem(i);
							if (player.equals(handle)) {
								selector.select(player);
								break;
							}
						}
					} else {
						selector.select(null);
					}
				}
				// Join is enabled only when the picked item is empty or held by an AI; for
				// example, an item seated by another human disables it.
				Object colored = selector.getSelected();
				if (colored != null) {
					UserId seat = getSeatOf(colored);
					joinButton.receiveEvent((seat == null || AiLevel.isAiPlayer(seat)) ? Enablement.ENABLED : Enablement.DISABLED);
				} else {
					joinButton.receiveEvent(Enablement.DISABLED);
				}
				selector.receiveEvent(selection != null ? Enablement.ENABLED : Enablement.DISABLED);
			}
		}

		if (startButton != null) {  // INFO: can be null
			// The start button shows only in SETUP and is hidden otherwise.
			boolean visible = getStyle().getState() == GameState.SETUP;
			
			startButton.setVisibility(visible ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		}
		
		if (viewButton != null) {
			// Shows View only while unseated, when the match is running, public, or the user is
			// admin, and the match has not finished. viewButton exists only when a world session
			// exists, so getStyle().getStyle() is non-null here.
			if ((getStyle().getData() == null) && ((getStyle().getStyle().getStats().getPlate().isLive() || !getStyle().getStyle().getStats().getStatus().isHidden() || getStyle().getStyle().getContext().isMatchOpen()))) {
				// A finished match hides View even when the other conditions hold.
				if (getStyle().getStyle().getStats().getPlate().isOver()) {
					viewButton.setVisibility(Visibility.INVISIBLE_GONE);
				} else {
					viewButton.setVisibility(Visibility.VISIBLE);
				}
			} else {
				viewButton.setVisibility(Visibility.INVISIBLE_GONE);
			}
		}
	}
	
	/**
	 * Linear scan: true only when the entity user equals the seat of some item, and false when
	 * there is no entity or no user.
	 */
	boolean isSeated() {
		UserId seat = (getStyle().getEntity() != null) ? getStyle().getEntity().getUser() : null;
		if (seat != null) {
			// find out if seated
			int count = getItemCount();
			for (int i = 0; i < count; i++) {
				if (seat.equals(getSeatOf(getItem(i)))) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * When true, the selector is left out of the row and join stays enabled.
	 */
	protected abstract boolean isLocked();

	/**
	 * getItem is called for indexes 0 to getItemCount() - 1. Items are matched against the session
	 * data with equals.
	 */
	protected abstract Object getItem(int index);
	protected abstract int getItemCount();

	/**
	 * Return null for an empty seat; a null seat or an AI user marks the item as free.
	 */
	protected abstract UserId getSeatOf(Object player);
	
	protected abstract Surface getIcon(Object player);

}
