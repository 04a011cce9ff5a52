/*
 * Info dialog for either a selected province or a selected troop snapshot, never both: each setter
 * clears the other selection and calls refresh only when the reference changes. refresh hides
 * every info row and moves the troop cards into a reuse pool. It then shows the rows the current
 * selection calls for, and finally either the owner card or a no-owner row. A province shows its
 * tile info and one card per distinct owning player of its pieces; a snapshot shows one row per
 * capability flag it has, or else a no-information row. The same listener handles closing, through
 * ProvinceInfoCloser, and card selections.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.ui.dialog2.CardSelector;
import com.brineno.app.ui.dialog2.VerticalBox;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.city.ui.DistanceUpkeepPanel;
import com.brineno.app.city.ui.PillageEffectPanel;
import com.brineno.app.city.ui.PopulationTooltip;
import com.brineno.app.city.ui.NoInformationPanel;
import com.brineno.app.city.ui.UnitDetailPanel;
import com.brineno.app.ui.panel.TileInfoPanel;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

public class ProvinceInfoDialog extends DialogPanel {

	// selection
	private Snapshot selectedTroops;
	/**
	 * Mutually exclusive with selectedTroops; after any setter runs, at most one of the two is
	 * non-null.
	 */
	private Province selectedProvince;
	
	// handler
	private ProvinceInfoListener listener ;
	
	// player
	private CardSelector ownerSelector;

	// no owner
	private Panel noOwnerRow;
	
	// province info
	private TileInfoPanel provinceInfo;
	private Component provinceInfoRow;
	
	// detail
	private Component detailRow;

	// population bonus
	private PopulationTooltip bonusInfo;
	private Component bonusRow;
	
	// distance food
	private DistanceUpkeepPanel foodInfo;
	private Component foodRow;
	
	// pillage gold
	private PillageEffectPanel goldInfo;
	private Component goldRow;

	// unit mine
	private UnitDetailPanel mineInfo;
	private Component mineRow;

	// troops
	private WeightedLinearLayout troopList;
	/**
	 * Pool of troop CardSelectors taken out of troopList during refresh. A new owner takes a card
	 * from the end of the pool, and a fresh card is created only when the pool is empty.
	 */
	private ObjectList troopRows;
	private Component troopsRow;
	private TextValue naLabel;
	
	public ProvinceInfoDialog(GameSession game, ProvinceInfoListener listener, boolean showOwner) {
		super(game, new ProvinceInfoCloser(listener), null, 400, 450);
		this.listener = listener;
		
		// row
		WeightedLinearLayout row = UiFactory.newVerticalStrip();
		setContent(row);
		
		// layout
		WeightedLinearLayout column = UiFactory.newVerticalStrip();
		row.addWeighted(new Panel(column));
		
		// owner
		WeightedLinearLayout ownerLayout = UiFactory.newVerticalStrip();
		column.addChild(UiFactory.newSplitFour(ownerLayout, 40, 40, 10, 10));
		ownerSelector = new CardSelector(game, listener);
		// showOwner only sets whether the owner card is enabled; refresh still decides whether it
		// is visible.
		ownerSelector.setEnabled(showOwner);
		ownerLayout.addChild(ownerSelector);
		noOwnerRow = new Panel(UiFactory.newSplitFour(UiFactory.newCellMiddleCenter(new ColoredText(Messages.translate("NoOwner[i18n]: no owner"), 0xff989898)), 12, 12, 10, 10));
		ownerLayout.addChild(noOwnerRow);
		
		// info panel
		WeightedLinearLayout infoLayout= UiFactory.newVerticalStripSized(8);
		FramedPanel infoPanel = new FramedPanel(Messages.translate("Information[i18n]: Information"), Tutorials.build(TutorialMissions.welcomeStep, infoLayout));
		column.addChild(infoPanel);
		
		// province
		provinceInfo = new TileInfoPanel(game, false);
		provinceInfoRow = new Panel(provinceInfo);
		infoLayout.addChild(provinceInfoRow);
		
		// details
		detailRow = new Panel(new NoInformationPanel(false));
		infoLayout.addChild(detailRow);
		
		// population bonus info
		bonusInfo = new PopulationTooltip(game, false);
		bonusRow = new Panel(bonusInfo);
		infoLayout.addChild(bonusRow);
		
		// food to distance info
		foodInfo = new DistanceUpkeepPanel(game, false);
		foodRow = new Panel(foodInfo);
		infoLayout.addChild(foodRow);

		// gold to pillage info
		goldInfo = new PillageEffectPanel(game, false);
		goldRow = new Panel(goldInfo);
		infoLayout.addChild(goldRow);

		// mine in this unit
		mineInfo = new UnitDetailPanel(game, false);
		mineRow = new Panel(mineInfo);
		infoLayout.addChild(mineRow);
		
		// troops in the province
		troopList = UiFactory.newVerticalStripSized(16);
		troopRows = new ObjectList(((World) game.getWorld()).getCombatCount());
		troopsRow = new VerticalBox(UiFactory.newSplitFour(troopList, 24, 0, 12, 12));
		naLabel = new TextValue(Messages.translate("NA[i18n]: N/A"));
		FramedPanel troopPanel = new FramedPanel(Messages.translate("TroopsOnProvince[i18n]: Troops in Province"), UiFactory.newSpannedRow("--", new Component[]{troopsRow, naLabel}));
		column.addWeighted(troopPanel);
		
		// initialize
		refresh();
	}

	@Override
	public void reset() {
		// Clears troops first, then province. Only the call that changes a set selection triggers
		// a refresh; the other sees no change and returns.
		super.reset();
		setSelectedTroops(null);
		setSelectedProvince(null);
	}
	
	public void refresh() {
		// reset content
		provinceInfo.setTile(null);
		provinceInfoRow.setVisibility(Visibility.INVISIBLE_GONE);
		detailRow.setVisibility(Visibility.INVISIBLE_GONE);
		bonusInfo.setSettlement((com.brineno.app.component.Province)null);
		bonusRow.setVisibility(Visibility.INVISIBLE_GONE);
		foodInfo.setSelection(null);
		foodRow.setVisibility(Visibility.INVISIBLE_GONE);
		goldInfo.setSelection(null);
		goldRow.setVisibility(Visibility.INVISIBLE_GONE);
		mineInfo.setSelection(null);
		mineRow.setVisibility(Visibility.INVISIBLE_GONE);
		troopsRow.setVisibility(Visibility.INVISIBLE_GONE);
		naLabel.setVisibility(Visibility.INVISIBLE_GONE);
		// keep the troop selectors for reuse
		for (int i = 0; i < troopList.getChildCount(); i++) {
			// Each current card goes into the pool and is given a null player before the list is
			// emptied, so no owner from the last refresh carries over.
			troopRows.add((CardSelector) troopList.getChild(i));
			((CardSelector)troopRows.get(troopRows.size()-1)).updateCard((Player)null);
		}
		troopList.removeAllChildren();
		
		// content for selection
		Player owner = null;
		// With neither selection set, both branches are skipped and owner stays null, so only the
		// no-owner row is shown.
		if (selectedProvince != null) {
			owner = selectedProvince.getOwner();
			setTitle(selectedProvince.toString());
			
			// province
			provinceInfo.setTile(selectedProvince);
			provinceInfoRow.setVisibility(Visibility.VISIBLE);
			
			// troops
			if (selectedProvince.getPieceCount() > 0) {
				troopsRow.setVisibility(Visibility.VISIBLE);
				for (int i = 0; i < selectedProvince.getPieceCount(); i++) {
					Snapshot troops = selectedProvince.getPiece(i);
					// Pieces without an owning player get no card.
					if (troops.hasOwnership && troops.ownership.hasPlayer()) {
						Player player = troops.ownership.getPlayer();
						
						// find existing or add
						boolean found = false;
						// Deduplicates by equals against the cards added in this pass, since the
						// list was emptied above. For example, three pieces owned by two players
						// yield two cards.
						for (int j = 0; j < troopList.getChildCount(); j++) {
							Player player2 = (Player) ((CardSelector) troopList.getChild(j)).getItem();
							if (player.equals(player2)) {
								found = true;  
								break;
							}
						}
						if (!found) {
							// find reusable or add
							CardSelector component;
							// Takes the last pooled card, so a refresh with the same number of
							// owners creates no new selectors.
							if (troopRows.size() > 0) {
								component = (CardSelector) troopRows.remove(troopRows.size()-1);
							} else {
								component = new CardSelector(game, listener);
							}
							component.updateCard(player);
							troopList.addChild(component);
						}
					}
				}
			} else {
				naLabel.setVisibility(Visibility.VISIBLE);
			}
			
		} else if (selectedTroops != null) {
			// When the snapshot has no ownership, the owner falls back to the owner of the
			// snapshot's map location.
			owner = selectedTroops.hasOwnership ? selectedTroops.ownership.getPlayer() : selectedTroops.map.getLocation().getOwner();
			setTitle(Messages.translate(selectedTroops.getData().toString()));
			
			// add content
			boolean info = false;

			// add buildings info
			if (selectedTroops.hasMovement) {
				// Each flag shows its own row and sets info, so several rows can be visible at
				// once.
				info = true;
				bonusInfo.setSettlement(selectedTroops.province);
				bonusRow.setVisibility(Visibility.VISIBLE);
			}
			
			// add distance
			if (selectedTroops.hasCivilization) {
				info = true;
				foodInfo.setSelection(selectedTroops.reachability);
				foodRow.setVisibility(Visibility.VISIBLE);
			}
			
			// add pillage gold
			if (selectedTroops.hasOutput) {
				info = true;
				goldInfo.setSelection(selectedTroops.building);
				goldRow.setVisibility(Visibility.VISIBLE);
			}
			
			// add mine
			if (selectedTroops.hasArmy) {
				info = true;
				mineInfo.setSelection(selectedTroops.stance);
				mineRow.setVisibility(Visibility.VISIBLE);
			}
			
			// add alternative
			if (!info) {
				// Fallback for a snapshot that has none of the four flags.
				detailRow.setVisibility(Visibility.VISIBLE);
			}
		}
		
		// owner of selection
		if (owner != null) {
			// The owner card and the no-owner row are toggled as a pair, so exactly one of them is
			// visible after refresh.
			ownerSelector.updateCard(owner);
			ownerSelector.setVisibility(Visibility.VISIBLE);
			noOwnerRow.setVisibility(Visibility.INVISIBLE_GONE);
		} else {
			ownerSelector.setVisibility(Visibility.INVISIBLE_GONE);
			noOwnerRow.setVisibility(Visibility.VISIBLE);
		}
	}
	
	public void setSelectedTroops(Snapshot selectedTroops) {
		// Identity check: passing the same snapshot again skips refresh, while a new one also
		// clears the province selection.
		if (selectedTroops != this.selectedTroops) {
			this.selectedTroops = selectedTroops;
			this.selectedProvince = null;
			refresh();
		}
	}
	
	public void setSelectedProvince(Province selectedProvince) {
		if (selectedProvince != this.selectedProvince) {
			this.selectedTroops = null;
			this.selectedProvince = selectedProvince;
			refresh();
		}
	}
	
}
