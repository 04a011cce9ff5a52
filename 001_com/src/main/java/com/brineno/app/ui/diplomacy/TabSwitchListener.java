/*
 * Reacts to tab changes in NationScreen by mapping the visible tab index to a fixed logical tab,
 * showing that tab's tutorial action, and resetting per-tab state. Entering the Provinces tab
 * clears the settlement selection and resets the map panel, and entering the Election tab starts
 * the past-ballot panel. onRefresh forwards refresh requests to the screen's owner.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.state.Snapshot;
import com.brineno.app.map.edit.DisplayMode;
import com.brineno.app.map.edit.MapPanel;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class TabSwitchListener implements TabListener {
	final NationScreen screen;
	final GameSession nation;
	final MapPanel nationPanel;
	final NationScreenListener listener;

	TabSwitchListener(NationScreen nationPane, GameSession nation, MapPanel nationPanel, NationScreenListener listener) {
		screen = nationPane;
		this.nation = nation;
		this.nationPanel = nationPanel;
		this.listener = listener;
	}

				/**
				 * Raw indexes shift past absent tabs to logical ones: 0 Finances, 1 Resources, 2
				 * Provinces, 3 Research, 4 Election. For example, with no Resources and no
				 * Research, raw 2 becomes 3 and then 4, which selects Election.
				 */
				@Override
				public void onTabSelected(int selectedTab) {
					// skip resources tab if there are no resources
					if (selectedTab >= 1 && ((World) nation.getWorld()).getLastPlayerIndex() == 0) {
						selectedTab++;
					}

					// skip research tab if it is not shown
					if (selectedTab >= 3 && !((World) nation.getWorld()).hasAvailableInvent()) {
						selectedTab++;
					}

					switch (selectedTab) {
						case 0:
							Tutorials.show(TutorialMissions.reservedAction20);
							break;
						case 1:
							Tutorials.show(TutorialMissions.reservedAction21);
							break;
						// Every entry to the Provinces tab starts with no selected settlement, an
						// empty manage view and the placeholder title.
						case 2: // manage tab
							Tutorials.show(TutorialMissions.reservedAction22);
							// clear selection
							screen.settlementList.refresh((Snapshot) null);
							screen.manageView.setPiece((Snapshot) null);
							screen.manageLabel.setText(screen.manageTitleText);
							// reset nation map
							nationPanel.attachTo(screen.manageNote);
							nationPanel.setSelectedNation((Player) nation.getData());
							nationPanel.setTargetNation(null);
							nationPanel.setRelatedNation(null);
							nationPanel.setSelectedTile(null);
							nationPanel.setFilter((Record) null);
							nationPanel.setHoveredTile(null);
							nationPanel.setDisplayMode(DisplayMode.NATION_PIECE_CIV);
							break;
						case 3:
							Tutorials.show(TutorialMissions.reservedAction23);
							break;
						case 4:
							Tutorials.show(TutorialMissions.reservedAction25);
							// The past-ballot panel starts only when the Election tab is entered;
							// NationScreen.dispose stops it.
							screen.pastBallotPanel.start();
							break;
						case 5:
							Tutorials.show(TutorialMissions.reservedAction26);
							break;
						default:
							// Any logical index other than 0 to 5 is only logged.
							Log.warn("Tab not implemented: " + selectedTab);
							break;
					}
				}

				@Override
				public void onRefresh() {
					// Delegates to the screen's owner rather than to NationScreen.refresh.
					listener.refresh();
				}
			}
