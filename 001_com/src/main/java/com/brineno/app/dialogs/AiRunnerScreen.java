/*
 * Runs repeated AI-only games of one scenario to tune AI personalities with a genetic algorithm,
 * and shows progress in nine map views plus text standings and chromosome tables. The constructor
 * builds a template world with its serialized history, a population holding one chromosome per
 * player seat, and one AiPersonality per seat. Its overrides of TrainingPanel work together:
 * startRound copies the template and gives each seat a chromosome rotated by the round number, and
 * runStep plays one turn per call, returning true while the game is still running. When a game
 * ends, runStep adds rank-based fitness to the chromosome each seat used, and after one round per
 * seat it evolves the population. The rotation (seat + round) mod player count appears in
 * startRound, runStep and formatStandings, and must match in all three, or fitness and gene labels
 * go to the wrong chromosome.
 */
package com.brineno.app.dialogs;

import com.brineno.app.game.ware.GameWare;
import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.Scenario;
import com.brineno.app.ai.Ai;
import com.brineno.app.ai.Updater;
import com.brineno.app.game.logic.control.ai.personality.AiPersonality;
import com.brineno.app.map.edit.DisplayMode;
import com.brineno.app.map.edit.MapView;
import com.brineno.app.world.GameSnapshot;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.CombatStats;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.order.OrderQueueList;
import com.brineno.app.objective.GameSettings;
import com.brineno.app.objective.Objective;
import com.brineno.app.objective.RankEntry;
import com.brineno.app.objective.RankingTable;
import com.brineno.app.objective.VictoryPoints;
import com.brineno.app.search.Scoreboard;
import com.elvovex.lib.core.math.text.number.DecimalFormatter;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.random.SeededRandom;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.util.Store;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.game.match.record.MoveRecord;
import com.elvovex.lib.gear.genetics.Chromosome;
import com.elvovex.lib.gear.genetics.Population;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.clock.model.TurnLimit;
import com.elvovex.lib.gear.mapeditor.TrainingPanel;
import com.elvovex.lib.gear.account.UserId;

public final class AiRunnerScreen extends TrainingPanel {

    /**
     * Template world. Rounds play on copies of it, so it stays at its post-start state.
     */
    private World game;
    private Scoreboard scoreboard;
    private Store history;

    private World currentGame;
    /**
     * Total points per seat, summed over all rounds since round 0. Used for the percentage shares
     * in getResultText.
     */
    private long[] nationScores;

    private Chromosome startChromosome;
    private Chromosome presetChromosome;
    private Chromosome rank1Chromosome;
    private Chromosome rank2Chromosome;

    private Population population;
    /**
     * Fitness per population slot, indexed like the population. It is cleared at the start of each
     * generation.
     */
    private int[] fitness;
    /**
     * One personality per seat. Its genes are overwritten at the start of every round.
     */
    private AiPersonality[] strategies;

    private MapView nationPanel;
    private MapView nationConflictsPanel;
    private MapView nationAlliancesPanel;
    private MapView nationFavoritesPanel;
    private MapView leaguePanel;
    private MapView troopsPanel;
    private MapView assetsCashPanel;
    private MapView denizenHappinessPanel;
    private MapView denizenResidentsPanel;

