package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.edit.MapPanel;
import com.brineno.app.ui.dialog2.ColoredText;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.ware.result.paging.TextLabel;

/**
 * Side page shown on a succession event (an election): the nation standing as the new candidate,
 * read from the world's negotiation each time the page is opened. Written from its caller
 * (PlayScreen), which also hands over the screen's shared map panel; the page does not show it.
 */
public class ElectionTab extends TabPage {

    private GameSession context;

    private ColoredText candidate;

    public ElectionTab(GameSession context, TabHost parent, MapPanel map) {
        super(parent);

        this.context = context;

        WeightedLinearLayout panel = UiFactory.newVerticalStripSized(8);
        candidate = new ColoredText();
        panel.addChild(candidate);
        panel.addWeighted(UiFactory.newCanvas());

        addTab(182, 0, 82, 90, new TextLabel(Messages.translate("Election[i18n]: Election"), panel));
    }

    @Override
    public void refresh() {
        World world = (World) context.getWorld();
        Player partner = world.getTiles().getNegotiation().getPartner();
        if (partner != null) {
            candidate.setText(Messages.translate("Candidate[i18n]: Candidate") + ": " + Messages.translate(partner.getNation().getName()));
        } else {
            candidate.setText(Messages.translate("NoCandidate[i18n]: No candidate"));
        }
    }

}
