/*
 * Trains a population of AI action chromosomes with a genetic algorithm by playing repeated
 * AI-only games on one prepared board. The constructor generates or loads a scenario, applies
 * fixed rules, and builds and prepares the base game g. It also creates the population from the
 * start chromosome, with the preset in the last slot, and lays out the map views. Each round,
 * prepareRound builds ng from g and gives each seat a chromosome. runStep then plans and advances
 * ng one turn at a time until the game is over, adding scores to values and rank points to
 * fitness, and evolving the population after every cycle of playerCount rounds. prepareRound must
 * run before runStep and the formatters, because ng is created there and values at round 0.
 */
package com.elrefen.app.ai.runner;

import com.elrefen.app.config.MapType;
import com.elrefen.app.ai.logic.engine.AiPlanner;
import com.elrefen.app.ai.logic.engine.TurnEngine;
import com.elrefen.app.ai.logic.engine.strategy.genetic.AiAction;
import com.elrefen.app.savegame.ClimateZone;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.ai.savegame.GameElementCount;
import com.elrefen.app.savegame.GameRecord;
import com.elrefen.app.savegame.GameSession;
import com.elrefen.app.savegame.Scenario;
import com.elrefen.app.savegame.WorldLayout;
import com.elrefen.app.ai.savegame.diplomacy.orders.TurnOrders;
import com.elrefen.app.logic.game.model.unit.path.AStarPathFinder;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.ResearchBudget;
import com.elrefen.app.rules.GameSettings;
import com.elrefen.app.rules.Match;
import com.elrefen.app.rules.Ranking;
import com.elrefen.app.rules.Score;
import com.elrefen.app.rules.Standing;
import com.elrefen.app.render.MapController;
import com.elrefen.app.render.MapMode;
import com.elvovex.lib.boot.base.task.Action;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.runtime.env.Environment;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.util.format.number.PercentFormat;
import com.elvovex.lib.core.util.format.number.ValueFormat;
import com.elvovex.lib.core.util.io.DataSource;
import com.elvovex.lib.core.util.random.Randomizer;
import com.elvovex.lib.gear.editor.screen.Trainer;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.sim.ai.genetic.Chromosome;
import com.elvovex.lib.gear.sim.ai.genetic.Population;
import com.elvovex.lib.gear.game.setup.player.AiLevel;
import com.elvovex.lib.gear.sim.time.span.TimeSpan;

import java.util.ArrayList;
import java.util.List;

// trainer to train a GA (genetic algorithm) on what game actions to take...
public final class AiRunnerScreen extends Trainer {

	/**
	 * Base game, set up once in the constructor; prepareRound builds ng from it with Game2.Copier
	 * and only ng is advanced, so turns played here never touch g.
	 */
	private Game2 g;
	private AStarPathFinder pathFinder;
	/**
	 * Scratch list handed to TurnEngine.advance each turn.
	 */
	private List ps;
	/**
	 * Scratch list shared by the copier, the planner and the turn engine, presized with
	 * Game2.Copier.sizeOf(g).
	 */
	private List as;
	/**
	 * Game played in the current round; runStep replaces it with each result of
	 * TurnEngine.advance, and formatStep rebinds the map views to it.
	 */
	private Game2 ng;
	/**
	 * Sum of final score points per player index over every finished game since round 0;
	 * formatSummary turns these sums into shares.
	 */
	private long[] values;
	private Chromosome startGene;
	/**
	 * Population slot 0 after the latest evolve, and null before the first one, so the formatters
	 * mark no chromosome as rank 1 until a cycle has finished.
	 */
	private Chromosome bestGene;
	private Chromosome secondGene;
	private Population population;
	/**
	 * Indexed by population slot, not by seat: a seat's points go to slot (seat + round) %
	 * playerCount. The array is zeroed at the start of each cycle of playerCount rounds.
	 */
	private int[] fitness;
	/**
	 * One AiAction per seat, created once; prepareRound only swaps the chromosome each of them
	 * uses.
	 */
	private AiAction[] ais;
	/**
	 * Preset chromosome, put back into the last population slot after every evolve so it keeps
	 * competing as a fixed reference.
	 */
	private Chromosome endGene;
	
