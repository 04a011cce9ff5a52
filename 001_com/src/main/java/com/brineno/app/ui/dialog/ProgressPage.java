package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.objective.HistorySnapshot;
import com.brineno.app.objective.RankEntry;
import com.brineno.app.objective.RankingTable;
import com.elvovex.lib.chart.ChartData;
import com.elvovex.lib.chart.Row;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.ware.data.NamedReference;
import com.elvovex.lib.gear.ware.result.paging.ResultItemView;

/**
 * Tab page that charts each ranked entry's capture value over the course of the game, rebuilt on
 * every refresh.
 */
public class ProgressPage extends TabPage {

    private GameSession context;

    /**
     * Number of sample points per chart row: 50 on large platforms, 25 otherwise.
     */
    private static final int chartPoints = BootController.systemInfo.isMultiCore() ? 50 : 25;

    private NamedReference progressChart;

    public ProgressPage(GameSession context, TabHost parent) {
        super(parent);

        this.context = context;

        // create the progress chart
        progressChart = new NamedReference(new ChartData(chartPoints, ((World)context.getWorld()).count()), Messages.translate("ProgressChart[i18n]: Progress Chart"));
        addTab(182, 0, 82, 90, new ResultItemView(progressChart));
    }

    public void refresh() {
        // get world & player
        World world = (World) context.getWorld();
        Player player = (Player) context.getData();

        // progress chart
        RankingTable table = RankingTable.create(world.getObjective());
        progressChart.getReference().clearRows();
        // With no player selected there is nothing to reserve, so all five rows are open to the
        // top entries.
        boolean incl_player = (player==null);
        // Entries are visited in ranking order, so the top ranks fill the chart first.
        for (int i=0; i<table.size(); i++) {
            // next ranking we look at
            RankEntry entry = table.getEntry(i);
            Player province = entry.getProvince();

            // is this our player?
            boolean same_player = (context.getEntity()!=null) && context.getEntity().getUser().equals(province.getConfig());

            // get nation information
            String nation_name = Messages.translate(province.getNation().getName());

            // account for the country
            Account account = context.getAvatar(province.getConfig());
            String country_name = (account!=null)? account.getLocalizedAlias() : Messages.translate("unknown[i18n]: unknown");

            // capital?
            String capital_name = null;
            // Entries with no capital always get their own row; only capital groups are collapsed.
            boolean first = false;
            if (province.getCapital()!=null) {
                // yes, capital info
                capital_name = Messages.translate(province.getCapital().getType().getName()); // capital

                // we have flag for the first and not for the others...
                first = ((i>0) && (province.getCapital().equals(table.getEntry(i-1).getProvince().getCapital()))) ? false : true;
            }

            // enough room? (one row stays reserved for our player until it is shown)
            if ((incl_player && progressChart.getReference().getRowCount()<5) || (!incl_player && progressChart.getReference().getRowCount()<4) || (!incl_player && same_player)) {
                // new row
                Row row = null;
                // Entries sharing a capital are assumed to sit next to each other in the table,
                // because only the previous entry is compared.
                if (capital_name!=null) {
                    // display horizontally only one player per nation
                    if (first) {
                        row = progressChart.getReference().addRow();
                        row.setLabel(entry.getRank() + ". " + capital_name);
                    }
                } else {
                    // rank - nation
                    row = progressChart.getReference().addRow();
                    row.setLabel(entry.getRank() + ". " + nation_name + " - " + country_name);
                }

                // fill the chart...
                if (row!=null) {
                    // populate the chart
                    for (int j=0; j<chartPoints; j++) {
                        // Samples are spread evenly and end at the full length (the current turn), e.g. with length
                        // 1000 and 25 points they fall at 40, 80, ..., 1000. The multiply comes
                        // before the divide to keep the integer precision.
                        long time = (j+1) * world.getState().getTurn() / chartPoints;
                        HistorySnapshot snapshot = world.getHistory().getSnapshotAt(time);
                        // A missing snapshot is plotted as zero rather than leaving a gap.
                        int capture = (snapshot!=null)? snapshot.getRank(province) : 0;
                        // Scales the raw capture value down by 10^9 so the chart shows small
                        // floats.
                        row.setValue(j, capture / 1000000000f);
                    }
                }
            }
            // include player?
            if (same_player) {
                // Once the local player has been charted, the reserved slot is released for the
                // rows that follow.
                incl_player = true;
            }
        }
    }

    @Override
    public void onHide() {
    }

}
