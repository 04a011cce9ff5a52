/*
 * Reacts to tab changes on the nations screen by attaching the shared MapPanel to that tab's map
 * and showing a tutorial mission. It then hides the tab's label and legend pairs and reveals the
 * pair for the tab's current list selection before setting the panel's display mode. Each branch
 * resets the panel's selected, target and related nation, selected tile, filter and hovered tile
 * before changing the mode, so no such state is carried over from an earlier tab or mode.
 * Selections outside a tab's expected range throw a RuntimeBootException. Refresh requests go to
 * the diplomacy SelectionListener given at construction.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.map.Province;
import com.brineno.app.map.edit.DisplayMode;
import com.brineno.app.map.edit.MapPanel;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

class TabSelectionListener2 implements TabListener {

   // owner
   final NationsScreen owner;
   
   // panel
   final MapPanel panel;
   
   // target
   final GameSession target;
   
   // listener
   final SelectionListener listener;
   
   /**
    * The panel is shared by every tab branch, and the listener is used only for refresh calls.
    */
   TabSelectionListener2(NationsScreen owner, MapPanel panel, GameSession target, SelectionListener listener) {
      this.owner = owner;
      this.panel = panel;
      this.target = target;
      this.listener = listener;
   }
   
   /**
    * The list selection is read at call time, so the map mode always matches what the tab's list
    * currently holds.
    */
   @Override
   public void onTabSelected(int index) {
      // tab indices from 2 on map to the cases one higher
      if (index >= 2) {
         // For example, tab 0 runs case 0, tab 1 runs case 1 and tab 2 runs case 3, the people
         // map; tab 3 becomes 4 and, like any negative index, reaches the default and throws.
         index++;
      }
   
      switch(index) {
         case 0:
            // reservedAction31
            Tutorials.show(TutorialMissions.reservedAction31);
            
            // opinions -> update
            panel.attachTo(owner.opinionMap);
            // The opinions map centres on the nationSelector's choice; a null selection passes
            // through the cast as null.
            panel.setSelectedNation((Player)owner.nationSelector.getSelected());
            panel.setTargetNation((Player)null);
            panel.setRelatedNation((Player)null);
            panel.setSelectedTile((Province)null);
            panel.setFilter((Record)null);
            panel.setHoveredTile((Province)null);
            
            // -> change display mode
            panel.setDisplayMode(DisplayMode.OPINIONS);
            break;
         case 1:
            // reservedAction33
            Tutorials.show(TutorialMissions.reservedAction33);
            
            // hide all
            owner.conflictsLabel.setVisibility(Visibility.INVISIBLE_GONE);
            owner.conflictsLegend.setVisibility(Visibility.INVISIBLE_GONE);
            owner.alliancesLabel.setVisibility(Visibility.INVISIBLE_GONE);
            owner.alliancesLegend.setVisibility(Visibility.INVISIBLE_GONE);
            owner.favoritesLabel.setVisibility(Visibility.INVISIBLE_GONE);
            owner.favoritesLegend.setVisibility(Visibility.INVISIBLE_GONE);
            owner.researchesLabel.setVisibility(Visibility.INVISIBLE_GONE);
            owner.researchesLegend.setVisibility(Visibility.INVISIBLE_GONE);
            // Hides the trade label and legend for each player index below getLastPlayerIndex(),
            // so each of the four arrays needs at least that many entries.
            for (int i = 0; i < ((World) target.getWorld()).getLastPlayerIndex(); i++) {
               owner.tradeCallsLabels[i].setVisibility(Visibility.INVISIBLE_GONE);
               owner.tradeCallsLegends[i].setVisibility(Visibility.INVISIBLE_GONE);
               owner.tradeSellsLabels[i].setVisibility(Visibility.INVISIBLE_GONE);
               owner.tradeSellsLegends[i].setVisibility(Visibility.INVISIBLE_GONE);
            }
            
            // -> update
            panel.attachTo(owner.nationMap);
            
            // show selection
            final int selection = owner.nationFieldList.getSelectedIndex();
            // The nationFieldList layout is n = 4 fixed entries (conflicts, alliances, favorites,
            // researches), then m trade-call entries, then m trade-sell entries.
            int n = 4;
            // This is the same bound as in the hide loop above, so every trade pair shown below
            // was hidden first.
            int m = ((World) target.getWorld()).getLastPlayerIndex();
            switch(selection) {
               case 0:
                  owner.conflictsLabel.setVisibility(Visibility.VISIBLE);
                  owner.conflictsLegend.setVisibility(Visibility.VISIBLE);
                  
                  // -> change display mode
                  panel.setSelectedNation((Player)null);
                  panel.setTargetNation((Player)null);
                  panel.setRelatedNation((Player)null);
                  panel.setSelectedTile((Province)null);
                  panel.setFilter((Record)null);
                  panel.setHoveredTile((Province)null);
                  panel.setDisplayMode(DisplayMode.NATION_CONFLICTS);
                  break;
               case 1:
                  owner.alliancesLabel.setVisibility(Visibility.VISIBLE);
                  owner.alliancesLegend.setVisibility(Visibility.VISIBLE);
                  
                  // -> change display mode
                  panel.setSelectedNation((Player)null);
                  panel.setTargetNation((Player)null);
                  panel.setRelatedNation((Player)null);
                  panel.setSelectedTile((Province)null);
                  panel.setFilter((Record)null);
                  panel.setHoveredTile((Province)null);
                  panel.setDisplayMode(DisplayMode.NATION_ALLIANCES);
                  break;
               case 2:
                  owner.favoritesLabel.setVisibility(Visibility.VISIBLE);
                  owner.favoritesLegend.setVisibility(Visibility.VISIBLE);
                  
                  // -> change display mode
                  panel.setSelectedNation((Player)null);
                  panel.setTargetNation((Player)null);
                  panel.setRelatedNation((Player)null);
                  panel.setSelectedTile((Province)null);
                  panel.setFilter((Record)null);
                  panel.setHoveredTile((Province)null);
                  panel.setDisplayMode(DisplayMode.NATION_FAVORITES);
                  break;
               case 3:
                  owner.researchesLabel.setVisibility(Visibility.VISIBLE);
                  owner.researchesLegend.setVisibility(Visibility.VISIBLE);
                  
                  // -> change display mode
                  panel.setSelectedNation((Player)null);
                  panel.setTargetNation((Player)null);
                  panel.setRelatedNation((Player)null);
                  panel.setSelectedTile((Province)null);
                  panel.setFilter((Record)null);
                  panel.setHoveredTile((Province)null);
                  panel.setDisplayMode(DisplayMode.NATION_RESEARCHS);
                  break;
               default:
                  // Example with m = 3: selection 5 gives trade calls for player 1; selection 8
                  // gives 8 - 4 - 3 = 1, trade sells for player 1; selection 10 is not below 4 + 6
                  // and throws.
                  if (selection < n + 2*m) {
                     if (selection < n + m) {
                        // show trade calls
                        int i = selection-n;
                        owner.tradeCallsLabels[i].setVisibility(Visibility.VISIBLE);
                        owner.tradeCallsLegends[i].setVisibility(Visibility.VISIBLE);
                        
                        // -> change display mode
                        panel.setSelectedNation((Player)null);
                        panel.setTargetNation((Player)null);
                        panel.setRelatedNation((Player)null);
                        panel.setSelectedTile((Province)null);
                        // Unlike the fixed modes, the filter is the world player at index i, the
                        // same index used for the label arrays, so the visible legend and the map
                        // mode refer to the same player.
                        panel.setFilter(((World) target.getWorld()).getPlayer(i));
                        panel.setHoveredTile((Province)null);
                        panel.setDisplayMode(DisplayMode.NATION_TRADE_CALLS);
                     } else {
                        // show trade sells
                        int i = selection-n-m;
                        owner.tradeSellsLabels[i].setVisibility(Visibility.VISIBLE);
                        owner.tradeSellsLegends[i].setVisibility(Visibility.VISIBLE);
                        
                        // -> change display mode
                        panel.setSelectedNation((Player)null);
                        panel.setTargetNation((Player)null);
                        panel.setRelatedNation((Player)null);
                        panel.setSelectedTile((Province)null);
                        // The sells branch differs from the calls branch only in its index offset
                        // by m, its label arrays and its display mode.
                        panel.setFilter(((World) target.getWorld()).getPlayer(i));
                        panel.setHoveredTile((Province)null);
                        panel.setDisplayMode(DisplayMode.NATION_TRADE_SELLS);
                     }
                  } else {
                     // Reached for selections at n + 2m or above, so adding entries to the list
                     // needs matching cases here.
                     throw new RuntimeBootException("Selection not defined: " + selection);
                  }
            }
            break;
         // Weather tab: all three gauge and legend pairs are hidden, then the weatherList index
         // from 0 to 2 picks one pair and its weather mode.
         case 2:
            // reservedAction34
            Tutorials.show(TutorialMissions.reservedAction34);
            
            // hide all
            owner.temperatureGauge.setVisibility(Visibility.INVISIBLE_GONE);
            owner.precipitationLegend.setVisibility(Visibility.INVISIBLE_GONE);
            owner.precipitationGauge.setVisibility(Visibility.INVISIBLE_GONE);
            owner.temperatureLegend.setVisibility(Visibility.INVISIBLE_GONE);
            owner.groundwaterGauge.setVisibility(Visibility.INVISIBLE_GONE);
            owner.groundwaterLegend.setVisibility(Visibility.INVISIBLE_GONE);
            
            // -> update
            panel.attachTo(owner.weatherMap);
            
            // show selection
            final int selection2 = owner.weatherList.getSelectedIndex();
            switch(selection2) {
               // Index 2 is also the weather selection for which CheckedRefreshListener shows its
               // tutorial.
               case 0:
                  owner.temperatureGauge.setVisibility(Visibility.VISIBLE);
                  owner.precipitationLegend.setVisibility(Visibility.VISIBLE);
                  
                  // -> change display mode
                  panel.setSelectedNation((Player)null);
                  panel.setTargetNation((Player)null);
                  panel.setRelatedNation((Player)null);
                  panel.setSelectedTile((Province)null);
                  panel.setFilter((Record)null);
                  panel.setHoveredTile((Province)null);
                  panel.setDisplayMode(DisplayMode.WEATHER);
                  break;
               case 1:
                  owner.precipitationGauge.setVisibility(Visibility.VISIBLE);
                  owner.temperatureLegend.setVisibility(Visibility.VISIBLE);
                  
                  // -> change display mode
                  panel.setSelectedNation((Player)null);
                  panel.setTargetNation((Player)null);
                  panel.setRelatedNation((Player)null);
                  panel.setSelectedTile((Province)null);
                  panel.setFilter((Record)null);
                  panel.setHoveredTile((Province)null);
                  panel.setDisplayMode(DisplayMode.WEATHER_TEMPERATURE);
                  break;
               case 2:
                  owner.groundwaterGauge.setVisibility(Visibility.VISIBLE);
                  owner.groundwaterLegend.setVisibility(Visibility.VISIBLE);
                  
                  // -> change display mode
                  panel.setSelectedNation((Player)null);
                  panel.setTargetNation((Player)null);
                  panel.setRelatedNation((Player)null);
                  panel.setSelectedTile((Province)null);
                  panel.setFilter((Record)null);
                  panel.setHoveredTile((Province)null);
                  panel.setDisplayMode(DisplayMode.WEATHER_GROUNDWATER);
                  break;
               default:
                  // Any weatherList index other than 0, 1 or 2 ends here.
                  throw new RuntimeBootException("Selection not defined: " + selection2);
            }
            break;
         // People tab: both of its modes select the session's data player as the selected nation,
         // whereas the nation tab modes clear it.
         case 3:
            // reservedAction36
            Tutorials.show(TutorialMissions.reservedAction36);
            
            // hide all
            owner.inhabitantsView.setVisibility(Visibility.INVISIBLE_GONE);
            owner.inhabitantsLegend.setVisibility(Visibility.INVISIBLE_GONE);
            owner.happinessView.setVisibility(Visibility.INVISIBLE_GONE);
            owner.happinessLegend.setVisibility(Visibility.INVISIBLE_GONE);
            
            // -> update
            panel.attachTo(owner.peopleMap);
            
            // show selection
            final int selection3 = owner.peopleList.getSelectedIndex();
            // The peopleList index picks the residents view for 0 or the happiness view for 1.
            switch(selection3) {
               case 0:
                  owner.inhabitantsView.setVisibility(Visibility.VISIBLE);
                  owner.inhabitantsLegend.setVisibility(Visibility.VISIBLE);
                  
                  // -> change display mode
                  panel.setSelectedNation((Player)target.getData());
                  panel.setTargetNation((Player)null);
                  panel.setRelatedNation((Player)null);
                  panel.setSelectedTile((Province)null);
                  panel.setFilter((Record)null);
                  panel.setHoveredTile((Province)null);
                  panel.setDisplayMode(DisplayMode.DENIZEN_RESIDENTS);
                  break;
               case 1:
                  owner.happinessView.setVisibility(Visibility.VISIBLE);
                  owner.happinessLegend.setVisibility(Visibility.VISIBLE);
                  
                  // -> change display mode
                  panel.setSelectedNation((Player)target.getData());
                  panel.setTargetNation((Player)null);
                  panel.setRelatedNation((Player)null);
                  panel.setSelectedTile((Province)null);
                  panel.setFilter((Record)null);
                  panel.setHoveredTile((Province)null);
                  panel.setDisplayMode(DisplayMode.DENIZEN_HAPPINESS);
                  break;
               default:
                  // Any peopleList index other than 0 or 1 ends here.
                  throw new RuntimeBootException("Selection not defined: " + selection3);
            }
            break;
         default:
            // After the shift this catches the index values 2 and 4 and up, and all negative ones.
            throw new RuntimeBootException("Tab selection not implemented for tab: " + index);
      }
   }

   @Override
   public void onRefresh() {
      // Does no map work itself; the refresh is delegated to the listener.
      listener.refresh();
   }
}