	private MapController nationTroopsView;
	private MapController nationConflictsView;
	private MapController nationAlliancesView;
	private MapController nationFavoritesView;
	private MapController cashView;
	private MapController happinessView;
	private MapController residentsView;
	private MapController weatherView;
	private MapController temperatureView;
	private MapController groundwaterView;
	
	public AiRunnerScreen(GameRecord game, DataSource source) throws LocalizedException {
		super(5, 1000);
		
		// init game to play on
		Scenario scen;
		// With no source a new scenario is generated from the record's generator with fixed
		// parameters; otherwise the scenario is read from the source.
		if (source == null) {
			GameElementCount count = new GameElementCount(null, game.getGenerator().getTileset(), game.getGenerator().getRuleset(), game.getGenerator().getNameset(), Randomizer.create(), 128, 64, false, game.getGenerator().getPalette(), WorldLayout.CONTINENTS, ClimateZone.HEMISPHERE_NORTH, 100, 100, 100, 100, 100, 16, 100, 100, 0);
			scen = game.getGenerator().generate(game.getLibrary(), count);
		} else {
			scen = game.load(source);
		}
		
		GameSettings rules = GameSettings.load(scen);
		// Fixed rules so every training game runs under the same conditions: a timing limit of
		// TimeSpan.of(200L), rebels allowed, ruins and races disabled.
		rules.getTiming().setLimit(TimeSpan.of(200L));
		rules.setAllowRebels(Boolean.TRUE);
		rules.setAllowRuins(Boolean.FALSE);
		rules.setVictory(AiLevel.NORMAL);
		rules.setAllowRaces(Boolean.FALSE);
		
		Randomizer r = Randomizer.create();
		ObjectId id = null;
		String name = "AI-Runner";
		String description = "A game for AI balancing/fine-tuning.";
		Pict icon = null;
		Match match = Match.create();
	    this.ng = null;
		this.g = Game2.create(scen, id, name, description, icon, rules, match);
		
		this.pathFinder = new AStarPathFinder();
		this.ps = new ArrayList(128);
		this.as = new ArrayList(Game2.Copier.sizeOf(g));
		
		// initial construction of game before making turns
		TurnEngine.setup(g, Environment.current(), r);
		// setup and prepare run once on g, before any copy is made, so every round starts from the
		// same prepared state.
		TurnEngine.prepare(g, Environment.current());
		
		// make our chromosomes
		startGene = AiAction.Initial.create();
		endGene = AiAction.Preset.create();
		bestGene = null;
		secondGene = null;
		// The population has as many slots as there are players, so in each round every chromosome
		// occupies exactly one seat.
		population = Population.create(g.getPlayerCount(), startGene);
		// The last slot holds the preset from the start, not only after the first evolve.
		population.set(population.size()-1, endGene);
		fitness = new int[g.getPlayerCount()];
		
		ais = new AiAction[g.getPlayerCount()];
		for (int i = 0; i < ais.length; i++) {
			ais[i] = new AiAction();
		}
		
		this.configure(g.getPlayerCount(), true);
	    
		// Every view is first bound to g and then rebound to ng in formatStep, because ng is
		// replaced on every turn.
		this.nationTroopsView = new MapController(null, null, false);
		nationTroopsView.setBoard(g);
		nationTroopsView.setMode(MapMode.NATION_W_TROOPS);
		this.addCellSpanning(nationTroopsView, MapMode.NATION_W_TROOPS.toString(), 0, 0, 2);
		
		this.nationConflictsView = new MapController(null, null, false);
		nationConflictsView.setBoard(g);
		nationConflictsView.setMode(MapMode.NATION_CONFLICTS);
		this.addCell(nationConflictsView, MapMode.NATION_CONFLICTS.toString(), 2, 0);
		
		this.nationAlliancesView = new MapController(null, null, false);
		nationAlliancesView.setBoard(g);
		nationAlliancesView.setMode(MapMode.NATION_ALLIANCES);
		this.addCell(nationAlliancesView, MapMode.NATION_ALLIANCES.toString(), 2, 1);
		
		this.nationFavoritesView = new MapController(null, null, false);
		nationFavoritesView.setBoard(g);
		nationFavoritesView.setMode(MapMode.NATION_FAVORITES);
		this.addCell(nationFavoritesView, MapMode.NATION_FAVORITES.toString(), 2, 2);
		
		this.cashView = new MapController(null, null, false);
		cashView.setBoard(g);
		cashView.setMode(MapMode.ASSETS_CASH);
		this.addCell(cashView, MapMode.ASSETS_CASH.toString(), 0, 3);
		
		this.happinessView = new MapController(null, null, false);
		happinessView.setBoard(g);
		happinessView.setMode(MapMode.DENIZEN_HAPPINESS);
		this.addCell(happinessView, MapMode.DENIZEN_HAPPINESS.toString(), 0, 2);
		
		this.residentsView = new MapController(null, null, false);
		residentsView.setBoard(g);
		residentsView.setMode(MapMode.DENIZEN_RESIDENTS);
		this.addCell(residentsView, MapMode.DENIZEN_RESIDENTS.toString(), 1, 2);
		
		this.weatherView = new MapController(null, null, false);
		weatherView.setBoard(g);
		weatherView.setMode(MapMode.WEATHER);
		this.addCell(weatherView, MapMode.WEATHER.toString(), 0, 4);
		
		this.temperatureView = new MapController(null, null, false);
		temperatureView.setBoard(g);
		temperatureView.setMode(MapMode.WEATHER_TEMPERATURE);
		this.addCell(temperatureView, MapMode.WEATHER_TEMPERATURE.toString(), 1, 4);
		
		this.groundwaterView = new MapController(null, null, false);
		groundwaterView.setBoard(g);
		groundwaterView.setMode(MapMode.WEATHER_GROUNDWATER);
		this.addCell(groundwaterView, MapMode.WEATHER_GROUNDWATER.toString(), 2, 4);
	}
	