    public AiRunnerScreen(Campaign parent, ByteValue scenarioId) throws FullException {
        super(2, 1000);

        UserId config = null;
        String title = "AI-Runner";
        String description = "A game for AI balancing/fine-tuning.";
        Picture2 icon = null;
        Scenario scenario = parent.findScenario(scenarioId);

        // setup settings
        GameSettings settings = GameSettings.loadSettings(scenario);
        // Caps each simulated game at 100 turns, and sets the game to repeat automatically, run
        // without an exit prompt, use the normal AI level and run without debug mode.
        settings.getCache().setRule(TurnLimit.of(100));
        settings.setAutoRepeat(true);
        settings.setConfirmExit(false);
        settings.setTheme(AiLevel.NORMAL);
        settings.setDebugMode(false);

        // create the random
        SeededRandom random = SeededRandom.create();

        // create the objective
        Objective objective = Objective.create();

        // start the game
        currentGame = null;
        this.game = World.create(scenario, config, title, description, icon, settings, objective);
        this.scoreboard = new Scoreboard();
        // The buffer holds a serialization of the start world; the AI and the turn update work
        // through it every step.
        try {
            this.history = new Store(World.registry.serialize(game));
        } catch (IoException e) {
            throw new RuntimeBootException(e);
        }
        // Setup and start both run on the template before it is copied, so every round begins from
        // the same started world.
        Updater.setupGame(game, CalendarTime.currentTime(), random);
        Updater.startGame(game, CalendarTime.currentTime());

        // set starting chromosome (for analysis/comparison)
        this.startChromosome = AiPersonality.DEFAULT.getGenes();
        this.presetChromosome = AiPersonality.BASE.getGenes();
        this.rank1Chromosome = null;
        this.rank2Chromosome = null;

        // configure the genetics algorithm
        population = Population.create(game.count(), startChromosome);
        population.setChromosome((population.size()-1), presetChromosome);
        // Same length as the population, so formatChromosomes can read fitness[i] for every
        // population slot.
        fitness = new int[game.count()];

        // fixed strategies per game
        strategies = new AiPersonality[game.count()];
        for (int i= 0; i < strategies.length; i++) {
            strategies[i] = new AiPersonality();
        }

        // run the training
        setRounds(game.count(), true);

        // create the sample panel to view
        nationPanel = new MapView(parent.getSettings());
        // Each view starts on the template world; getSequenceText later points all nine at the
        // running copy.
        nationPanel.setGame(game);
        nationPanel.setStyle(DisplayMode.NATION);
        // The nine views each get a different pair of position values drawn from 0 to 2.
        addPanel(nationPanel, DisplayMode.NATION.toString(), 0, 0);

        nationConflictsPanel = new MapView(parent.getSettings());
        nationConflictsPanel.setGame(game);
        nationConflictsPanel.setStyle(DisplayMode.NATION_CONFLICTS);
        addPanel(nationConflictsPanel, DisplayMode.NATION_CONFLICTS.toString(), 2, 0);

        nationAlliancesPanel = new MapView(parent.getSettings());
        nationAlliancesPanel.setGame(game);
        nationAlliancesPanel.setStyle(DisplayMode.NATION_ALLIANCES);
        addPanel(nationAlliancesPanel, DisplayMode.NATION_ALLIANCES.toString(), 2, 1);

        nationFavoritesPanel = new MapView(parent.getSettings());
        nationFavoritesPanel.setGame(game);
        nationFavoritesPanel.setStyle(DisplayMode.NATION_FAVORITES);
        addPanel(nationFavoritesPanel, DisplayMode.NATION_FAVORITES.toString(), 2, 2);

        leaguePanel = new MapView(parent.getSettings());
        leaguePanel.setGame(game);
        leaguePanel.setStyle(DisplayMode.LEAGUE);
        addPanel(leaguePanel, DisplayMode.LEAGUE.toString(), 0, 1);

        troopsPanel = new MapView(parent.getSettings());
        troopsPanel.setGame(game);
        troopsPanel.setStyle(DisplayMode.TROOPS);
        addPanel(troopsPanel, DisplayMode.TROOPS.toString(), 1, 0);

        assetsCashPanel = new MapView(parent.getSettings());
        assetsCashPanel.setGame(game);
        assetsCashPanel.setStyle(DisplayMode.ASSETS_CASH);
        addPanel(assetsCashPanel, DisplayMode.ASSETS_CASH.toString(), 1, 1);

        denizenHappinessPanel = new MapView(parent.getSettings());
        denizenHappinessPanel.setGame(game);
        denizenHappinessPanel.setStyle(DisplayMode.DENIZEN_HAPPINESS);
        addPanel(denizenHappinessPanel, DisplayMode.DENIZEN_HAPPINESS.toString(), 0, 2);

        denizenResidentsPanel = new MapView(parent.getSettings());
        denizenResidentsPanel.setGame(game);
        denizenResidentsPanel.setStyle(DisplayMode.DENIZEN_RESIDENTS);
        addPanel(denizenResidentsPanel, DisplayMode.DENIZEN_RESIDENTS.toString(), 1, 2);
    } // AiRunnerScreen

