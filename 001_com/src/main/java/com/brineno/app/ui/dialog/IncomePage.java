package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.save.Record;
import com.brineno.app.ui.diplomacy.IncomeSummary;
import com.brineno.app.ui.diplomacy.TaxBreakdown;
import com.brineno.app.ui.dialog2.ArrowButton;
import com.brineno.app.ui.dialog2.ColoredText;
import com.brineno.app.ui.dialog2.Panel;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.ware.result.paging.TextLabel;

/**
 * Tab page showing income summaries, either one per record plus the terrain or a single breakdown
 * when there is only one player.
 */
public class IncomePage extends TabPage {

    // single income summary when there are no further records...
    private TaxBreakdown incomeSummary;

    // one income summary per record...
    private IncomeSummary[] incomeEntries;

    public IncomePage(GameSession context, TabHost parent) {
        super(parent);

        // -- income info panel --
        WeightedLinearLayout panel = UiFactory.newVerticalStripSized(8);

        // construct the income summary...
        if (((World)context.getWorld()).getLastPlayerIndex() > 0) {
            // One slot per record index from 0 to the last index, plus slot 0 for the terrain, so
            // index i is stored at i+1.
            incomeEntries = new IncomeSummary[((World)context.getWorld()).getLastPlayerIndex()+1];
            // The loop starts at -1 so the terrain entry comes first; it stops before the last
            // index, so that record gets no entry of its own and its slot stays null.
            for (int i=-1; i<((World)context.getWorld()).getLastPlayerIndex(); i++) {
                WeightedLinearLayout ind = UiFactory.newVerticalStripSized(2);

                // name of nation and player...
                Record record;

                // two entries are shown side by side per row...
                if (i<0) {
                    WeightedLinearLayout column = UiFactory.newHorizontalStripSized(4);

                    // With an even last index the terrain shares its row with the info text;
                    // otherwise it opens a padded row that the next record fills.
                    if ((((World)context.getWorld()).getLastPlayerIndex())%2==0) {
                        panel.addChild(column);

                        // put info text col...
                        column.addWeighted(new Panel(UiFactory.newSplit(new ColoredText(Messages.translate("IncomeInfoETC[i18n]: This turn's income and expenses."))), 0x08ffffff));
                        column.addChild(UiFactory.newSpacer(5));
                    } else {
                        panel.addChild(UiFactory.newSplitFour(column, 0, 0, 5, 0));
                    }
                    column.addWeighted(ind);

                    // show terrain information...
                    record = ((World)context.getWorld()).getTerrain();
                } else {
                    WeightedLinearLayout column;
                    int ll = (i + ((World)context.getWorld()).getLastPlayerIndex());
                    // Records alternate: on an even sum a new padded row is opened, on an odd sum
                    // the record joins the last row added, which must be the margin box around a row.
                    if ((ll)%2==0) {
                        column = UiFactory.newHorizontalStripSized(4);
                        panel.addChild(UiFactory.newSplitFour(column, 0, 0, 5, 0));
                    } else {
                        // continue in the last row added
                        BoxMarginLayout dual = (BoxMarginLayout)panel.getChild(panel.getChildCount() - 1);
                        column = (WeightedLinearLayout)dual.getChildWidget();
                        column.addChild(UiFactory.newSpacer(5));
                    }
                    column.addWeighted(ind);

                    // set the record...
                    record = ((World)context.getWorld()).getPlayer(i);
                }

                // show this players income info...
                incomeEntries[i+1] = new IncomeSummary(context, record);

                // content...
                ind.addChild(new ArrowButton(record.toString(), context.getSettings().matterLook(record).getFirst()));
                ind.addChild(incomeEntries[i+1]);
            }
        } else {
            // The single breakdown is used when the last player index is 0 or below.
            incomeSummary = new TaxBreakdown(context, false);
            panel.addChild(incomeSummary);
        }
        panel.addWeighted(UiFactory.newCanvas());

        // this level tab...
        addTab(265, 0, 90, 90, new TextLabel(
            Messages.translate("Income[i18n]: Income"),
            panel));

        // Fills every summary once at construction with no player selected.
        setPlayer(null);
    }

    @Override
    public void refresh() {
    }

    public void setPlayer(Player player) {
        // one summary per record...
        if (incomeEntries!=null) {
            // The last slot of incomeEntries is never filled by the constructor loop, so it is
            // null when update is called here.
            for (int i=0; i<incomeEntries.length; i++) {
                incomeEntries[i].update(player);
            }
        }

        // the single summary...
        if (incomeSummary!=null) {
            incomeSummary.update(player);
        }
    }

}