	@Override
	protected void prepareRound(int round, boolean evolve) {
		// Each round starts from a fresh copy of the prepared base game, so earlier rounds never
		// carry over into the board.
		ng = (Game2) Game2.Copier.copy(g, as);
		
		// values is created only at round 0, so scores keep adding up over all later rounds.
		if (round == 0) {
			// prepare stats...
			values = new long[g.getPlayerCount()];
		}
		
		// With 4 players, fitness is zeroed at rounds 0, 4, 8 and so on; rounds 0 to 3 form one
		// cycle in which each chromosome plays from each seat once.
		if (round % g.getPlayerCount() == 0) {
			// re-init the ranking
			for (int i = 0; i < fitness.length; i++) {
				fitness[i] = 0;
			}
		}

		// Without evolution, every seat plays the preset chromosome and the copy gets its own new
		// Randomizer.
		if (!evolve) {
			ng.setRandom(Randomizer.create());
			for (int i = 0; i < g.getPlayerCount(); i++) {
				ais[i].setChromosome(AiAction.Preset.create());
			}
		} else {
			for (int i = 0; i < g.getPlayerCount(); i++) {
				// Each player gets the chromosome at (player + round) modulo playerCount, so the
				// chromosomes rotate through the seats over a cycle.
				ais[i].setChromosome(population.get((i + round) % g.getPlayerCount()));
			}
		}
	}
	