    @Override
    protected void startRound(int depth, boolean withModifiers) {
        // A fresh copy per round keeps every round starting from the same world, whatever the
        // previous round did.
        currentGame = (World) World.registry.copy(game);
        // Scores are reset only on the very first round, so they add up across all later rounds
        // and generations.
        if (depth == 0) nationScores = new long[game.count()];
        // Fitness is cleared at the first round of each generation: with 4 players, at rounds 0,
        // 4, 8 and so on.
        if (depth % game.count() == 0) {
            for (int i=0; i < fitness.length; i++) fitness[i] = 0;
        }
        if (!withModifiers) {
            // Rounds without modifiers get a new random and give every seat the BASE genes, as a
            // reference run.
            currentGame.setRandom(SeededRandom.create());
            for (int i= 0; i < game.count(); i++) {
                strategies[i].setGenes(AiPersonality.BASE.getGenes());
            }
        } else {
            for (int i= 0; i < game.count(); i++) {
                // Each player gets its own chromosome, offset by the round number, so over a
                // generation every chromosome plays from every seat.
                strategies[i].setGenes(population.getChromosome((i+depth) % game.count()));
            }
        }
    }

    @Override
    protected boolean runStep(int depth, boolean withModifiers, boolean updateWindow) {
        // run an ai turn
        OrderQueueList commands = Ai.runAllAi(Ai.cancelFlag, currentGame, scoreboard, false, history, null, (withModifiers ? strategies : null));

        // run commands of all players
        currentGame = Updater.runTurn(false, currentGame, CalendarTime.currentTime(), commands, scoreboard, history);

        // save a snapshot of the current turn
        if (updateWindow) {
            // A snapshot is saved only when the window is being updated.
            GameSnapshot currentSnapshot = GameSnapshot.fromWorld(currentGame);
            // saved under the game's key
            GameWare.getInstance().createSave(VoidCallback.EMPTY, MoveRecord.create(currentSnapshot, 0));
        }

        // continue until the game is over...
        if (!currentGame.getState().isOver()) {
            // True asks for another step of the same round; false below ends the round.
            return true;
        } else {
            // get results:
            currentGame.applyEvents();

            // accumulate the scores
            RankingTable ranking = RankingTable.create(currentGame.getObjective());
            for (int i= 0; i < ranking.size(); i++) {
                RankEntry entry = ranking.getEntry(i);
                Player player = entry.getProvince();
                // Each ranked player's total points go into that player's seat in the running
                // score sum.
                nationScores[currentGame.indexOfPlayer(player)] += entry.getPoints().getTotalPoints();

                // rank-based fitness
                int backToFirst;
                // Finds the seat of the ranked player, so the fitness goes to the chromosome that
                // seat played this round.
                for (backToFirst=0; backToFirst < currentGame.count(); backToFirst++) {
                    if (currentGame.getPlayerAt(backToFirst).equals(player)) break;
                }
                // The formula needs at least two players, because count minus one is the divisor.
                // With 4 players, rank 1 earns 1000*3/3 = 1000, rank 2 earns 2000/3 = 666 after
                // integer division, and rank 4 earns 0. The slot index repeats the seat rotation
                // from startRound.
                fitness[(backToFirst+depth) % currentGame.count()] += 1000 * (currentGame.count()-entry.getRank()) / (currentGame.count()-1);
            }

            // after every chromosome has played a round, create a new generation:
            if ((depth % game.count()) == (game.count()-1)) {
                population.evolve(fitness);
                // After evolving, the last two slots are set back to the DEFAULT and BASE genes,
                // so both keep competing in each generation.
                population.setChromosome((population.size()-2), startChromosome);
                population.setChromosome((population.size()-1), presetChromosome);
                // Slots 0 and 1 are remembered as rank 1 and rank 2 for the markers in both text
                // tables.
                rank1Chromosome = population.getChromosome(0);
                rank2Chromosome = population.getChromosome(1);
                Log.info("Training Done/BEST="+population.getChromosome(0));
            }
        }
        return false;
    }

