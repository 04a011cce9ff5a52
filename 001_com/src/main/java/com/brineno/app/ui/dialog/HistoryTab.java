package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.ui.dialog2.ColoredText;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.ware.result.paging.TextLabel;

/**
 * Side page shown when the game starts (the start event): the scenario's title and description,
 * read from the world each time the page is opened. Written from its caller (PlayScreen).
 */
public class HistoryTab extends TabPage {

    private GameSession context;

    private ColoredText title;
    private ColoredText description;

    public HistoryTab(GameSession context, TabHost parent) {
        super(parent);

        this.context = context;

        WeightedLinearLayout panel = UiFactory.newVerticalStripSized(8);
        title = new ColoredText();
        panel.addChild(title);
        description = new ColoredText();
        panel.addChild(description);
        panel.addWeighted(UiFactory.newCanvas());

        addTab(182, 0, 82, 90, new TextLabel(Messages.translate("History[i18n]: History"), panel));
    }

    @Override
    public void refresh() {
        World world = (World) context.getWorld();
        title.setText(world.getTitle());
        description.setText(world.getDescription());
    }

}
