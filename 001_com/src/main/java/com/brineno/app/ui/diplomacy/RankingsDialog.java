/*
 * Builds the rankings dialog's tabs on TabbedDialog: Standings (victory conditions beside a player
 * list), Territory (nation list beside a map legend) and, only when the world's
 * getProvince2Total() is above zero, Coalitions (team list beside a second legend). Each page is a
 * SplitPanel, so TabbedDialog highlights its halves. The RankingsView feeds the three lists, and
 * the MapPanel goes to RankingsTabListener, which moves it between nationsMap and teamsMap. The
 * order of the addTab calls fixes the indices that listener switches on.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.map.edit.MapPanel;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.settings.PlayerListPanel;
import com.brineno.app.settings.VictoryConditionsPanel;
import com.brineno.app.ui.panel.LegendPanel;
import com.brineno.app.ui.dialog2.ArrowButton;
import com.brineno.app.ui.dialog2.Checkbox;
import com.brineno.app.ui.dialog2.VerticalBox;
import com.brineno.app.world.World;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.layout.widget.control.panel.SplitPanel;
import com.elvovex.lib.layout.widget.control.panel.SplitThreshold;
import com.elvovex.lib.a.e.layout.Heading;

public class RankingsDialog extends TabbedDialog {
    
    //
    // variables
    //
    
    private VictoryConditionsPanel objectiveTab;
    private PlayerListPanel leadersTab;
	private SettlementList nationsTab;
	/**
	 * Package-private: RankingsTabListener attaches the shared map panel to it when the territory
	 * tab is chosen.
	 */
	Checkbox nationsMap;
	/**
	 * Stays null, like teamsMap, when the world has no teams and the coalitions tab is not built.
	 */
	private BallotList teamsTab;
	Checkbox teamsMap;

    
    //
    // constructor
    //

    public RankingsDialog(GameSession session, final RankingsView rankings, final MapPanel map) {
        // Three tutorial steps: the first is anchored at the top right, and the other two wrap the
        // whole dialog (see TabbedDialog).
        super(session, 
    		TutorialMissions.closeStandingsStep, 
        	TutorialMissions.reservedStep44, 
        	TutorialMissions.ambitionStepMain
        );
                
        // STANDINGS TAB ...        
        
        // objective panel
        WeightedLinearLayout objectiveRoot = UiFactory.newVerticalStrip();
        objectiveRoot.addChild(Tutorials.build(TutorialMissions.ambitionObjectiveStep, 
        	new ArrowButton(Messages.translate("Objective[i18n]: Objective")), Heading.SOUTH, -107, 70));
        objectiveTab = new VictoryConditionsPanel(session);
        objectiveRoot.addWeighted(objectiveTab);
        
        // quick rankings panel
        WeightedLinearLayout leadersRoot = UiFactory.newVerticalStrip();
        leadersRoot.addChild(
    		Tutorials.build(TutorialMissions.reservedStep45, new ArrowButton(Messages.translate("Leaders[i18n]: Leaders")), 0, 200)
        );
        leadersTab = new PlayerListPanel(session, rankings);
        leadersRoot.addWeighted(new VerticalBox(leadersTab));
        
        // add both to tabbed panel
		SplitPanel standingsTab = new SplitPanel(16, new SplitThreshold(600));
    	standingsTab.addLeft(objectiveRoot, true);
    	standingsTab.addRight(leadersRoot, true);
    	
        // add standing tab
    	addTab(Messages.translate("Standings[i18n]: Standings"), standingsTab);
        
        
        // NATIONS TAB ...
                
        // nations list
        WeightedLinearLayout nationsRoot = UiFactory.newVerticalStrip();
        nationsRoot.addChild(new ArrowButton(Messages.translate("Nations[i18n]: Nations")));
        nationsTab = new SettlementList(session, rankings);
        nationsRoot.addWeighted(new VerticalBox(nationsTab));
        
        // map of the world
        WeightedLinearLayout mapRoot = UiFactory.newVerticalStrip();
        mapRoot.addChild(new ArrowButton(Messages.translate("Map[i18n]: Map")));
        nationsMap = new Checkbox();
        mapRoot.addWeighted(new LegendPanel(nationsMap, true));
        
        mapRoot.addChild(UiFactory.newCanvasHeight(2));
        
        // add both to tabbed panel
        SplitPanel nationsTab = new SplitPanel(16, new SplitThreshold(600));
        nationsTab.addRight(mapRoot, true);
        nationsTab.addLeft(nationsRoot, true);
        
        // add territory tab
        addTab(Messages.translate("Territory[i18n]: Territory"), nationsTab);
        
        
        // TEAMS TAB ...
        
        if (((World) session.getWorld()).getProvince2Total() > 0) {
            // coalitions list
            WeightedLinearLayout coalitionsRoot = UiFactory.newVerticalStrip();
            coalitionsRoot.addChild(new ArrowButton(Messages.translate("Teams[i18n]: Teams")));
            teamsTab = new BallotList(session, rankings);
            coalitionsRoot.addWeighted(new VerticalBox(teamsTab));
            
            // map of the world
            WeightedLinearLayout mapRoot2 = UiFactory.newVerticalStrip();
            mapRoot2.addChild(new ArrowButton(Messages.translate("Map[i18n]: Map")));
            teamsMap = new Checkbox();
            mapRoot2.addWeighted(new LegendPanel(teamsMap, true));
            
            mapRoot2.addChild(UiFactory.newCanvasHeight(2));
            
            // add both to tabbed panel
            SplitPanel coalitionsTab = new SplitPanel(16, new SplitThreshold(600));
            coalitionsTab.addRight(mapRoot2, true);
            coalitionsTab.addLeft(coalitionsRoot, true);
            
            // add coalition tab (if aplicable)
            addTab(Messages.translate("Coalitions[i18n]: Coalitions"), coalitionsTab);
        }
        
        // set listener and build the nation rows once
        setListener(new RankingsTabListener(this, session, map, rankings));
        refreshRows();
    }


    /**
     * Rebuilds only the territory tab's nation rows; the constructor runs it once.
     */
    public void refreshRows() {
    	nationsTab.rebuildRows();
    }
	

    /**
     * Updates the standings tab's two panels; the other tabs are left untouched.
     */
    public void refreshStandings() {
    	objectiveTab.update();
    	leadersTab.update();
    }
    
    public void onHide() {
    }
    
}
