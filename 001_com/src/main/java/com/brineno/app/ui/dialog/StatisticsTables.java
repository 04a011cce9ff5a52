/*
 * Builds a statistics batch by walking the objective's ranking table once, from first entry to
 * last. Each entry adds a row to the standings, battle, troop and income tables, and to the
 * adjustment and achievement tables when they exist. The three charts get at most five rows each,
 * sampled from the world history, with one slot held back for the session's own player until that
 * player's entry has been reached. Rows are keyed by rank and flagged when they belong to the
 * viewing entity's user. The records are returned in a fixed order, together with a flag telling
 * whether the session's player holds rank 1.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ai.GameScreen;
import com.brineno.app.ai.GameSession;
import com.brineno.app.world.World;
import com.brineno.app.action.TradeCommand;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.objective.HistorySnapshot;
import com.brineno.app.objective.RankEntry;
import com.brineno.app.objective.RankingTable;
import com.brineno.app.objective.VictoryPoints;
import com.elvovex.lib.a.d.numeric.SuffixedFormat;
import com.elvovex.lib.chart.ChartData;
import com.elvovex.lib.chart.Row;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.a.h.c.markup.IconTagResolver;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.gear.ranking.ledger.entry.Section;
import com.elvovex.lib.gear.ranking.ledger.entry.Library;
import com.elvovex.lib.gear.ranking.ledger.entry.Delta;
import com.elvovex.lib.gear.ranking.ledger.entry.Ranking;
import com.elvovex.lib.gear.ranking.ledger.entry.Roster;
import com.elvovex.lib.gear.ranking.ledger.entry.Volume;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.ware.achievement.AchievementId;
import com.elvovex.lib.gear.ware.data.BatchSource;
import com.elvovex.lib.gear.ware.data.Flag;
import com.elvovex.lib.gear.ware.data.NamedReference;
import com.elvovex.lib.gear.ware.data.ResultBatch;
import com.elvovex.lib.gear.ware.data.Table;
import com.elvovex.lib.gear.ware.data.Record;

/**
 * Keeps no state besides the session, so each getBatch call recomputes every table and chart from
 * the world as it is at call time.
 */
class StatisticsTables implements BatchSource {

    /**
     * Supplies the world, the player data, the viewing entity, the accounts and the look settings
     * that getBatch reads.
     */
    final GameSession context;

    StatisticsTables(GameSession context) {
        this.context = context;
    }