	@Override
	protected boolean runStep(int round, boolean evolve, boolean visual) {
		// current state
		TurnOrders bad = AiPlanner.plan(ng, pathFinder, false, as, null, evolve ? ais : null);
		// play one round
		ng = TurnEngine.advance(false, ng, Environment.current(), bad, pathFinder, ps, as);
		
		// Rendering builds a session on the current ng and is only used for display; it does not
		// change the training state.
		if (visual) {
			// show the game...
			GameSession session = GameSession.create(ng);
			Action config = MapType.getInstance().createFor(session.getState().getMap());
			MapType.getInstance().render(Completion.NO_OP, session, config);
		}
		
		// game over?
		if (ng.getStatus().isOver()) {
			// game has ended and we get our stats
			ng.finish();

			// Once the game is over, each nation's standing feeds two totals: raw points into
			// values, indexed by player, and rank points into fitness, indexed by the chromosome
			// slot that nation played.
			Ranking r = Ranking.create(ng.getNations());
			for (int i = 0; i < r.size(); i++) {
				Standing l = r.getStandingAt(i);
				Nation nation = l.getNation();
				
				// generate scores for each
				int index = ng.indexOf(nation);
				
				// calculate BASE score
				values[index] += l.getScore().getPoints();
				
				// add to fitness based on ranking
				int ranking = ng.getPlayerCount()-l.getRank();
				// i2 is the nation's player index; it selects the chromosome that nation played.
				int i2 = ng.getPlayerCount()-1;
				for (int j = 0; j < ng.getPlayerCount(); j++) {
					Nation localNation = ng.getNation(j);
					if (localNation.equals(nation)) {
						i2 = j;
						break;
					}
				}
				// add points from 1000 at position 1 to 0 at last...
				fitness[(i2 + round) % ng.getPlayerCount()] += 1000 * ranking / (ng.getPlayerCount() - 1);
			}

			// The last round of a cycle (round % playerCount == playerCount - 1) evolves on the
			// full fitness array. The start and preset chromosomes are then put back into the last
			// two slots, and slots 0 and 1 are recorded as best and second.
			if (round % g.getPlayerCount() == g.getPlayerCount()-1) {
				// assign fitness to chromosomes
				population.evolve(fitness);
				population.set(population.size()-2, startGene);
				population.set(population.size()-1, endGene);
				bestGene = population.get(0);
				secondGene = population.get(1);
				Log.info("Training Done/BEST=" + population.get(0));
			}
		
			// false once the game is over and true while another turn remains.
			return false;
		} else {
			return true;
		}
	}
	
	@Override
	protected String formatSummary(int round, boolean evolve) {
		String info = "{LINE}Results{/LINE} (" + (round+1) + " Rounds):\n";
		
		// total for averages...
		long total = 0;
		for (int i = 0; i < values.length; i++) {
			total += values[i];
		}
		
		// individual stats...
		for (int i = 0; i < g.getPlayerCount(); i++) {
			Nation r = g.getNation(i);
			// Each player's share is scaled by 100000 before formatting, for example 300 of a
			// total of 1200 gives 25000. A zero total prints 0 and skips the division.
			long avg = (total != 0) ? (100000*values[i])/total : 0;
			info += r.getName() + " " + PercentFormat.format(avg) + "\n";
		}
		return info;
	}
	