    @Override
    protected String getResultText(int depth, boolean withModifiers) {
        String resultText = null;

        // depth counts from 0, so depth+1 is the number of rounds played.
        resultText = "{LINE}Results{/LINE} ("+(depth+1)+" Rounds):\n";
        long nationScoreTotal = 0;
        for (int i= 0; i < nationScores.length; i++) nationScoreTotal += nationScores[i];

        for (int i= 0; i < game.count(); i++) {
            Player player = game.getPlayerAt(i);
            long share;
            // The share is in thousandths of a percent. With scores 30 and 70, the first gets
            // 100000*30/100 = 30000, shown as 30.000. A zero total gives 0 to every player instead
            // of dividing by zero.
            if (nationScoreTotal != 0) share = 100000 * nationScores[i] / nationScoreTotal; else share = 0;
            resultText += player + " " + DecimalFormatter.format(share / 1000.0, 3) + "\n";
        }
        return resultText;
    }

    @Override
    protected String getSequenceText(int depth, boolean withModifiers) {

        // log the turn as a header
        logHeader(Messages.translateFormat("TurnX[i18n]: Turn {0}", (currentGame.getClock().getTurn())));

        // All views switch to the running copy here; until then they show the template world.
        nationPanel.setGame(currentGame);
        nationConflictsPanel.setGame(currentGame);
        nationAlliancesPanel.setGame(currentGame);
        nationFavoritesPanel.setGame(currentGame);
        leaguePanel.setGame(currentGame);
        troopsPanel.setGame(currentGame);
        assetsCashPanel.setGame(currentGame);
        denizenHappinessPanel.setGame(currentGame);
        denizenResidentsPanel.setGame(currentGame);

        // standings:
        String contents = formatStandings(depth, withModifiers, currentGame, population, startChromosome, presetChromosome, rank1Chromosome, rank2Chromosome);

        // fitnesses of a population:
        if (withModifiers) contents += "\n" + formatChromosomes(depth, withModifiers, population, fitness, startChromosome, presetChromosome, rank1Chromosome, rank2Chromosome, currentGame.getState().isOver());

        return contents;
    } // getStatus