    /**
     * Rebuilds the whole batch on every call. When the session's data holds no player, all chart
     * slots go to the top entries and no winner flag is produced.
     */
    @Override
    public ResultBatch getBatch() {
        World world = (World) context.getWorld();
        // May be null. A null player means no winner record, a five-row chart limit from the
        // start, and a won result of true.
        Player player = (Player) context.getData();

        // use to calculate ranking
        RankingTable table = RankingTable.create(world.getObjective());

        // progress over time...
        int chartPoints = BootController.systemInfo.isMultiCore() ? 50 : 25;

        // check for player or not (then we just show all anyhow)
        boolean incl_player = (player==null);

        // game statistics
        boolean ingame = context instanceof GameScreen;
        // If this event source is null, or the session is not a GameScreen, the adjustments and
        // achievements tables stay null and are left out of the batch.
        TradeCommand trade = world.getEventSource();

        // all the boxes...
        Flag winner = (player!=null)? new Flag(table.findEntry(player).getRank() == 1) : null;
        // Each table takes a title, one row slot per ranking entry and then its column headers.
        // Every row added later starts with the same leading cells: rank, own-player flag, icon,
        // nation name, optional user id and account name.
        Table score = new Table(Messages.translate("FinalStandings[i18n]: Final Standings"), table.size(),
                Messages.translate("Points[i18n]: Points"));
        NamedReference strength = new NamedReference(new ChartData(chartPoints, table.size()), Messages.translate("PerformanceChart[i18n]: Performance Chart"));
        strength.getReference().setMinimum(0);
        NamedReference population = new NamedReference(new ChartData(chartPoints, table.size()), Messages.translate("PopulationChart[i18n]: Population Chart"));
        population.getReference().setMinimum(0);
        NamedReference happiness = new NamedReference(new ChartData(chartPoints, table.size()), Messages.translate("HappinessChart[i18n]: Happiness Chart"));
        happiness.getReference().setMinimum(0);
        // Happiness is the only chart given a fixed upper bound, so its axis runs from 0 to 100
        // whatever values are stored.
        happiness.getReference().setMaximum(100);
        Table battles = new Table(Messages.translate("BattleStatistics[i18n]: Battle Statistics"), table.size(),
                Messages.translate("Won[i18n]: Won"),
                Messages.translate("Lost[i18n]: Lost"),
                Messages.translate("Ratio[i18n]: Ratio"));
        Table troops = new Table(Messages.translate("TroopStatistics[i18n]: Troop Statistics"), table.size(),
                Messages.translate("Kills[i18n]: Kills"),
                Messages.translate("Losses[i18n]: Losses"),
                Messages.translate("Ratio[i18n]: Ratio"));
        Table resources = new Table(Messages.translate("IncomeStatistics[i18n]: Income Statistics"), table.size(),
                Messages.translate("Income[i18n]: Income"),
                Messages.translate("Spent[i18n]: Spent"));
        Table trades = null;
        Table techs = null;
        if (ingame && trade!=null) {
            // Adjustments need the army source or the building source, while achievements need the
            // tech source. The two tables are decided independently.
            if (trade.getArmy()!=null || trade.getBuilding()!=null) {
                trades = new Table(Messages.translate("Adjustments[i18n]: Adjustments"), table.size(),
                        Messages.translate("Coins[i18n]: Coins"),
                        Messages.translate("Rating[i18n]: Rating"));
            }
            if (trade.getTech()!=null) {
                techs = new Table(Messages.translate("Achievements[i18n]: Achievements"), table.size(),
                        Messages.translate("Awards[i18n]: Awards"));
            }
        }

        // go over all ranking entries
        for (int i=0; i<table.size(); i++) {
            RankEntry entry = table.getEntry(i);
            Player province = entry.getProvince();

            // is this our player?
            boolean same_player = (context.getEntity()!=null) && (context.getEntity().getUser()!=null) && context.getEntity().getUser().equals(province.getConfig());

            // icon for the player
            Surface icon = GuiFactory.createScaled(context.getSettings().nationLookFor(province).getPrimary(), 16, 16);

            // get nation information
            String nation_name = Messages.translate(province.getNation().getName());
            // The user id cell is filled only inside a running game; in any other context it stays
            // null for every row.
            UserId capital_icon = null;
            if (ingame) {
                capital_icon = province.getConfig();
            }

            // account for the country
            Account account = context.getAvatar(province.getConfig());
            // An entry whose config resolves to no account shows the translated unknown text
            // instead of an alias.
            String country_name = (account!=null)? account.getLocalizedAlias() : Messages.translate("unknown[i18n]: unknown");

            // capital?
            String capital_name = null;
            // first is true for the first entry, and for any entry whose capital differs from the
            // one just before it. Only neighbouring entries are compared, so a capital shared by
            // entries that are not adjacent gets one chart row for each run of entries.
            boolean first = false;
            if (province.getCapital()!=null) {
                // yes, capital info
                capital_name = Messages.translate(province.getCapital().getType().getName()); // capital
                GuiFactory.createScaled(context.getSettings().leagueLookFor(province.getCapital()).getStart(), 16, 16);

                // we have flag for the first and not for the others...
                first = ((i>0) && (province.getCapital().equals(table.getEntry(i-1).getProvince().getCapital()))) ? false : true;
            }

            // standings row
            score.addRow(new com.elvovex.lib.gear.ware.data.Row(entry.getRank(), same_player, icon, nation_name, capital_icon, country_name,
                    VictoryPoints.formatPoints(entry.getPoints().getTotalPoints())));

            // check space and whether we display the main player...
            if ((incl_player && strength.getReference().getRowCount()<5) || (!incl_player && strength.getReference().getRowCount()<4) || (!incl_player && same_player)) {
                // new row
                Row row1 = null;
                Row row2 = null;
                Row row3 = null;
                // This branch is reached only when the chart still has room. With the player not
                // yet reached, four rows are open to others and the player's own entry is always
                // admitted. For example, with the player ranked 7th, entries 1 to 4 fill four
                // rows, 5 and 6 are skipped, and 7 becomes the fifth row. With the player ranked
                // 2nd, entries 1 and 2 get rows, then 3 to 5 fill up to five.
                if (capital_name!=null) {
                    // display horizontally only one player per nation
                    if (first) {
                        // Within a capital group only the first entry gets chart rows, labelled by
                        // rank and capital name. The other entries fall through with all three
                        // rows still null.
                        row1 = strength.getReference().addRow();
                        row1.setLabel(entry.getRank() + ". " + capital_name);

                        // population info
                        row2 = population.getReference().addRow();
                        row2.setLabel(entry.getRank() + ". " + capital_name);

                        // happiness info
                        row3 = happiness.getReference().addRow();
                        row3.setLabel(entry.getRank() + ". " + capital_name);
                    }
                } else {
                    // rank - nation
                    row1 = strength.getReference().addRow();
                    // Entries without a capital are labelled "rank. nation - account" in all three
                    // charts.
                    row1.setLabel(entry.getRank() + ". " + nation_name + " - " + country_name);

                    // population info
                    row2 = population.getReference().addRow();
                    row2.setLabel(entry.getRank() + ". " + nation_name + " - " + country_name);

                    // happiness info
                    row3 = happiness.getReference().addRow();
                    row3.setLabel(entry.getRank() + ". " + nation_name + " - " + country_name);
                }

                // fill the chart...
                if (row1!=null) {
                    // populate the chart
                    for (int j=0; j<chartPoints; j++) {
                        // Samples spread over the current turn and end exactly on it. With turn 10
                        // and 25 points, the values are 0, 0, 1, 1, 2 and so on up to 10, so
                        // neighbouring samples can read the same snapshot. The multiply runs
                        // before the divide so that small turns do not collapse to zero
                        // everywhere.
                        long time = (j+1) * world.getState().getTurn() / chartPoints;
                        HistorySnapshot snapshot = world.getHistory().getSnapshotAt(time);
                        // A missing snapshot charts as 0 in all three series. The rank value is
                        // divided by 1e9 into a float, while troops and bonus are stored unscaled.
                        // row2 and row3 are always set together with row1, so they are non-null
                        // here too.
                        int value1 = (snapshot!=null)? snapshot.getRank(province) : 0;
                        row1.setValue(j, Float.valueOf(value1 / 1000000000f));
                        int value2 = (snapshot!=null)? snapshot.getTroops(province) : 0;
                        row2.setValue(j, value2);
                        int value3 = (snapshot!=null)? snapshot.getBonus(province) : 0;
                        row3.setValue(j, value3);
                    }
                }
            }

            // battle statistics...
            long battle = province.getGoldEarned() + province.getTributeTaken();
            // The ratio is the percentage of gold earned out of the earned-plus-tribute sum. For
            // example, 30 earned and 10 taken give a sum of 40 and a ratio of 75, which uses the
            // first tint; below 50 the second tint is used. When the sum is 0, the ratio defaults
            // to 100 but the cell shows n/a.
            long battle_ratio = (battle!=0) ? 100L * province.getGoldEarned() / battle : 100L;
            int color = (battle_ratio>=50)? 0xffd0d0d0 : 0xffff6000;
            battles.addRow(new com.elvovex.lib.gear.ware.data.Row(entry.getRank(), same_player, icon, nation_name, capital_icon, country_name,
                    String.valueOf(province.getGoldEarned()),
                    String.valueOf(province.getTributeTaken()),
                    (battle!=0)? StringUtil.format("{TINT:" + ArgbColors.toHexString(color) + "}" + SuffixedFormat.percentFormat.format(battle_ratio) + "{/TINT}") : Messages.translate("na[i18n]: n/a")));

            // troop statistics...
            long fight = province.getLossTotal() + province.getCachedRank(world);
            // Same scheme as the battle ratio, here the loss total over the loss total plus the
            // cached rank. For example, 3 and 9 give a sum of 12 and a ratio of 25, which uses the
            // second tint.
            long fight_ratio = (fight!=0) ? 100L * province.getLossTotal() / fight : 100L;
            int color2 = (fight_ratio>=50)? 0xffd0d0d0 : 0xffff6000;
            troops.addRow(new com.elvovex.lib.gear.ware.data.Row(entry.getRank(), same_player, icon, nation_name, capital_icon, country_name,
                    String.valueOf(province.getLossTotal()),
                    String.valueOf(province.getCachedRank(world)),
                    (fight!=0)? StringUtil.format("{TINT:" + ArgbColors.toHexString(color2) + "}" + SuffixedFormat.percentFormat.format(fight_ratio) + "{/TINT}") : Messages.translate("na[i18n]: n/a")));

            // economic statistics...
            String plus = (province.getCachedTotal(world) > 0)? " [+" + province.getCachedTotal(world) + "]" : "";
            // A positive cached total is appended in brackets, so a gained total of 120 with a
            // cached total of 15 shows as "120 [+15]". A cached total of 0 or less adds nothing.
            resources.addRow(new com.elvovex.lib.gear.ware.data.Row(entry.getRank(), same_player, icon, nation_name, capital_icon, country_name,
                    province.getGainedTotal() + plus,
                    String.valueOf(province.getGoldSpent())));

            // game statistics...
            if (trades!=null) {
                Library city = trade.getBuilding();
                Roster army = trade.getArmy();

                // buildings
                Object citybonus = "";
                // Each lookup in this chain can fail. A missing library, volume or default-product
                // delta leaves the cell as an empty string; otherwise the cell shows a coin icon
                // followed by the signed delta text.
                if (city!=null) {
                    Volume volume = city.findVolume(province.getConfig());
                    if (volume!=null) {
                        Delta delta = volume.findDelta(StoreItem.defaultProduct);
                        if (delta!=null) {
                            citybonus = StringUtil.format(IconTagResolver.iconRef(":coin:") + " " + delta.signedText());
                        }
                    }
                }

                // regiments
                Object rank = "";
                // A missing roster or ranking leaves the rating cell empty; otherwise the cell
                // holds the ranking's board object.
                if (army!=null) {
                    Ranking ranking = army.findRanking(province.getConfig());
                    if (ranking!=null) {
                        rank = ranking.getBoard();
                    }
                }

                trades.addRow(new com.elvovex.lib.gear.ware.data.Row(entry.getRank(), same_player, icon, nation_name, capital_icon, country_name, citybonus, rank));
            }

            if (techs!=null) {
                Section achievs = trade.getTech().findSection(province.getConfig());
                Object awards = "";
                // Awards are listed only when the section exists, holds at least one stamp, and
                // its config is not an AI player according to AiLevel. Every other case leaves the
                // cell empty.
                if (achievs!=null && achievs.stampCount()>=1 && !AiLevel.isAiPlayer(achievs.getConfig())) {
                    AchievementId[] ids = new AchievementId[achievs.stampCount()];
                    for (int j=0; j<achievs.stampCount(); j++) {
                        ids[j] = achievs.getStamp(j).getId();
                    }
                    // The cell holds the raw array of achievement ids rather than formatted text.
                    awards = ids;
                }

                techs.addRow(new com.elvovex.lib.gear.ware.data.Row(entry.getRank(), same_player, icon, nation_name, capital_icon, country_name, awards));
            }

            // include player?
            if (same_player) {
                // Once the player's own entry has been processed, later entries may fill the chart
                // up to five rows instead of four.
                incl_player = true;
            }
        }

        // my player won?
        boolean won = (context.getData()==null) || (table.findEntry((Player)context.getData()).getRank() == 1);

        // build the batch result..
        ObjectList<Record> data = new ObjectList<Record>(8);
        // The winner flag leads the batch, and only when a player is present. Standings and the
        // performance chart come next, then the optional adjustments and achievements, then the
        // remaining tables and charts in a fixed order.
        if (winner!=null) {
            data.add(winner);
        }
        data.add(score);
        data.add(strength);
        if (trades!=null) {
            data.add(trades);
        }
        if (techs!=null) {
            data.add(techs);
        }
        data.add(battles);
        data.add(troops);
        data.add(resources);
        data.add(population);
        data.add(happiness);
        // won is true when the session has no player data, or when that player's ranking entry
        // holds rank 1.
        return new ResultBatch(won, data.toArray(Record.class));
    }

}