	@Override
	protected String formatStep(int round, boolean evolve) {
		addSection(Messages.format("TurnX[i18n]: Turn {0}", ng.getClock().getTurn()));

		// The views still point at an older ng, since advance returns a new game each turn, so
		// each one is rebound before display.
		this.nationTroopsView.setBoard(ng);
		this.nationTroopsView.setBoard(ng);
		this.nationConflictsView.setBoard(ng);
		this.nationAlliancesView.setBoard(ng);
		this.nationFavoritesView.setBoard(ng);
		this.cashView.setBoard(ng);
		this.happinessView.setBoard(ng);
		this.residentsView.setBoard(ng);
		this.weatherView.setBoard(ng);
		this.temperatureView.setBoard(ng);
		this.groundwaterView.setBoard(ng);
		
		// The chromosome table is added only while evolving; once the game is over it also lists
		// every slot's genes.
		String info = buildStandings(round, evolve, ng, population, startGene, endGene, bestGene, secondGene); 

		if (evolve) {
			info += "\n" + buildChromosomes(round, evolve, population, fitness, startGene, endGene, bestGene, secondGene, ng.getStatus().isOver());
		}

		return info;
	}
	
	
	/**
	 * Builds one line per standing: rank, points or dead, cash wrapped in a tint when negative,
	 * item amounts if the game has items, and happiness wrapped in a tint when below the rules'
	 * minimum. While evolving, the line also shows the population slot that nation played from.
	 */
	private String buildStandings(int round, boolean evolve, Game2 g, Population population, Chromosome startGene, Chromosome endGene, Chromosome bestGene, Chromosome secondGene) {
		// print basic stats at the moment...
		Ranking r = Ranking.create(g.getNations());
		
		// show streaming summary of info...
		String info = "{LINE}Standings{/LINE} (Round "+ (round+1) +"):\n";
		
		int last = -1;
		if (last > r.size() / 2) last = r.size() / 2;
		for (int i = 0; i < r.size(); i++) {
			Standing l = r.getStandingAt(i);
			info += (l.getRank() + ".") + " ";
			info += "P=" + (l.getNation().isAlive() ? Score.format(l.getScore().getPoints()) : "{TINT:" + "ffff0000" + "}dead{/TINT}") + "     ";
			String cash = "C=" + ResearchBudget.format(l.getNation().getCash());
			info += (l.getNation().getCash() >= 0 ? cash : "{TINT:ffff0000}" + cash + "{/TINT}") + " ";
			if (g.getItemCount() > 0) {
				info += "I=";
				for (int j = 0; j < g.getItemCount(); j++) {
					if (j > 0) info += ",";
					info += l.getNation().getItemAmount(g.getItem(j));
				}
				info += "     ";
			}
			String happiness = "H=" + ValueFormat.format(l.getNation().getHappiness(g));
			info += l.getNation().getHappiness(g) >= g.getRules().getHappiness().getMinimum() ? happiness : "{TINT:ffff0000}" + happiness + "{/TINT}" + " ";
			info += "     " + l.getNation().getName() + "     ";
			if (evolve) {
				// Stays Integer.MIN_VALUE if no seat matches the standing's nation.
				int gene = Integer.MIN_VALUE;
				boolean isStart = false;
				boolean isPreset = false;
				boolean isBest = false;
				boolean isSecond = false;
				for (int j = 0; j < g.getPlayerCount(); j++) {
					Nation nation = g.getNation(j);
					if (l.getNation().equals(nation)) {
						// Same seat-to-slot mapping as prepareRound and runStep, so G names the
						// chromosome this nation is playing.
						gene = (j + round) % g.getPlayerCount();
						Chromosome ch = population.get(gene);
						isStart = ch.equals(startGene);
						isPreset = ch.equals(endGene);
						isBest = ch.equals(bestGene);
						isSecond = ch.equals(secondGene);
						break;
					}
				}
				info += "G=" + gene + (isStart ? " (start)" : "") + (isPreset ? " (robin)" : "") 
						+ (isBest ? " (rank 1)" : "") + (isSecond ? " (rank 2)" : "");
			}
			info += "\n";
			
			if (last < 0) {
				// show all of them
				
			} else {
				if (i < last-1) {
					// print first 'last'
					continue;
					
				} else if (i == last-1) {
					// print some dots and skip ahead to the final 'last'
					i = r.size() - last - 1;
					info += "...\n";
					
				} else {
					// print last 'last'
					continue; 
				}
			}
		}
		return info;
	}
	
	private String buildChromosomes(int round, boolean evolve, Population population, int[] fitness, Chromosome startGene, Chromosome endGene, Chromosome bestGene, Chromosome secondGene, boolean all) {
		// show fitness for interesting chromosomes
		int maxFitness = fitness[0];
		for (int i = 1; i < fitness.length; i++) {
			if (fitness[i] > maxFitness) maxFitness = fitness[i];
		}

		String s = "{LINE}Chromosomes{/LINE} (Round "+ (round+1) +"):\n";
		for (int i = 0; i < population.size(); i++) {
			Chromosome ch = population.get(i);
			boolean isStart = ch.equals(startGene);
			boolean isPreset = ch.equals(endGene);
			boolean isBest = ch.equals(bestGene);
			boolean isSecond = ch.equals(secondGene);
			s += "G=" + i + "     F=" + fitness[i] + (maxFitness == fitness[i] ? "*" : "") + (isStart ? " (start)" : "") + (isPreset ? " (robin)" : "") 
					+ (isBest ? " (rank 1)" : "") + (isSecond ? " (rank 2)" : "") + "\n";
		}
		// all is true once the current game is over, and then the full gene dump of every slot
		// follows the fitness lines.
		if (all) {
			s += "\n";
			s += "Chromosome Genes:\n";
			for (int i = 0; i < population.size(); i++) {
				Chromosome ch = population.get(i);
				s += "G=" + i + ": " + ch + "\n";
			}
		}
		return s;
	}
	
}
