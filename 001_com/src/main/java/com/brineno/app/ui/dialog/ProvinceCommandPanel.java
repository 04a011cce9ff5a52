/*
 * Context menu for one selected province: setProvince fills a header strip and an action bar with
 * whichever prebuilt buttons the selection, ownership, piece abilities and world settings allow,
 * places them in an absolute layer and shows the panel. Every button is created once in the
 * constructor with an action that holds this panel and the diplomacy listener; the action calls
 * the listener and then refresh, which resets the panel to empty and hidden. setProvince calls
 * reset first because it only adds children. Presses reach the children through onPress once the
 * panel offset is removed.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.ai.GameSession;
import com.brineno.app.rules.service.Settings;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.world.World;
import com.brineno.app.map.Province;
import com.brineno.app.search.Searcher;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.Snapshot;
import com.brineno.app.component.Reachability;
import com.brineno.app.music.Music2;
import com.brineno.app.city.ui.PopulationTooltip;
import com.brineno.app.ui.panel.TileInfoPanel;
import com.brineno.app.ui.dialog2.Panel;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.base.gui.kit.layout.LayoutPanel;
import com.elvovex.lib.ui.layout.AbsoluteGroup;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

public class ProvinceCommandPanel extends LayoutPanel {

	/**
	 * Supplies the local player through getData, plus the world, settings and search info that
	 * every check in setProvince reads.
	 */
	private GameSession session;

	// current selection
	Province province;
	/**
	 * Piece from getCivPiece, set only when the local player owns the province and null otherwise.
	 */
	Snapshot settlement;
	/**
	 * First own piece not yet selected, or null; most action-bar buttons depend on it.
	 */
	Snapshot unit;

	private AbsoluteGroup layout;
	/**
	 * These offsets shift screen presses into panel coordinates; -offsetX, 296, is also the x the
	 * header is centered on, the same 296 at which CommandPanelFrame draws its vertical line.
	 */
	private final int offsetX = -296;
	private final int offsetY = -175;
	private final int listX = 344+73;
	private final int listY = 55;
	/**
	 * The action bar is centered on x 171 with its top at y 80, the same numbers CommandPanelFrame
	 * uses for its left border.
	 */
	private final int barX = 171;
	private final int barY = 80;

	/**
	 * Package-visible so CommandPanelFrame and HeaderBarPanel can read its child count when they
	 * draw lines.
	 */
	WeightedLinearLayout header;

	// header
	private GroupButton viewNationButton;
	private PaddedIcon nationMargin;
	private Component viewNationCell;

	private GroupButton moveButton;
	private Component moveCell;
	
	private GroupButton viewSettlementButton;
	private Component viewSettlementCell;

	// action bar
	private WeightedLinearLayout actionBar;
	
	// improvements
	private Component buildButton;
	private Component settleButton;

	private Component createButton;
	private Component changeHostButton;
	private Component disbandButton;
	private Component enhanceButton;

	// city
	private Component addDefensesButton;
	private Component addWallsButton;
	private Component addOffensesButton;
	private Component healRepairButton;
	private Component destroyButton;
	private Component pillageButton;
	
	// diplomacy
	private Component messageButton;

	private Component inspectButton;
	private Component cancelRelationButton;
	private Component declareWarButton;
	private Component tradeProvinceButton;

	private Component scroll;
	
	private ConfirmPanel confirmPanel;

	private RelationTextPanel relationText;
	
	private PopulationTooltip populationTooltip;
	private Component populationPanel;
	private TileInfoPanel tileInfo;
	private Component tilePanel;
	
	/**
	 * Builds every control once; setProvince later only chooses among them. reset runs last
	 * because it touches the relation text, tooltip, tile panel, header, action bar and layer,
	 * which must all exist by then.
	 */
	public ProvinceCommandPanel(GameSession session, DiplomacyListener listener) {
		super();
		
		this.session = session;
		
		// layers
		layout = new AbsoluteGroup(16);
		setFrame(new CommandPanelFrame(this, layout, 700, 400));

		// header strip
		header = new HeaderBarPanel(this, 16);

		// view nation button
		nationMargin = new PaddedIcon(null, 10, 11, 10, 11);
		StatsTable button = new StatsTable(nationMargin);
		// The button's icon is the padded margin, whose delegate setProvince swaps for the other
		// nation's primary look.
		button.setListener(new EndTurnAction(this, listener));		
		this.viewNationButton = new GroupButton(button, Messages.translate("ViewNation[i18n]: View Nation")+"...");
		this.viewNationCell = new BoxMarginLayout(Tutorials.build(TutorialMissions.reservedStep11, viewNationButton), 3, 2, 0, 0);

		// move button (when there are units)
		button = new StatsTable(RestoreIcons.paddedIconAt0());
		button.setAllImages(RestoreIcons.paddedIconAt306());
		button.setListener(new ViewDetailsAction(this, listener));
		this.moveButton = new GroupButton(button, Messages.translate("MoveToPositionEngageAsNeeded[i18n]: Move to Position/Engage as Needed")+"...");
		this.moveCell = new BoxMarginLayout(Tutorials.build(TutorialMissions.reservedStep12, moveButton), 2, 1, 0, 0);		

		// view settlement button
		button = new StatsTable(RestoreIcons.iconAt69());
		button.setListener(new ViewRelationAction(this, listener));
		this.viewSettlementButton = new GroupButton(button, Messages.translate("ViewSettlement[i18n]: View Settlement")+"...");
		this.viewSettlementCell = new BoxMarginLayout(Tutorials.build(TutorialMissions.cityViewButton, viewSettlementButton), 3, 2, 0, 0);		

		//
		// action bar
		//

		actionBar = new RelationSpacer(this, 16);

		// building actions
		button = new StatsTable("Build");
		button.setListener(new ProposeAction(this, listener));
		buildButton = new GroupButton(button, Messages.translate("Build[i18n]: Build")+"...");

		button = new StatsTable("Settle");
		button.setListener(new WithdrawAction(this, listener));
		settleButton = new GroupButton(button, Messages.translate("Settle[i18n]: Settle")+"...");

		// settlement actions
		button = new StatsTable(RestoreIcons.iconAt273());
		button.setListener(new AcceptAction(this, listener));
		changeHostButton = new GroupButton(button, Messages.translate("ChangeHost[i18n]: Change Host")+"...");

		button = new StatsTable(RestoreIcons.iconAt137());
		button.setListener(new DisbandAction(this, listener));
		disbandButton = Tutorials.build(TutorialMissions.disbandTroopsButton, new GroupButton(button, Messages.translate("Disband[i18n]: Disband")+"..."));

		button = new StatsTable(RestoreIcons.iconAt205());
		button.setListener(new EnhanceAction(this, listener));
		enhanceButton = Tutorials.build(TutorialMissions.disbandShipTroopsButton, new GroupButton(button, Messages.translate("Enhance[i18n]: Enhance")+"..."));
			
		// troop actions
		button = new StatsTable(RestoreIcons.iconAt443());		
		button.setListener(new HealRepairAction(this, listener));
		healRepairButton = Tutorials.build(TutorialMissions.reservedStep10, new GroupButton(button, Messages.translate("HealRepair[i18n]: Heal/Repair")+"..."));

		button = new StatsTable(RestoreIcons.iconAt239());
		button.setListener(new AddWallsAction(this, listener));
		addWallsButton = Tutorials.build(TutorialMissions.fortifyButton, new GroupButton(button, Messages.translate("AddWalls[i18n]: Add Walls")+"..."));

		// Uses the same icon as Add Walls; AddWallsAction works on the settlement,
		// AddDefensesAction on the unit.
		button = new StatsTable(RestoreIcons.iconAt239());
		button.setListener(new AddDefensesAction(this, listener));
		addDefensesButton = Tutorials.build(TutorialMissions.reservedStep9, new GroupButton(button, Messages.translate("AddDefenses[i18n]: Add Defenses")+"..."));

		button = new StatsTable(RestoreIcons.iconAt409());
		button.setListener(new AddOffensesAction(this, listener));
		addOffensesButton = new GroupButton(button, Messages.translate("AddOffenses[i18n]: Add Offenses")+"...");
				
		// troop actions
		button = new StatsTable(RestoreIcons.iconAt137());		
		button.setListener(new DestroyAction(this, listener));
		destroyButton = new GroupButton(button, Messages.translate("Destroy[i18n]: Destroy")+"...");
						
		// troop actions
		button = new StatsTable(RestoreIcons.iconAt659());		
		button.setListener(new PillageAction2(this, listener));
		pillageButton = new GroupButton(button, Messages.translate("Pillage[i18n]: Pillage")+"...");
								
		// diplomacy
		button = new StatsTable(RestoreIcons.iconAt30());		
		button.setListener(new MessageAction(this, listener));
		messageButton = Tutorials.build(TutorialMissions.allianceMessageButton, new GroupButton(button, Messages.translate("Message[i18n]: Message")+"..."));
		
		button = new StatsTable(RestoreIcons.iconAt340());
		button.setListener(new CancelRelationAction(this, listener));
		cancelRelationButton = new GroupButton(button, Messages.translate("CancelRelation[i18n]: Cancel Relation")+"...");

		// diplomacy
		button = new StatsTable(RestoreIcons.iconAt375());		
		button.setListener(new DeclareWarAction(this, listener));
		declareWarButton = Tutorials.build(TutorialMissions.declareWarButton, new GroupButton(button, Messages.translate("DeclareWar[i18n]: Declare War")+"..."));

		// trade
		button = new StatsTable(RestoreIcons.iconAt511());		
		button.setListener(new TradeProvinceAction(this, listener));
		tradeProvinceButton = new GroupButton(button, Messages.translate("TradeAProvince[i18n]: Trade a Province")+"...");
				
		// global actions
		button = new StatsTable(RestoreIcons.iconAt103());
		button.setListener(new CreateAction(this, listener));
		createButton = Tutorials.build(TutorialMissions.buildTroopsButton, new GroupButton(button, Messages.translate("Create[i18n]: Create")+"..."));

		button = new StatsTable(RestoreIcons.iconAt171());
		button.setListener(new InspectAction(this, listener));
		inspectButton = Tutorials.build(TutorialMissions.reservedStep2, new GroupButton(button, Messages.translate("Inspect[i18n]: Inspect")+"..."));
		
		// relation text
		relationText = new RelationTextPanel(new RefreshCallback(this, listener));
		this.scroll = UiFactory.newGrid(new ScrollView(relationText), 236, 100);

		// confirm panel
		confirmPanel = new ConfirmPanel(new RefreshListener2(this, listener));

		WeightedLinearLayout content = UiFactory.newVerticalStrip();
		// The population and tile panels go into this strip, each capped at width 194, and the
		// strip is handed to the relation text.
		relationText.setScroll((Component)content);
		int gap = 194;

		populationTooltip = new PopulationTooltip(session, true);
		populationPanel = new Panel(populationTooltip);
		content.addChild(UiFactory.newCappedWidth(populationPanel, gap));
		
		tileInfo = new TileInfoPanel(session, true);
		tilePanel = new Panel(tileInfo);
		content.addChild(UiFactory.newCappedWidth(tilePanel, gap));

		reset();
	}
	
	//
	// event processing
	//
	
	public void onPress(int x, int y) {
		// A press at (296, 175) becomes (0, 0) after the offsets; it is dispatched with the root's
		// preferred width and the height needed at that width.
		int width = getRoot().getPreferredWidth();
		dispatchPress(x + offsetX, y + offsetY, width, getRoot().getHeightAt(width));
	}
    
	public Province getProvince() {
		return province;
	}
	
    /**
     * Null when there is no province or the province has no owner; the diplomacy actions take the
     * other nation from here.
     */
    public Player getNation() {
    	if (province != null) {
    		return province.getOwner();
    	} else {
    		return null;
    	}
    }

	/**
	 * True while the menu is open: a click then shows the menu for the clicked province instead of
	 * auto-selecting a unit there.
	 */
	public boolean isBlocked() {
		return isVisible();
	}
	
	//
	// update process
	//
	
	public void setProvince(Province newProvince) {
		// Removes what the previous selection added. newProvince must not be null, because its
		// methods are called right below.
		reset();
		this.province = newProvince;

		// select first own unit that is not selected yet
		this.settlement = province.isOwner((Player)session.getData()) ? province.getCivPiece() : null;
		this.unit = null;
		// Picks the first piece that has ownership, belongs to the local player and is not already
		// selected: for pieces [enemy, own selected, own unselected] the third is chosen, and with
		// no match unit stays null.
		for (int i = 0; i < province.getPieceCount(); i++) {
			Snapshot piece = this.province.getPiece(i);
			if (piece.hasOwnership && piece.ownership.isOwnedBy((Player)session.getData()) && !piece.reachability.isSelected()) {
				this.unit = piece;
				break; 
			}
		}

		this.relationText.setText(province.toString());
		
		// Without an own settlement the population panel stays gone, as reset left it.
		if (this.settlement != null) {
			this.populationTooltip.setSettlement(settlement.province);
			this.populationPanel.setVisibility(Visibility.VISIBLE);
		}
		// tile info
		this.tileInfo.setTile(province);
		this.tilePanel.setVisibility(Visibility.VISIBLE);
		
		// build header
		if (settlement != null) {
			header.addChild(viewSettlementCell);
			// pillage?
			if (((World)session.getWorld()).getSettings().isRaidable() && settlement.province.isProductive() && ((World)session.getWorld()).getSettings().isPillageEnabled()) {
				header.addChild(pillageButton);
				header.addChild(UiFactory.newCanvasWidth(2));
			}
		}

		// build action bar
		if (unit != null && !((Settings)BrineNoApp.getSettings().getCallback()).isLocked()) {
			Reachability reach = unit.reachability;
			Searcher searcher = session.getAppInfo();
			actionBar.addChild(moveCell);
			moveButton.receiveEvent(reach.canReach(searcher, (World)session.getWorld()) ? Enablement.ENABLED : Enablement.DISABLED);
			if (unit.movement.canFly()) {
				actionBar.addChild(buildButton);
			}
			if (unit.movement.canSwim()) {
				actionBar.addChild(settleButton);
			}
		}

		if (unit != null && unit.hasOutput) {
			if (unit.building.canUpgrade()) {
				actionBar.addChild(enhanceButton);
			}
			if (unit.building.canProduce() && ((World)session.getWorld()).getSettings().isPillageEnabled()) {
				actionBar.addChild(pillageButton);
			}
		}
		// Army units get one button per stance ability: retreat gives Heal/Repair, defend gives
		// Add Defenses, attack gives Add Offenses.
		if (unit != null && unit.hasArmy) {
			if (unit.stance.canRetreat()) {
				actionBar.addChild(healRepairButton);
			}
			if (unit.stance.canDefend()) {
				actionBar.addChild(addDefensesButton);
			}
			if (unit.stance.canAttack()) {
				actionBar.addChild(addOffensesButton);
			}
		}

		// Create needs the local player to own the province and some piece type to be buildable
		// there.
		if (session.getData() != null && ((Player)session.getData()).equals(province.getOwner()) && province.hasArmyAt((World)session.getWorld())) {
			actionBar.addChild(createButton);
		}

		// A commando piece can only give up part of a count (one stays), so without a count there
		// is nothing it may disband (FortifyArmy refuses commandos, SplitArmy keeps one).
		if (unit != null && unit.hasGenerator && unit.clearing.isClearable() && !(unit.hasOwnership && unit.ownership.isCommando() && !unit.generator.isOwnerOnly())) {
			// An owned commando whose generator is owner-only still qualifies; a non-commando
			// needs only a generator and a clearable unit.
			actionBar.addChild(disbandButton);
		}
		
		// Trade needs an owned province, whoever owns it, and trade allowed by the world settings.
		if (province.getOwner() != null && ((World)session.getWorld()).getSettings().isTradeAllowed()) {
			actionBar.addChild(tradeProvinceButton);
		}

		// Add Walls acts on the settlement, so it appears only for an own province whose
		// settlement can take a defense.
		if (settlement != null && settlement.province.canSetDefense((World)session.getWorld())) {
			actionBar.addChild(addWallsButton);
		}
		
		// other is compared by reference with the local player.
		Player other = getNation();
		if (other != null && other != session.getData()) {
			header.addChild(viewNationCell);
			nationMargin.setDelegate(session.getSettings().nationLook(other.getNation()).getPrimary());
			header.addChild(messageButton);
			header.addChild(UiFactory.newCanvasWidth(2));
			// The war options appear only when no request between us and the other nation is
			// pending (a pending request blocks a declaration) and the world allows war.
			if (session.getData() != null && !((Player)session.getData()).getEconomy().hasPendingRequest(other, ((World)session.getWorld()).getClock().getTurn()) && ((World)session.getWorld()).getSettings().allowsWar()) {
				Stance stance = ((Player)session.getData()).militaryState.getRelation(other);
				// At war, a non-persistent stance, or a nation the player can protect leads only
				// to Cancel Relation, shown only if the stance is cancelable; any other persistent
				// stance offers Declare War instead, so the two buttons never appear together.
				if (stance==Stance.AT_WAR || !stance.isPersistent() || ((Player)session.getData()).militaryState.canProtect((World)session.getWorld(), other)) {
					if (stance.isCancelable()) {
						actionBar.addChild(cancelRelationButton);
					}
				} else {
					actionBar.addChild(declareWarButton);
				}
			}
		}

		// Added for every selection, so the action bar is never empty.
		actionBar.addChild(inspectButton);
		
		// Layers are appended in the order header, action bar, then text or confirm panel; a
		// header 200 wide is placed at x 296 - 100 = 196.
		this.layout.insertChildWithBounds(layout.getChildCount(), header, -offsetX-header.getPreferredWidth()/2, 0, header.getPreferredWidth(), header.getPreferredHeight());
		this.layout.insertChildWithBounds(layout.getChildCount(), actionBar, barX-actionBar.getPreferredWidth()/2, barY, actionBar.getPreferredWidth(), actionBar.getPreferredHeight());
	
		// With the input popup info setting on, the scrolling relation text is shown; otherwise the
		// confirm panel is placed at (401, 77).
		if (((Settings)BrineNoApp.getSettings().getCallback()).isInputPopupInfo()) {
			// Sized by its preferred width and the height that width needs, placed at (417, 55).
			int w = scroll.getPreferredWidth();
			int h = scroll.getHeightAt(w);
			this.layout.insertChildWithBounds(layout.getChildCount(), scroll, listX, listY, w, h);
		} else {
			this.layout.insertChildWithBounds(layout.getChildCount(), confirmPanel, 401, barY-3, confirmPanel.getPreferredWidth(), confirmPanel.getPreferredHeight());
		}

		this.setVisibility(Visibility.VISIBLE);
		
		// A fixed effect plays when a province is given; otherwise a look from the session
		// settings for the unit and the select action kind plays.
		if (newProvince != null) {
			Music2.getEffect01().play();
		} else {
			session.getSettings().schemaTileLook(unit, ActionKind.SELECT).play();
		}
	}

	/**
	 * Clears the texts and tile, hides the population and tile panels, and removes every child
	 * from the header, action bar and layer, since setProvince rebuilds them all. province,
	 * settlement and unit keep their values.
	 */
	public void reset() {
		relationText.setText((CharSequence)null);
		populationTooltip.setSettlement((com.brineno.app.component.Province)null);
		populationPanel.setVisibility(Visibility.INVISIBLE_GONE);
		tileInfo.setTile((Province)null);
		tilePanel.setVisibility(Visibility.INVISIBLE_GONE);
		header.removeAllChildren();
		actionBar.removeAllChildren();
		layout.removeAllChildren();
		this.setVisibility(Visibility.INVISIBLE_GONE);
	}

	/**
	 * Called by every action and by both callbacks once they have reached the listener; it
	 * notifies the tutorial and then closes the panel.
	 */
	void refresh() {
		// notify tutorial
		Tutorials.show(TutorialMissions.reservedAction1);		
		reset();
	}

}
