/*
 * Resizable overview window with a legend checkbox at the top and a framed key for sender,
 * receiver and objective colours at the bottom. refreshLegend binds the checkbox to the shared map
 * panel; DispatchAdapter calls it after switching to dispatch mode. clearSelection empties every
 * selection the map panel holds and is called by TabListener2.onRefresh after the callbacks are
 * notified.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.map.edit.DisplayMode;
import com.brineno.app.map.edit.MapPanel;
import com.brineno.app.save.Record;
import com.brineno.app.ui.dialog2.Checkbox;
import com.brineno.app.ui.dialog2.FramedPanel;
import com.brineno.app.ui.dialog2.Panel;
import com.brineno.app.ui.dialog2.ResizablePanel;
import com.brineno.app.ui.panel.TerrainLegend;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;

public class OverviewPanel extends ResizablePanel {

    /**
     * Checkbox that the map panel attaches itself to in refreshLegend.
     */
    private Checkbox legend;
    private MapPanel state;

    public OverviewPanel(GameSession session, MapPanel state) {
        super(null, 350, 460, Messages.translate("Overview[i18n]: Overview"));
        this.state = state;
        
		WeightedLinearLayout rootPanel = UiFactory.newVerticalStrip();
        Panel root = new Panel(rootPanel);
        setContent(root);
        
        // map legend
		legend = new Checkbox();
		// Legend checkbox is kept to a capped height so it cannot crowd out the key below.
		rootPanel.addChild(UiFactory.newCappedHeight(UiFactory.newCellTopCenter(legend), 0xFF));

        // sender-receiver legend
    	rootPanel.addChild(UiFactory.newCanvasHeight(5));
    	TerrainLegend senderReceiverLegend = new TerrainLegend(true);
		senderReceiverLegend.addEntry(-0xc91500, Messages.translate("Sender[i18n]: Sender"));
		senderReceiverLegend.addEntry(-0x10000, Messages.translate("Receiver[i18n]: Receiver"));
		senderReceiverLegend.addEntry(-0xff533e, Messages.translate("Objective[i18n]: Objective"));
		// Weighted empty canvas takes the spare height and pushes the framed key to the bottom of
		// the panel.
		rootPanel.addWeighted(UiFactory.newCanvas());
		
		// layout panel with border
		rootPanel.addChild(new FramedPanel(Messages.translate("Legend[i18n]: Legend"), senderReceiverLegend));
		
    }

    /**
     * Resets nation, target, related nation, tile, filter, hover and display mode to null in the
     * map panel, undoing what DispatchAdapter or the diplomacy tab set.
     */
    public void clearSelection() {
        state.setSelectedNation((Player)null);
        state.setTargetNation((Player)null);
        state.setRelatedNation((Player)null);
        state.setSelectedTile((Province)null);
        state.setFilter((Record)null);
		state.setHoveredTile((Province)null);
    	state.setDisplayMode((DisplayMode)null);
	}

	public void refreshLegend() {
		state.attachTo(legend);
	}

}