    /**
     * turn receives the round number (depth), not a game turn. details is true in modifier rounds,
     * which add the gene slot column.
     */
    private String formatStandings(int turn, boolean details, World game, Population population, Chromosome startChromosome, Chromosome presetChromosome, Chromosome rank1Chromosome, Chromosome rank2Chromosome) {
        String contents;
        RankingTable ranking;
        ranking = RankingTable.create(game.getObjective());

        contents = "{LINE}Standings{/LINE} (Round "+(turn+1)+"):\n";
        int i = 0;
        int m = -1;
        if (m > (ranking.size()/2)) m = ranking.size()/2;
        while (i < ranking.size()) {
            RankEntry entry = ranking.getEntry(i);
            contents += entry.getRank()+"."+" ";
            // Points are shown only for a province that is alive; otherwise the entry is marked as
            // dead.
            String s = "P="+((entry.getProvince().isAlive()) ? VictoryPoints.formatPoints(entry.getPoints().getTotalPoints()) : "{TINT:ffff0000}dead{/TINT}");
            contents += s+"     ";

            if (currentGame.getSettings().isDetailed()) {
                // Shown only with detailed settings. Gold is shown divided by 10 with one decimal:
                // 125 becomes 12.5.
                contents += "M="+DecimalFormatter.format(entry.getProvince().getGold() / 10.0, 1)+" ";
            }
            String cashVal = "C=" + CombatStats.formatValue(entry.getProvince().getCash());
            // Negative cash is wrapped in a TINT tag to highlight it.
            if (entry.getProvince().getCash() >= 0) {
                contents += cashVal +" ";
            } else {
                contents += "{TINT:ffff0000}" + cashVal + "{/TINT} ";
            }

            if (game.getLastPlayerIndex() > 0) {
                String asset = "I=";
                // Lists the province's unit bonus for each record index below getLastPlayerIndex,
                // comma-separated.
                for (int k= 0; k < game.getLastPlayerIndex(); k++) {
                    if (k > 0) asset += ",";
                    asset += entry.getProvince().getUnitBonus(game.getPlayer(k));
                }
                contents += asset+"     ";
            }

            String rankstr = "H="+String.valueOf(entry.getProvince().getCachedRank(game));
            // A cached rank below the scenario's happiness minimum is highlighted the same way as
            // negative cash.
            if (entry.getProvince().getCachedRank(game) >= game.getTiles().getSettings().getHappinessMin()) {
                contents += rankstr;
            } else {
                contents += "{TINT:ffff0000}"+rankstr + "{/TINT} ";
            }
            contents += "     "+entry.getProvince();
            contents += "     ";
            if (details) {
                // find index and, for this, the genes:
                int k;
                // Stays at Integer.MIN_VALUE when the province matches no seat, and is then
                // printed as is.
                int gene = Integer.MIN_VALUE;
                boolean showstart = false, showpreset = false, showrank1 = false, showrank2 = false;
                for (k=0; k < game.count(); k++) {
                    if (entry.getProvince().equals(game.getPlayerAt(k))) {
                        // Same seat-to-slot rotation as startRound, so G is the slot this player
                        // used in this round.
                        gene = (k+turn) % game.count();
                        Chromosome chromosome = population.getChromosome(gene);
                        // A chromosome can equal several reference chromosomes, so more than one
                        // marker can appear.
                        showstart = chromosome.equals(startChromosome);
                        showpreset = chromosome.equals(presetChromosome);
                        showrank1 = chromosome.equals(rank1Chromosome);
                        showrank2 = chromosome.equals(rank2Chromosome);
                        break;
                    }
                }
                contents += "G="+gene;
                contents += ((showstart) ? " (start)" : "");
                contents += ((showpreset) ? " (preset)" : "");
                contents += ((showrank1) ? " (rank 1)" : "");
                contents += ((showrank2) ? " (rank 2)" : "");
            }
            contents += "\n";

            // with a limit set, skip the middle of the table
            if ((m >= 0) && (i == m - 1)) {
                i = ranking.size() - m;
                contents += "...\n";
            } else {
                i++;
            }
        }
        return contents;
    } // formatStandings

    private String formatChromosomes(int turn, boolean details, Population population, int[] fitness, Chromosome startChromosome, Chromosome presetChromosome, Chromosome rank1Chromosome, Chromosome rank2Chromosome, boolean verbose) {
        String contents;

        // highest fitness:
        int m = fitness[0];
        // Finds the highest fitness. Needs a non-empty fitness array, since it starts from index
        // 0.
        for (int i=1; i < fitness.length; i++) if (fitness[i] > m) m = fitness[i];

        contents = "{LINE}Chromosomes{/LINE} (Round "+(turn+1)+"):\n";
        for (int i=0; i < population.size(); i++) {
            Chromosome chromosome = population.getChromosome(i);
            boolean showStart = chromosome.equals(startChromosome);
            boolean showPreset = chromosome.equals(presetChromosome);
            boolean showRank1 = chromosome.equals(rank1Chromosome);
            boolean showRank2 = chromosome.equals(rank2Chromosome);
            // Every slot whose fitness equals the maximum gets a star, so ties mark more than one
            // slot.
            contents += "G=" + (i)+"     "+"F="+fitness[i] + ((m == fitness[i]) ? "*" : "") + ((showStart) ? " (start)" : "") +
                    ((showPreset) ? " (preset)" : "") +
                    ((showRank1) ? " (rank 1)" : "") + ((showRank2) ? " (rank 2)" : "") +
                    "\n";
        }
        // Full gene dumps are added only when the caller passes the game-over flag.
        if (verbose) {
            contents += "\n";
            contents += "Chromosome Genes:\n";
            for (int i=0; i < population.size(); i++) {
                Chromosome chromosome = population.getChromosome(i);
                contents += "G="+i+": "+chromosome+"\n";
            }
        }

        return contents;
    } // formatChromosomes

} // AiRunnerScreen
