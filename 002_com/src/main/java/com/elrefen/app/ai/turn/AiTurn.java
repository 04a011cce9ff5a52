/*
 * Runs one full turn for a computer-controlled nation. takeTurn wraps its arguments into a
 * PlanContext and hands them to executeTurn, a single long routine. It first updates opinions of
 * every other nation from relations, intruding units, queued packets and last round's diplomacy
 * events, then ranks nations by unit distance and potency. It then answers proposals and requests;
 * sends warnings and alliance, peace, war, trade, join-war and support requests; votes in the
 * council; and manages stock, research, upgrades, rates, assets, missions, reinforcements,
 * disbanding and production against shared Quota budgets. Last it sizes and runs the plans held in
 * PlanGameState and passes the military quota to PlanDispatcher, so the order of the steps decides
 * who gets the budget first.
 */
package com.elrefen.app.ai.turn;

import com.elrefen.app.core.ai.brain.turn.action.AiAction;
import com.elrefen.app.core.ai.brain.turn.plan.PlanGameState;
import com.brineno.app.game.logic.control.ai.planning.schedule.Schedule;
import com.elrefen.app.core.ai.brain.turn.plan.dispatch.PlanDispatcher;
import com.elrefen.app.ai.plan.CapturePlan;
import com.elrefen.app.ai.plan.Plan;
import com.elrefen.app.ai.plan.PlanCombat;
import com.elrefen.app.ai.plan.PlanExpand;
import com.elrefen.app.ai.plan.PlanHarvest;
import com.elrefen.app.ai.plan.PlanResult;
import com.elrefen.app.ai.plan.RogueTask;
import com.elrefen.app.brain.util.BrainUtility;
import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.Epoch;
import com.elrefen.app.board.GameDate;
import com.elrefen.app.board.Tile;
import com.brineno.app.map.TerrainFeature;
import com.elrefen.app.board2.Percentage;
import com.elrefen.app.core.game.board.rules.council.Council;
import com.elrefen.app.core.game.board.rules.council.Resolution;
import com.elrefen.app.core.game.board.rules.economy.Market;
import com.elrefen.app.economy.Province;
import com.elrefen.app.core.game.board.rules.terrain.Position;
import com.elrefen.app.core.game.board.rules.terrain.Terrain;
import com.elrefen.app.core.game.board.nation.Alliance;
import com.elrefen.app.core.game.board.nation.Assessment;
import com.elrefen.app.core.game.board.nation.Building;
import com.elrefen.app.core.game.board.state.CapitalAssessment;
import com.elrefen.app.core.game.board.nation.DiplomacyOffer;
import com.elrefen.app.core.game.board.nation.MessageType;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.NoticeMessage;
import com.elrefen.app.core.game.board.nation.PolicyType;
import com.elrefen.app.core.game.board.nation.Relation;
import com.elrefen.app.core.game.board.nation.ResearchBudget;
import com.elrefen.app.core.game.board.nation.Topic;
import com.elrefen.app.core.game.board.nation.Topic2;
import com.elrefen.app.core.game.board.nation.TopicBase;
import com.elrefen.app.core.game.board.nation.TurnEvent;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.core.game.board.unit.mission.Mission;
import com.elrefen.app.model.Upgrade;
import com.elrefen.app.logic.game.model.unit.path.PathFinder;
import com.elrefen.app.diplomacy.Session;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.action.Agreement;
import com.elrefen.app.action.Emissary;
import com.elrefen.app.core.game.session.terms.cost.Levy;
import com.elrefen.app.core.game.session.terms.cost.Treaty;
import com.elrefen.app.core.game.session.terms.cost.Upkeep;
import com.elrefen.app.core.game.session.terms.cost.WarDeclaration;
import com.elrefen.app.rules.Ranking;
import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.util.collection.primitive.IntIntMap;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.util.math.id.Id;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Performs the next turn for a computer player. Evaluates recent diplomacy
 * messages, proposes alliances, peace or war, trades resources, builds and
 * upgrades, produces units and maintains the plans that command the units.
 */
public final class AiTurn {

	/**
	 * Executes the computer player's turn.
	 * @param e the Session instance.
	 * @param d the PathFinder instance.
	 * @param c the AI level.
	 * @param a the AiAction instance.
	 * @param g the PlanGameState instance.
	 */
	public static void takeTurn(Session e, PathFinder d,
			AiLevel c, AiAction a, PlanGameState g) {
		// All five arguments are wrapped into one PlanContext, so the turn logic and the plans
		// read game, nation, profile and state through the same object.
		executeTurn(new PlanContext(e, d, c, a, g));
	}

	/** Executes the computer player's turn. */
	@SuppressWarnings("unchecked")
	private static void executeTurn(PlanContext c) {
		// Game, nation, board size and date are read once and shared by every later section; the
		// nation index me is used to spread requests to human players over different rounds for
		// different AI nations.
		final Game2 g = c.game();
		final Nation n = c.nation();
		final int me = g.indexOf(n);
		final Board m = g.board();
		final int mx = m.width();
		final int my = m.height();
		final GameDate d = m.date();
		// Number of epochs when the date has seasons, else 1; days * turnLength * expenses is the
		// reserve the capital keeps, so 4 epochs, a turn length of 3 and expenses of 10 give 120.
		final int days = d.hasSeasons() ? Epoch.all().length : 1;
		// With two or more human players, demands from humans are never accepted; with one human
		// they pass a 1-in-4 roll.
		final boolean multipleHumans = g.humanCount() >= 2;
		final Province capital = g.mainProvince();
		// Board-wide maximum strength; at 4 or more the AI may disband home units, and at 0 the
		// combat plan count gets a bonus.
		final int strengthScale = g.board().maxStrength(g);

		final int minMorale = m.settings().minimumMorale();
		// For treaty, peace, war and join-war decisions, happiness after the step's happiness
		// effect must stay above this; a minimum morale of 95 gives 105, clamped to 100.
		int diplTreshold = minMorale + 10;
		if (diplTreshold > 100) diplTreshold = 100;

		// research budget lookup
		final ResearchBudget budget = ResearchBudget.of(g, n);
		// Sizes the war treasury check: war is only weighed when the treasury reaches
		// declareWarTreasury percent of ten times this sum.
		final int totalBudget = budget.taxIncome() + budget.tradeIncome();

		// assessment lookup
		final Map assessM = new HashMap(g.provinceCount() + 1);
		assessM.put(g.mainProvince(), budget);
		// Indexed like g.province(i); the capital's entry is later cast to CapitalAssessment for
		// the stockpile rate, and each entry feeds the budget forecast.
		final Assessment[] assessV = new Assessment[g.provinceCount()];
		for (int i = 0; i < g.provinceCount(); i++) {
			final Province p = g.province(i);
			assessV[i] = Assessment.of(g, n, p);
			assessM.put(p, assessV[i]);
		}

		final Market market = m.market();
		final AiAction a = c.profile();

		final PlanGameState state = c.state();

		/////////////////////////////////////////////////////////////////////////////
		// 0.) BACKGROUND INFORMATION

		for (int i = 0; i < state.planCount(); i++) {
			// Plans refresh against the context before any opinion or budget is changed in this
			// turn.
			state.plan(i).update(c);
		}
		// cull old events (otherwise message queue would become huge)
		int eventIndex = 0;
		// The index advances only past kept events; after a discard and flush the same index is
		// examined again, so the discarded event is expected to have left the list. Events older
		// than two rounds are dropped: in round 10, rounds 8 to 10 remain.
		while (eventIndex < n.events().size()) {
			final TurnEvent e = n.events().get(eventIndex);
			if (e.round() < g.clock().round() - 2L) {
				c.orders().discard(e);
				c.orders().flush();
				continue;
			}
			eventIndex++;
		}

		// compute nation relations
		final Set atWarWithHelpedAllies = new HashSet(g.nationCount() - 1);
		for (int i = 0; i < g.nationCount(); i++) {
			Nation other = g.nation(i);
			if (other.isAlive() && !other.equals(n)) {
				Schedule r = state.record(other);
				// On SAVAGE each living human nation has a 1-in-10 chance per turn to lose 2
				// opinion points, so relations with humans drift down over time.
				if (c.level() == AiLevel.SAVAGE &&
					!AiLevel.isAiPlayer(other.user()) &&
					state.random().nextInt(10) == 0) {
					// inhuman: relation towards human players worsens now and then
					r.setOpinion(r.opinion() - 2);
				}
				// check if same alliance:
				Alliance otherAlliance = other.alliance();
				// Members of our alliance get the maximum opinion, which replaces the old value
				// instead of adding to it and skips the relation and ally checks.
				if (otherAlliance != null && otherAlliance.equals(n.alliance())) {
					// allied always to allied alliance:
					r.setOpinion(Integer.MAX_VALUE);
				} else {
					// relation based value sum for each other nation:
					Relation relation = n.relations().get(other);
					// Otherwise the profile weight of the current relation is added every turn, so
					// a lasting relation keeps pushing the opinion the same way.
					switch (relation) {
					case AT_PEACE:
						r.setOpinion(r.opinion() + a.opinionAtPeace());
						break;
					case CEASE_FIRE:
						r.setOpinion(r.opinion() + a.opinionCeaseFire());
						break;
					case NEUTRAL:
						r.setOpinion(r.opinion() + a.opinionNeutral());
						break;
					case ALLIANCE:
						r.setOpinion(r.opinion() + a.opinionAlliance());
						break;
					case AT_WAR:
						r.setOpinion(r.opinion() + a.opinionAtWar());
						// track when this war started
						if (r.isNewWar()) {
							r.setIncidentRound(g.clock().round()); // round of occurring
							r.setIncidentPower(r.power()); // other's power at occurring
							r.setIncidentOwnPower(state.power()); // this player's power at occurring
						}
						break;
					case PROTECTOR:
						r.setOpinion(r.opinion() + a.opinionProtector());
						break;
					case PROTECTORATE:
						r.setOpinion(r.opinion() + a.opinionProtectorate());
						break;
					default: Log.error("Relation not implemented: " + relation); break;
					}
					// and compute at war with allies
					for (int j = 0; j < g.nationCount(); j++) {
						Nation otherFar = g.nation(j);
						// The bonus is applied once for each ally or protectorate of ours the
						// other nation is fighting, so fighting two of them doubles the change.
						if (other != otherFar && n != otherFar &&
								other.relations().get(otherFar) == Relation.AT_WAR &&
								(n.relations().get(otherFar) == Relation.ALLIANCE ||
								n.relations().get(otherFar) == Relation.PROTECTORATE)) {
							// a nation at war with an ally of mine
							atWarWithHelpedAllies.add(other);
							r.setOpinion(r.opinion() + a.opinionAllyAttacked()); // add value for 'other'
						}
					}
				}
			}
		}
		// foreign units moving within our territory count as intrusions
		Set battledWith = new HashSet(2 * g.nationCount());
		for (int i = 0; i < g.unitCount(); i++) {
			Unit2 u = g.unit(i);
			if ((u.isDeployed()) && (u.isMoving())) {
				Nation playerTo = u.command().nation();
				if ((n != playerTo) && (playerTo != null) &&
						u.location().hasTile() && u.location().tile().owner() == n) {
					// ... and currently here on my own territory
					Relation relation = n.relations().get(playerTo);
					if ((relation != Relation.ALLIANCE) &&
							(relation != Relation.PROTECTOR) &&
							(!battledWith.contains(playerTo))) {
						// we are not good with them, not with allies, and they have not been accounted before
						battledWith.add(playerTo);
						Schedule r = state.record(playerTo);
						r.setOpinion(r.opinion() + a.opinionIntrusion()); // add value for 'other'
					}
				}
			}
		}

		// also look into incoming messages
		for (int i = 0; i < c.orders().size(); i++) {
			Packet p = c.orders().get(i);

			if (p instanceof Emissary) {
				Emissary emissary = (Emissary) p;
				if (n.equals(emissary.recipient(g))) {
					final Schedule r = state.record(emissary.sender(g));
					r.setOpinion(r.opinion() + a.opinionEmissary());
				}
			} else if (p instanceof Agreement) {
				Agreement t = (Agreement) p;
				if (n.equals(t.recipient(g))) {
					final Schedule r = state.record(t.sender(g));
					r.setOpinion(r.opinion() + a.opinionAgreement()); // add value to 'other'
					r.setIncidentRound(g.clock().round()); // round of occurring
					r.setIncidentPower(r.power()); // other's power at occurring
					r.setIncidentOwnPower(state.power()); // this player's power at occurring
				}
			}
		}

		// messages of requests and responses from last turn
		for (int i = 0; i < n.events().size(); i++) {
			final TurnEvent e = n.events().get(i);
			if ((e.round() == g.clock().round() - 1L) &&
			(e.recipient().equals(n)) &&
			(e instanceof DiplomacyOffer)) {
				final DiplomacyOffer o = (DiplomacyOffer) e;
				final Topic t = o.topic();
				if (o.type() == MessageType.REQUEST) {
					switch (t) {
					case ALLIANCE:
					case PEACE:
					case CEASE_FIRE_2:
					case CEASE_FIRE_3:
					case CEASE_FIRE_4:
					case CEASE_FIRE_5:
					case CEASE_FIRE_6:
					case CEASE_FIRE_7:
					case SUPPORT_QUERY:
					case JOIN_WAR:
						// neutral assessment ignored
						break;
					case SUBMIT_DEMAND:
						{
							final Schedule r = state.record(o.sender());
							r.setOpinion(r.opinion() + a.opinionSubmitDemand());
							break;
						}
					case SUBMIT_OFFER:
						{
							final Schedule r = state.record(o.sender());
							r.setOpinion(r.opinion() + a.opinionSubmitOffer());
							break;
						}
					case SUPPORT_OFFER:
						{
							// A support offer counts only if no earlier support-offer request from
							// last round precedes it in the event list, so at most the first one
							// per turn changes an opinion.
							boolean otherCallsHelpAndOfferOnly = false;
							for (int j = 0; j < i; j++) {
								final TurnEvent fe = n.events().get(j);
								if ((fe.round() == g.clock().round() - 1L) &&
								(fe.recipient().equals(n)) &&
								(fe instanceof DiplomacyOffer)) {
									final DiplomacyOffer fo = (DiplomacyOffer) fe;
									final Topic ft = fo.topic();
									if ((fo.type() == MessageType.REQUEST) &&
											(ft == Topic.SUPPORT_OFFER)) {
										otherCallsHelpAndOfferOnly = true;
									}
								}
							}
							if (!otherCallsHelpAndOfferOnly) {
								// only the first support offer of a turn counts
								final Schedule r = state.record(o.sender());
								// evaluate value of amount
								int statusQuo = Assessment.of(g, n, o.terms().offerProvince()).income();
								// The offer is weighed against the province income: income 40 and
								// an offer of 20 give 50, so half the support weight is added;
								// offers at or above the income add the full weight, and a
								// non-positive income counts as 1.
								int value = (100 * o.terms().offerAmount()) / (statusQuo > 0 ? statusQuo : 1);
								if (value > 100) value = 100;
								r.setOpinion(r.opinion() + (value * a.opinionSupportOffer() / 100)); // add value to 'other'
							}
						}
					break;
					case TRADE_CALL:
						{
							final Schedule r = state.record(o.sender());
							// retrieve trade call info
							final Province p = o.terms().demandProvince();
							final int turnsCalled = o.terms().demandAmount();
							// Zero amounts are skipped to avoid dividing by zero. Price per 10
							// units is compared with the market average: 300 offered for 50 units
							// gives 60, and with an average of 200, 60 * 2 = 120 is below it, so
							// the low-price weight applies; prices between half and double the
							// average change nothing.
							if (turnsCalled != 0) {
								// price per 10 units
								int value = (10 * o.terms().offerAmount()) / turnsCalled;
								// compute average price for the province
								int average = market.price(p, false);
								if (value * 2 < average) {
									// pays less than half of the average
									r.setOpinion(r.opinion() + a.opinionTradeCallLow());
								} else if (value > average * 2) {
									// pays twice as much as average
									r.setOpinion(r.opinion() + a.opinionTradeCallHigh());
								}
							}
						}
					break;
					case TRADE_SELL:
						{
							final Schedule r = state.record(o.sender());
							final Province p = o.terms().offerProvince();
							final int amount = o.terms().offerAmount();
							// Same test for an offer to sell to us, with offer and demand swapped
							// and the market's other price used.
							if (amount != 0) {
								// price per 10 units
								int value = (10 * o.terms().demandAmount()) / amount;
								// compute average price for the province
								int average = market.price(p, true);
								if (value * 2 < average) {
									// asks less than half of the average
									r.setOpinion(r.opinion() + a.opinionTradeSellLow());
								} else if (value > average * 2) {
									// asks twice as much as average
									r.setOpinion(r.opinion() + a.opinionTradeSellHigh());
								}
							}
						}
						break;
					default:
						Log.error("Cannot handle topic: " + t);
						break;
					}
				} else {
					// offer accepted/rejected, opinion changes accordingly
					final Schedule r = state.record(o.sender());
					// Answers to our own requests: the responder's opinion moves by the topic's
					// accepted or rejected weight; a topic not listed only logs an error and keeps
					// the opinion.
					int value = r.opinion();

					boolean accept = (o.type() == MessageType.RESPONSE_ACCEPTED);
					switch (t) {
					case ALLIANCE:
						value += (accept) ? a.opinionAllianceAccepted() : a.opinionAllianceRejected();
						break;
					case PEACE:
						value += (accept) ? a.opinionPeaceAccepted() : a.opinionPeaceRejected();
						break;
					case SUBMIT_DEMAND:
						value += (accept) ? a.opinionDemandAccepted() : a.opinionDemandRejected();
						break;
					case SUBMIT_OFFER:
						value += (accept) ? a.opinionOfferAccepted() : a.opinionOfferRejected();
						break;
					case CEASE_FIRE_2:
					case CEASE_FIRE_3:
					case CEASE_FIRE_4:
					case CEASE_FIRE_5:
					case CEASE_FIRE_6:
					case CEASE_FIRE_7:
						value += (accept) ? a.opinionCeaseFireAccepted() : a.opinionCeaseFireRejected();
						break;
					case SUPPORT_OFFER:
						value += (accept) ? a.opinionSupportAccepted() : a.opinionSupportRejected();
						break;
					case SUPPORT_QUERY:
						value += (accept) ? a.opinionQueryAccepted() : a.opinionQueryRejected();
						break;
					case TRADE_CALL:
					case TRADE_SELL:
						value += (accept) ? a.opinionTradeAccepted() : a.opinionTradeRejected();
						break;
					case JOIN_WAR:
						value += (accept) ? a.opinionJoinWarAccepted() : a.opinionJoinWarRejected();
						break;
					default:
						Log.error("Cannot handle topic: " + t);
						break;
					}
					r.setOpinion(value);
				}
			}
		}

		/////////////////////////////////////////////////////////////////////////////
		// 0.) MAIN PART: select NEXT possible moves:

		c.refresh();

		// Threat and target fields are updated after the context refresh and before any later step
		// reads c.fields().
		c.fields().updateThreats(c);
		c.fields().updateTargets(c);

		// compute a cumulative value as a measurement of threat:
		int [] cost = new int [g.nationCount()];
		int [] rank = new int [g.nationCount()];
		for (int i = 0; i < g.nationCount(); i++) {
			Nation other = g.nation(i);
			if (n == other) cost[i] = Integer.MIN_VALUE;
			else if (!other.isAlive()) cost[i] = Integer.MAX_VALUE;
			else {
				cost[i] = Integer.MAX_VALUE;
				// find the cheapest war path between me and this one:
				for (int u = 0; u < g.unitCount(); u++) {
					// our unit:
					Unit2 haveUnit = g.unit(u);
					Position haveP = haveUnit.location().position();
					if (haveP != null) {
						int haveDistrict = m.districtOf(haveUnit);
						if (haveUnit.isCombatant() && haveUnit.command().nation() == n) {
							// other's unit:
							for (int u2 = 0; u2 < g.unitCount(); u2++) {
								Unit2 otherUnit = g.unit(u2);
								if (otherUnit.isCombatant() &&
									otherUnit.command().nation() == other) {
									Position otherP = otherUnit.location().position();
									int otherDistrict = m.districtOf(otherUnit);
									int distance = haveP.distance(otherP);
									// Each tile of distance costs threatDistance; units in
									// different districts add threatMismatch plus
									// threatMismatchDistance per tile, so a unit across a district
									// border looks farther away.
									int cost2 = a.threatDistance() * distance;
									// units in different districts add extra cost
									if (haveDistrict != otherDistrict) {
										cost2 += a.threatMismatch() + a.threatMismatchDistance() * distance;
									}
									if (cost2 < cost[i]) cost[i] = cost2;
								}
							}
						}
					}
				}
			}
		}
		// Selection sort into ranks: each pass takes the unranked nation with the lowest cost,
		// ties going to the later index because of <=. Costs [MIN, 30, MAX, 10] give ranks 1, 3,
		// 4, 2, so we get rank 1 and nearer rivals get small ranks; as lowCost starts at
		// MAX_VALUE, every pass finds a nation.
		for (int i = 0; i < cost.length; i++) {
			int lowest = -1;
			int lowCost = Integer.MAX_VALUE; // highest = not close by
			for (int j = 0; j < cost.length; j++) {
				// find what is currently the cheapest
				if ((rank[j] == 0) && (cost[j] <= lowCost)) {
					lowest = j;
					lowCost = cost[j];
				}
			}
			// assign rank, so the country with lowest cost gets rank 1
			rank[lowest] = i + 1;
		}

		Ranking rankings = Ranking.of(g.standings());
		// GET MY CURRENT POWER
		int myPotency = computePriority(c, n, rankings.entry(n).score().value());
		int totalPotency = myPotency;
		state.setPower(myPotency);
		// add potency of other players to total
		for (int i = 0; i < g.nationCount(); i++) {
			Nation o = g.nation(i);
			if (n != o) {
				int other = computePriority(c, o, rankings.entry(o).score().value());
				state.record(o).setPower(other);
				totalPotency += other;
			}
		}

		int atWarPotency = 0;
		for (int i = 0; i < g.nationCount(); i++) {
			Nation o = g.nation(i);
			if ((n != o) && (n.relations().get(o) == Relation.AT_WAR)) {
				atWarPotency += state.record(o).power();
			}
		}

		// Potency of our enemies as a percentage of ours, which computePriority keeps at least 1:
		// 300 against 150 gives 200; capped at 10000.
		int percentMyWar = 100 * atWarPotency / myPotency;
		if (percentMyWar > 10000) percentMyWar = 10000; // cap the max_value at + 10,000 %
		// for all nations, sum the potency bound by treaties
		int potential = 0;
		// Treaty capacity: new treaties are weighed only while the weighted power of treaty
		// partners stays below treatyLimit percent of all potency; a limit of 40 and a total of
		// 1000 give 400.
		int potTreaty = a.treatyLimit() * totalPotency / 100;
		for (int i = 0; i < g.nationCount(); i++) {
			Nation other = g.nation(i);
			if (n != other) {
				final Relation r = n.relations().get(other);
				switch (r) {
				case NEUTRAL:
				case AT_WAR:
				case CEASE_FIRE:
					break;
				case ALLIANCE:
					potential += a.threatAlliance() * state.record(other).power() / 100;
					break;
				case AT_PEACE:
					potential += a.threatPeace() * state.record(other).power() / 100;
					break;
				case PROTECTOR:
					potential += a.threatProtector() * state.record(other).power() / 100;
					break;
				case PROTECTORATE:
					potential += a.threatProtectorate() * state.record(other).power() / 100;
					break;
				default:
					Log.error("Relation not implemented: " + r);
					break;
				}
			}
		}
		// add the requests we sent last turn
		for (int i = 0; i < n.events().size(); i++) {
			final TurnEvent t = n.events().get(i);
			if ((t.sender() == n) &&
				(t.round() == g.clock().round() - 1L) &&
				(t instanceof DiplomacyOffer)) {
				final DiplomacyOffer o = (DiplomacyOffer) t;
				final Topic subject = o.topic();
				if (o.type() == MessageType.REQUEST) {
					final Nation offerer = t.recipient();
					switch (subject) {
					case ALLIANCE:
						potential += a.threatAllianceRequest() * state.record(offerer).power() / 100;
						break;
					case PEACE:
						potential += a.threatPeaceRequest() * state.record(offerer).power() / 100;
						break;
					case SUBMIT_DEMAND:
						potential += a.threatDemandRequest() * state.record(offerer).power() / 100;
						break;
					case SUBMIT_OFFER:
						potential += a.threatOfferRequest() * state.record(offerer).power() / 100;
						break;
					case CEASE_FIRE_2:
					case CEASE_FIRE_3:
					case CEASE_FIRE_4:
					case CEASE_FIRE_5:
					case CEASE_FIRE_6:
					case CEASE_FIRE_7:
					case SUPPORT_OFFER:
					case SUPPORT_QUERY:
					case TRADE_CALL:
					case TRADE_SELL:
					case JOIN_WAR:
						// cases ignored
						break;
					default:
						Log.error("Cannot respond to topic: " + subject);
						break;
					}
				}
			}
		}

		// keep the stock of each province between a lower and an upper reserve
		for (int i = 0; i < g.provinceCount(); i++) {
			final Province cmpProvince = g.province(i);
			int maxCost = 0;
			for (int j = 0; j < g.scenarioCount(); j++) {
				Scenario facility = g.scenario(j);
				if (facility.isAvailable()) {
					int price = facility.price().amount(cmpProvince);
					if (price > maxCost) maxCost = price;
				}
			}
			for (int j = 0; j < g.missionCount(); j++) {
				int upkeep = g.mission(j).upkeep(cmpProvince);
				if (upkeep > maxCost) maxCost = upkeep;
			}
			int production = 0;
			for (int j = 0; j < g.unitCount(); j++) {
				Unit2 u = g.unit(j);
				if (u.isMoving() && u.command().equals(n) && u.isDeployed() &&
						u.production().province() != null && u.production().province().equals(cmpProvince)) {
					// Production of our moving, deployed units tied to this province, scaled by
					// rate * amount / 10.
					production += u.production().rate() * u.production().amount() / 10;
				}
			}
			int productionNeed = production * 6;
			if (productionNeed > maxCost) maxCost = productionNeed;
			int potentialUpkeep = 400;
			int bigReserve = 800;
			Assessment myAssess = Assessment.of(g, n, cmpProvince);
			int statusQuo = myAssess.income() - myAssess.expenses();
			// Below 400 + maxCost minus the net balance stock is bought, otherwise surplus above a
			// larger reserve is sold. The capital buys only below its days * turnLength * expenses
			// reserve; other provinces buy below five times maxCost with a positive treasury.
			if (n.stock(cmpProvince) < potentialUpkeep + maxCost - statusQuo) {
				int ensure;
				if (cmpProvince.isCapital()) {
					if (n.stock(cmpProvince) < days * d.turnLength() * myAssess.expenses()) {
						ensure = -statusQuo + 5;
					} else {
						ensure = 0;
					}
				} else if (n.stock(cmpProvince) < maxCost * 5) {
					if (n.treasury() > 0) {
						ensure = -statusQuo + 5;
					} else {
						ensure = 0;
					}
				} else {
					ensure = 0;
				}
				// ensure covers the deficit plus 5, and 400 / 3 = 133 is always added: a net
				// balance of -20 gives 25 + 133 = 158 units.
				int buy = ensure + potentialUpkeep / 3;
				if (buy > 0) {
					// When the market cost exceeds the treasury the amount drops in steps of 10
					// until it fits or reaches zero; an empty or negative treasury buys nothing.
					if (market.cost(cmpProvince, true, buy) > n.treasury()) {
						// avoid buying more than the treasury allows
						if (n.treasury() > 0) {
							buy -= 10;
							int treasury = n.treasury();
							while ((buy > 0) && (market.cost(cmpProvince, true, buy) > treasury)) {
								buy -= 10;
							}
						} else {
							buy = 0;
						}
					}
					if (buy > 0) {
						// A single purchase or sale is capped at 1000 units per province and turn.
						if (buy > 1000) buy = 1000;
						c.orders().buy(cmpProvince, buy);
						c.orders().flush();
					}
				}
			} else {
				int bigBudget;
				if (cmpProvince.isCapital()) {
					// The capital keeps 800 plus its epoch reserve, other provinces 800 plus twice
					// maxCost, before anything is sold.
					bigBudget = bigReserve + days * d.turnLength() * myAssess.expenses();
				} else {
					bigBudget = bigReserve + 2 * maxCost;
				}
				if (bigBudget < n.stock(cmpProvince)) {
					// A random 10 to 100 percent of the surplus is sold: a surplus of 500 and a
					// roll of 3 give 500 * 4 / 10 = 200.
					int dissolve = (n.stock(cmpProvince) - bigBudget) * (1 + state.random().nextInt(10)) / 10;
					if (dissolve > 0) {
						if (dissolve > 1000) dissolve = 1000;
						c.orders().sell(cmpProvince, dissolve);
						c.orders().flush();
					}
				}
			}
		}

		/////////////////////////////////////////////////////////////////////////////////////
		// 2.A) COMPUTE MILITARY QUOTA
		/////////////////////////////////////////////////////////////////////////////////////
		int allotMil = 1500 + percentMyWar * 25;
		// The military weight grows from 1500 by 25 per percent of enemy potency and is capped at
		// 3000 plus 30 per round up to round 100.
		int bonusByRound = (int) MathUtil.min(g.clock().round(), 100L) * 30;
		if (allotMil > 3000 + bonusByRound) allotMil = 3000 + bonusByRound;

		int allotProg = 5000;
		int allotRelation = 400;
		int total = allotMil + allotRelation + allotProg;

		// make 100% of total
		if (total > 0) {
			// The three weights become percentages of their sum: at 40 percent enemy potency in
			// round 10, 2500, 400 and 5000 sum to 7900 and give 31, 5 and 63 percent, integer
			// division dropping the remainder.
			allotMil = 100 * allotMil / total;
			allotProg = 100 * allotProg / total;
			allotRelation = 100 * allotRelation / total;
		}

		// Each Quota starts from the context and a percentage; later steps ask it for available
		// amounts and costs, spend from it and move amounts between quotas.
		final Quota milQuota = new Quota(c, allotMil);
		final Quota progQuota = new Quota(c, allotProg);
		final Quota relQuota = new Quota(c, allotRelation);

		if (DebugFlags.isDebug()) {
			Log.debug("QUOTA for " + n.name() + ":\n" +
					"  potency = " + myPotency + "\n" +
					"  allot military = " + allotMil + "% | " +
					milQuota.describe() + "\n" +
					"  allot progress = " + allotProg + "% | " +
					progQuota.describe() + "\n" +
					"  allot relation = " + allotRelation + "% | " +
					relQuota.describe());
		}

		/////////////////////////////////////////////////////////////////////////////////////
		// 2.A) RESPOND TO PROPOSED POLICIES
		/////////////////////////////////////////////////////////////////////////////////////

		for (int i = 0; i < n.proposals().size(); i++) {
			// Policy proposals are answered in list order and each accepted amount leaves the
			// matching quota at once, so later proposals see a smaller budget.
			TopicBase t = n.proposals().get(i);
			if (t instanceof Topic2) {
				Topic2 t2 = (Topic2) t;
				PolicyType pt = t2.policy();
				switch (pt) {
				case ACQUIRE_RESEARCH:
					// A research purchase is accepted when its price exceeds neither the project's
					// cost at the capital nor a twelfth of the treasury.
					if ((t2.terms().demandAmount() <= t2.terms().project().cost(capital)) &&
					(t2.terms().demandAmount() <= n.treasury() / 12)) {
						c.orders().respond(t2, true);
						c.orders().flush();
					}
					break;
				case INCREASE_HAPPINESS:
					// Happiness is bought only while it is below the diplomacy threshold and the
					// province's progress quota covers the price.
					if ((n.happiness(g) < diplTreshold) &&
							(t2.terms().demandAmount() <= progQuota.available(t2.terms().demandProvince()))) {
						c.orders().respond(t2, true);
						c.orders().flush();
						progQuota.add(t2.terms().demandProvince(), -t2.terms().demandAmount());
					}
					break;
				case INCREASE_EXPERIENCE:
					// Experience and troops may take at most 5 percent of the province's military
					// quota: an available 400 allows 20.
					if (t2.terms().demandAmount() <= milQuota.available(t2.terms().demandProvince()) * 5 / 100) {
						c.orders().respond(t2, true);
						c.orders().flush();
						milQuota.add(t2.terms().demandProvince(), -t2.terms().demandAmount());
					}
					break;
				case TRADE_ITEM_CALL:
					{
						Province p = t2.terms().offerProvince();
						int turnsCalled = t2.terms().offerAmount();
						// Buys from a call when the price per 10 units, doubled, is under the
						// market average: 30 for 10 units gives 3, doubled 6, so any average above
						// 6 accepts, if the relation quota covers it.
						if (turnsCalled != 0 &&
							(10 * t2.terms().demandAmount() / turnsCalled * 2 < market.price(p, false) &&
							t2.terms().demandAmount() <= relQuota.available(t2.terms().demandProvince()))) {
							c.orders().respond(t2, true);
							c.orders().flush();
							relQuota.add(t2.terms().demandProvince(), -t2.terms().demandAmount());
						}
						break;
					}
				case TRADE_ITEM_SELL:
					{
						final Province p = t2.terms().demandProvince();
						final int amount = t2.terms().demandAmount();
						// Sells only above 1.5 times the average price and only from a province
						// with a positive net balance; the capital gives only stock above its
						// epoch reserve, other provinces at most three turns of surplus.
						if (amount != 0 && 10 * t2.terms().offerAmount() / amount > market.price(p, true) * 3 / 2) {
							Assessment myAssess = Assessment.of(g, n, p);
							int statusQuo = myAssess.income() - myAssess.expenses();
							if (statusQuo > 0 && amount <= n.stock(p)) {
								int spare;
								if (p.isCapital()) {
									spare = n.stock(p) - days * d.turnLength() * myAssess.expenses();
								} else {
									spare = statusQuo * 3;
								}
								if (amount <= spare) {
									c.orders().respond(t2, true);
									c.orders().flush();
								}
							}
						}
						break;
					}
				case ACQUIRE_TROOPS:
					if (t2.terms().demandAmount() <= milQuota.available(t2.terms().demandProvince()) * 5 / 100) {
						c.orders().respond(t2, true);
						c.orders().flush();
						milQuota.add(t2.terms().demandProvince(), -t2.terms().demandAmount());
					}
					break;
				default: Log.error("Cannot handle topic: " + pt);
					break;
				}
			}
		}

		// respond to diplomatic requests of last turn
		for (int i = 0; i < n.events().size(); i++) {
			// Every event of last round addressed to us that is not a NoticeMessage is handled as
			// a DiplomacyOffer. Treaty requests record the contact round whether accepted or not,
			// which blocks our own requests to that nation for 12 rounds.
			final TurnEvent t = n.events().get(i);
			if ((t.round() == g.clock().round() - 1L) &&
			(t.recipient() == n) &&
			(!(t instanceof NoticeMessage))) {
				final DiplomacyOffer o = (DiplomacyOffer) t;
				final Topic subject = o.topic();
				if (o.type() == MessageType.REQUEST) {
					final Nation evaluee = t.sender();
					switch (subject) {
					// Accepted when happiness stays above the threshold, the treaty capacity
					// holds, and the weighted score reaches 10000: a partner as strong as us
					// scores 100 on power and an opinion of 0 scores 50, so weights of 60 and 80
					// give 6000 + 4000 = 10000.
					case ALLIANCE:
						// is this acceptable for my local goal?
						if ((n.happiness(g) + o.terms().happiness() > diplTreshold) &&
								(potential + a.threatAlliance() * state.record(evaluee).power() / 100 < potTreaty) &&
								(a.acceptAlliancePower() * (100 * state.record(evaluee).power()) / myPotency +
								a.acceptAllianceOpinion() * ((state.record(evaluee).opinion() + 100) / 2) >= 10000)) {
							c.orders().respond(o, true);
							c.orders().flush();
						}
						state.record(evaluee).setContactRound(g.clock().round());
						break;
					// Peace uses the same three tests with the peace weights.
					case PEACE:
						if ((n.happiness(g) + o.terms().happiness() > diplTreshold) &&
								(potential + a.threatPeace() * state.record(evaluee).power() / 100 < potTreaty) &&
								(a.acceptPeacePower() * (100 * state.record(evaluee).power()) / myPotency +
								a.acceptPeaceOpinion() * ((state.record(evaluee).opinion() + 100) / 2) >= 10000)) {
							c.orders().respond(o, true);
							c.orders().flush();
						}
						state.record(evaluee).setContactRound(g.clock().round());
						break;
					// Demands use the protector weight for the capacity test; AI nations pass the
					// last test, humans only as the single human player with a 1-in-4 roll.
					case SUBMIT_DEMAND:
						// humans get blocked randomly if there is only one human player
						if ((n.happiness(g) + o.terms().happiness() > diplTreshold) &&
								(potential + a.threatProtector() * state.record(evaluee).power() / 100 < potTreaty) &&
								(a.acceptDemandPower() * (100 * state.record(evaluee).power()) / myPotency +
								a.acceptDemandOpinion() * ((state.record(evaluee).opinion() + 100) / 2) >= 10000) &&
								(!evaluee.isHuman() || !multipleHumans && state.random().nextInt(4) == 0)) {
							c.orders().respond(o, true);
							c.orders().flush();
						}
						state.record(evaluee).setContactRound(g.clock().round());
						break;
					case SUBMIT_OFFER:
						if ((n.happiness(g) + o.terms().happiness() > diplTreshold) &&
								(potential + a.threatProtectorate() * state.record(evaluee).power() / 100 < potTreaty) &&
								(a.acceptOfferPower() * (100 * state.record(evaluee).power()) / myPotency +
								a.acceptOfferOpinion() * ((state.record(evaluee).opinion() + 100) / 2) >= 10000)) {
							c.orders().respond(o, true);
							c.orders().flush();
						}
						state.record(evaluee).setContactRound(g.clock().round());
						break;
					// Cease-fires skip the capacity test, as they add nothing to the bound
					// potency.
					case CEASE_FIRE_2:
					case CEASE_FIRE_3:
					case CEASE_FIRE_4:
					case CEASE_FIRE_5:
					case CEASE_FIRE_6:
					case CEASE_FIRE_7:
						if ((n.happiness(g) + o.terms().happiness() > diplTreshold) &&
								(a.acceptCeaseFirePower() * (100 * state.record(evaluee).power()) / myPotency +
								a.acceptCeaseFireOpinion() * ((state.record(evaluee).opinion() + 100) / 2) >= 10000)) {
							c.orders().respond(o, true);
							c.orders().flush();
						}
						state.record(evaluee).setContactRound(g.clock().round());
						break;
					// An offer that demands something or offers a negative amount sets the
					// sender's opinion to -100 and is logged instead of being accepted.
					case SUPPORT_OFFER:
						// a real support offer only gives, it never demands
						if ((o.terms().offerAmount() >= 0) &&
							(o.terms().demandAmount() <= 0)) {
							c.orders().respond(o, true);
							c.orders().flush();
							c.orders().sendMessage(evaluee, "SupportOfferThanksETC[i18n]: We have received your support. Our opinion of you has drastically improved.");
							c.orders().flush();
						} else {
							state.record(evaluee).setOpinion(-100);
							Log.info("AI Update/Cheat Detected by User #" + evaluee.user().id() + " (Support Offer)");
						}
						break;
					case SUPPORT_QUERY:
						{
							// A negative offer sets the opinion to -100 as above; otherwise an
							// opinion above supportQueryOpinion is needed. Foreign provinces are
							// paid from the relation quota, our own only from spare stock.
							if (o.terms().offerAmount() < 0) {
								state.record(evaluee).setOpinion(-100);
								Log.info("AI Update/Cheat Detected by User #" + evaluee.user().id() + " (Support Query)");
							} else if (state.record(evaluee).opinion() > a.supportQueryOpinion()) {
								final Province p = o.terms().demandProvince();
								final int amount = o.terms().demandAmount();
								if (p.isForeign()) {
									if (amount <= relQuota.available(p)) {
										c.orders().respond(o, true);
										c.orders().flush();
										relQuota.add(p, -amount);
									}
								} else {
									Assessment myAssess = Assessment.of(g, n, p);
									int statusQuo = myAssess.income() - myAssess.expenses();
									if (statusQuo > 0 && amount <= n.stock(p)) {
										// only give what is not needed at home
										int spare;
										if (p.isCapital()) {
											spare = n.stock(p) - days * d.turnLength() * myAssess.expenses();
										} else {
											spare = 3 * statusQuo;
										}
										if (amount <= spare) {
											c.orders().respond(o, true);
											c.orders().flush();
										}
									}
								}
							}
						}
						break;
					case TRADE_CALL:
						{
							// retrieve trade call info
							final Province p = o.terms().demandProvince();
							final int amount = o.terms().demandAmount();
							// Answered like a sale proposal: above 1.5 times the average price and
							// only from spare stock.
							if (amount != 0 && 10 * o.terms().offerAmount() / amount > market.price(p, false) * 3 / 2) {
								Assessment myAssess = Assessment.of(g, n, p);
								int statusQuo = myAssess.income() - myAssess.expenses();
								if (statusQuo > 0 && amount <= n.stock(p)) {
									// only sell what is not needed at home
									int spare;
									if (p.isCapital()) {
										spare = n.stock(p) - days * d.turnLength() * myAssess.expenses();
									} else {
										spare = 3 * statusQuo;
									}
									if (amount <= spare) {
										c.orders().respond(o, true);
										c.orders().flush();
									}
								}
							}
						}
						break;
					case TRADE_SELL:
						{
							final Province p = o.terms().offerProvince();
							final int amount = o.terms().offerAmount();
							// A sale to us is taken when the doubled price per 10 units is under
							// the average and the relation quota covers it.
							if (amount != 0 && (10 * o.terms().demandAmount() / amount * 2 < market.price(p, true) &&
									o.terms().demandAmount() <= relQuota.available(o.terms().demandProvince()))) {
								c.orders().respond(o, true);
								c.orders().flush();
								relQuota.add(o.terms().demandProvince(), -o.terms().demandAmount());
							}
						}
						break;
					case JOIN_WAR:
						// Joining a war needs only happiness above the threshold and an opinion
						// above joinWarOpinion; no contact round is recorded.
						if ((n.happiness(g) + o.terms().happiness() > diplTreshold) &&
								(state.record(evaluee).opinion() > a.joinWarOpinion())) {
							c.orders().respond(o, true);
							c.orders().flush();
						}
						break;
					default:
						Log.error("Cannot respond to topic: " + subject);
						break;
					}
				}
			}
		}

		// warn intruders and nations at war with our friends
		final Set stopHostileness = new HashSet(g.nationCount());
		if (g.settings().isDiplomacy()) {
			for (int i = 0; i < g.nationCount(); i++) {
				Nation p = g.nation(i);
				if (n != p) {
					Relation relation = n.relations().get(p);
					switch (relation) {
					case NEUTRAL:
					case AT_PEACE:
						{
							final Schedule r = state.record(p);
							// Only neutral or peaceful nations are warned, at most once per 20
							// rounds and with a 1-in-20 chance per turn; both warnings share one
							// warned round.
							if ((battledWith.contains(p)) &&
								(!r.hasWarned() || g.clock().round() - r.warnedRound() >= 20L) &&
								(state.random().nextInt(20) == 0)) {
								c.orders().sendMessage(p, "IntrusionWarningETC[i18n]: Your units have been detected in our territory. We consider this an aggressive act on your part.");
								c.orders().flush();
								r.setWarnedRound(g.clock().round());
								stopHostileness.add(p);
							}
							if ((atWarWithHelpedAllies.contains(p)) &&
								(!r.hasWarned() || g.clock().round() - r.warnedRound() >= 20L) &&
								(state.random().nextInt(20) == 0)) {
								c.orders().sendMessage(p, "AggressionWarningETC[i18n]: You are at war with one of our friends. We will consider repercussions if you don't stop your aggressions immediately.");
								c.orders().flush();
								r.setWarnedRound(g.clock().round());
								stopHostileness.add(p);
							}
						}
						break;
					case ALLIANCE:
					case AT_WAR:
					case CEASE_FIRE:
					case PROTECTOR:
					case PROTECTORATE:
						break;
					default:
						Log.error("Relation not implemented: " + relation);
						break;
					}
				}
			}
		}

		// One alliance request at most per turn, to the best weighted value; rank[i] is the
		// distance rank, so with 8 nations a rank of 4 adds allianceRank * 50.
		if (g.settings().isDiplomacy() && potential < potTreaty) {
			// request alliance
			Nation bestTreaty = null;
			int bestTreatyValue = Integer.MIN_VALUE;
			for (int i = 0; i < g.nationCount(); i++) {
				final Nation p = g.nation(i);
				if (n != p && !stopHostileness.contains(p)) {
					Relation relation = n.relations().get(p);
					if ((n.happiness(g) + Treaty.happinessCost(g, n, p, Topic.ALLIANCE) > diplTreshold) &&
						(relation != Relation.ALLIANCE) &&
						(relation != Relation.AT_WAR) &&
						(potential + a.threatAlliance() * state.record(p).power() / 100 <= potTreaty)) {
						// compute value based on several weighted attitudes
						int treatyValue = a.allianceOpinion() * ((state.record(p).opinion() + 100) / 2) +
								a.allianceRank() * (100 * rank[i]) / g.nationCount() +
								a.allianceRandom() * state.random().nextInt(10);
						if (treatyValue > bestTreatyValue) {
							// last alliance request at least 12 rounds ago
							final Schedule r = state.record(p);
							// A candidate replaces the best only when the last contact is 12 or
							// more rounds old. Nations without a user and AI players qualify each
							// turn; humans only in rounds where (i + me) % 12 matches round % 12
							// and a coin flip succeeds.
							if ((!r.hasContact() || g.clock().round() - r.contactRound() >= 12L) &&
								((p.user() == null) ||
								(AiLevel.isAiPlayer(p.user())) ||
								((i + me) % 12L == g.clock().round() % 12L) && (state.random().nextInt(2) == 0))) {
								bestTreaty = p;
								bestTreatyValue = treatyValue;
							}
						}
					}
				}
			}
			if (bestTreaty != null) {
				c.orders().request(bestTreaty, Topic.ALLIANCE, null, 0, null, 0, null, null, null, null);
				c.orders().flush();
				state.record(bestTreaty).setContactRound(g.clock().round());
			}
		}

		// evaluate a calling for peace!
		if (g.settings().isDiplomacy() && percentMyWar > a.endWarThreshold()) {
			Nation bestTreaty = null;
			int bestTreatyValue = Integer.MIN_VALUE;
			Topic bestSubject = null;
			for (int i = 0; i < g.nationCount(); i++) {
				Nation p = g.nation(i);
				if ((n != p) &&
					n.relations().get(p) == Relation.AT_WAR) {
					// Their power as a percentage of ours picks the topic: above offerPowerRatio
					// we offer submission, below demandPowerRatio we demand it, otherwise peace or
					// a cease-fire of 2 to 7 is drawn with equal chance.
					int value = (100 * state.record(p).power()) / state.power();
					Topic subject;
					if (value > a.offerPowerRatio()) {
						subject = Topic.SUBMIT_OFFER;
					} else if (value < a.demandPowerRatio()) {
						subject = Topic.SUBMIT_DEMAND;
					} else {
						switch (state.random().nextInt(7)) {
						case 0: subject = Topic.PEACE; break;
						case 1: subject = Topic.CEASE_FIRE_2; break;
						case 2: subject = Topic.CEASE_FIRE_3; break;
						case 3: subject = Topic.CEASE_FIRE_4; break;
						case 4: subject = Topic.CEASE_FIRE_5; break;
						case 5: subject = Topic.CEASE_FIRE_6; break;
						case 6: subject = Topic.CEASE_FIRE_7; break;
						default:
							subject = Topic.PEACE;
							Log.error("Invalid random for end war request selection.");
							break;
						}
					}
					// check if the treaty is acceptable at home and the war lasted long enough
					if ((n.happiness(g) + Treaty.happinessCost(g, n, p, subject) > diplTreshold) &&
						(n.relations().duration(p) >= a.endWarMinDuration())) {
						final Schedule r = state.record(p);
						if (g.clock().round() - r.incidentRound() >= 10L) {
							// The first term grows when the enemy has gained on us since the war
							// began: their 50 against our 60 then and 70 against 55 now add 100 *
							// (15 - (-10)) = 2500.
							int calcValue = 100 * (r.power() - state.power() - (r.incidentPower() - r.incidentOwnPower())) +
								a.endWarPower() * (100 * state.record(p).power()) / myPotency +
								a.endWarOpinion() * ((state.record(p).opinion() + 100) / 2) +
								a.endWarRank() * (100 * rank[i]) / g.nationCount() +
								a.endWarRandom() * state.random().nextInt(10);
							if ((calcValue > bestTreatyValue) &&
								(!r.hasContact() || g.clock().round() - r.contactRound() >= 12L)) {
								bestTreaty = p;
								bestTreatyValue = calcValue;
								bestSubject = subject;
							}
						}
					}
				}
			}
			if (bestTreaty != null) {
				c.orders().request(bestTreaty, bestSubject, null, 0, null, 0, null, null, null, null);
				c.orders().flush();
				state.record(bestTreaty).setContactRound(g.clock().round());
			}
		}

		// evaluate declaring war
		if (g.settings().isDiplomacy() && percentMyWar < a.declareWarThreshold() &&
				n.treasury() >= a.declareWarTreasury() * (totalBudget * 10) / 100) {
			// War is weighed only while enemy potency stays under declareWarThreshold percent of
			// ours and the treasury reaches declareWarTreasury percent of ten turns of tax and
			// trade income: income 120 and a weight of 50 need 600.
			Nation best = null;
			int bestTreatyValue = Integer.MIN_VALUE;
			for (int i = 0; i < g.nationCount(); i++) {
				// Targets lie outside our alliance. CASUAL targets only AI players; NORMAL_EASY
				// takes humans only when they fight no one and a roll from 0 to nationCount - 1 is
				// at most nationCount / 2; below NORMAL_HARD humans also need a roll seeded by our
				// index and the round to fall in the lowest quarter.
				Nation p = g.nation(i);
				// lower levels spare human players (most of the time)
				if ((n != p) &&
					(n.alliance() == null || !n.alliance().equals(p.alliance())) &&
					(c.level() != AiLevel.CASUAL || AiLevel.isAiPlayer(p.user())) &&
					(c.level() != AiLevel.NORMAL_EASY ||
						AiLevel.isAiPlayer(p.user()) ||
						p.relations().count(Relation.AT_WAR) == 0 &&
						state.random().nextInt(g.nationCount()) <= g.nationCount() / 2) &&
					(c.level().isAtLeast(AiLevel.NORMAL_HARD) ||
						AiLevel.isAiPlayer(p.user()) ||
						state.random().nextInt(1 + me + (int) g.clock().round()) % g.nationCount() <= g.nationCount() / 4)) {
					Relation relation = n.relations().get(p);
					// Only nations we hold a treaty with or can declare war on qualify, and the
					// war's happiness cost must keep us above the threshold.
					if ((relation != Relation.AT_WAR) &&
						(relation.hasTreaty() || relation.canDeclareWar()) &&
						(n.happiness(g) + WarDeclaration.happinessCost(g, n, p) > diplTreshold)) {
						int attack = (100 * atWarPotency + state.record(p).power()) / myPotency;
						if (attack > 10000) attack = 10000;
						// The attack ratio, capped at 10000, must stay under declareWarLimit;
						// among those, the highest weighted power, opinion, distance-rank and
						// random score with a contact 12 or more rounds old wins.
						if (attack < a.declareWarLimit()) {
							int declare = a.declareWarPower() * (100 * state.record(p).power()) / myPotency +
								a.declareWarOpinion() * ((state.record(p).opinion() + 100) / 2) +
								a.declareWarRank() * (100 * rank[i]) / g.nationCount() +
								a.declareWarRandom() * state.random().nextInt(10);
							if (declare > bestTreatyValue) {
								final Schedule r = state.record(p);
								if ((!r.hasContact()) ||
									(g.clock().round() - r.contactRound() >= 12L)) {
									best = p;
									bestTreatyValue = declare;
								}
							}
						}
					}
				}
			}
			if (best != null) {
				Relation relation = n.relations().get(best);
				// An existing treaty is broken instead of declaring war in this turn; the incident
				// record starts only on an actual declaration.
				if (relation.hasTreaty()) {
					c.orders().breakTreaty(best);
					c.orders().flush();
				} else if (relation.canDeclareWar()) {
					c.orders().declareWar(best);
					c.orders().flush();
					final Schedule r = state.record(best);
					r.setIncidentRound(g.clock().round()); // round of occurring
					r.setIncidentPower(r.power()); // other's power at occurring
					r.setIncidentOwnPower(state.power()); // this player's power at occurring
				}
				state.record(best).setContactRound(g.clock().round());
			}
		}

		// trade surplus and shortage of each province
		for (int i = 0; i < g.provinceCount(); i++) {
			final Province p = g.province(i);
			int price = market.price(p, true);
			Assessment myAssess = Assessment.of(g, n, p);
			int statusQuo = myAssess.income() - myAssess.expenses();
			int want;
			// Surplus provinces offer spare stock only while it is positive and below a quarter of
			// the stock; deficit provinces ask for 10 plus three turns of the deficit. On CASUAL
			// sales use 75 percent of the price and purchases 125 percent.
			if (statusQuo > 0) {
				int spare;
				if (p.isCapital()) {
					spare = n.stock(p) - days * d.turnLength() * myAssess.expenses();
				} else {
					spare = statusQuo * 3;
				}
				if (c.level() == AiLevel.CASUAL) {
					price = 75 * price / 100;
					if (price == 0) price = 1;
				}
				if (spare > 0 && spare < n.stock(p) / 4) {
					want = -spare;
				} else {
					want = 0;
				}
			} else {
				want = 10 + -statusQuo * 3;
				if (c.level() == AiLevel.CASUAL) {
					price = 125 * price / 100;
				}
				int spend = want * price;
				// Prices are per 10 units, so want * price is ten times the cost; the purchase is
				// dropped when its cost would exceed the relation quota or a quarter of the
				// treasury.
				if (spend > relQuota.available() * 10 || spend > 10 * n.treasury() / 4) {
					want = 0;
				}
			}
			int minTrade = 5;
			// Trading stops when a third of the want is under 5 in size, so at least 15 units must
			// be wanted: a deficit of 5 gives want 25 and step 8.
			int step = want / 3;
			if (step > -minTrade && step < minTrade) {
				want = 0;
			}
			if (want != 0) {
				// Partners are visited from an offset of round plus our index, so rounds and AI
				// nations start with different partners. Nations at war are skipped and each
				// partner is asked at most once per 16 rounds; humans only in rounds where j % 16
				// matches round % 16 and a 1-in-3 roll succeeds.
				int offset = (int) g.clock().round() + me;
				for (int j = 0; j < g.nationCount(); j++) {
					Nation other = g.nation((j + offset) % g.nationCount());
					if (n != other && n.relations().get(other) != Relation.AT_WAR) {
						final Schedule r = state.record(other);
						if ((!r.hasTraded() || g.clock().round() - r.tradeRound() >= 16L) &&
							(other.user() == null ||
							AiLevel.isAiPlayer(other.user()) ||
							j % 16L == g.clock().round() % 16L && state.random().nextInt(3) == 0)) {
							if (want > 0) {
								int amount;
								// A partner with a negative trade balance in the province is asked
								// for that amount, otherwise for a third of the want; the amount
								// never exceeds what is still wanted.
								if (other.tradeBalance(p) < 0) {
									amount = -other.tradeBalance(p);
								} else {
									amount = step;
								}
								if (amount > want) amount = want;
								if (amount > 0) {
									if (!AiLevel.isAiPlayer(other.user())) {
										// Humans are offered lower prices on SAVAGE (75 percent)
										// and NORMAL_HARD (90 percent); the price stays at least
										// 1.
										if (c.level() == AiLevel.SAVAGE) {
											price = 75 * price / 100;
										} else if (c.level() == AiLevel.NORMAL_HARD) {
											price = 90 * price / 100;
										}
										if (price <= 0) price = 1;
									}
									// Offers amount * price / 10 from the capital for amount units
									// of the province: 30 units at 60 per 10 units cost 180.
									c.orders().request(other, Topic.TRADE_CALL, capital, amount * price / 10, p, amount, null, null, null, null);
									c.orders().flush();
									r.setTradeRound(g.clock().round());
									want -= amount;
								}
							} else {
								int amount;
								// Sales mirror purchases with negative numbers: want and amount
								// are negative, so the bound uses < and subtracting amounts moves
								// want toward zero.
								if (other.tradeBalance(p) > 0) {
									amount = -other.tradeBalance(p);
								} else {
									amount = step;
								}
								if (amount < want) amount = want;
								if (amount < 0) {
									if (!AiLevel.isAiPlayer(other.user())) {
										// Humans are charged more on SAVAGE (125 percent) and
										// NORMAL_HARD (110 percent).
										if (c.level() == AiLevel.SAVAGE) {
											price = 125 * price / 100;
										} else if (c.level() == AiLevel.NORMAL_HARD) {
											price = 110 * price / 100;
										}
									}
									c.orders().request(other, Topic.TRADE_SELL, p, -amount, capital, -amount * price / 10, null, null, null, null);
									c.orders().flush();
									r.setTradeRound(g.clock().round());
									want -= amount;
								}
							}
						}
					}
				}
			}
		}

		// ask allies to join a war or for support
		for (int i = 0; i < g.nationCount(); i++) {
			Nation ally = g.nation(i);
			if (n != ally) {
				Relation relation = n.relations().get(ally);
				if (relation == Relation.ALLIANCE || relation == Relation.PROTECTOR) {
					final Schedule r = state.record(ally);
					// Each ally or protector is asked at most once per 20 rounds with a 1-in-20
					// chance; with diplomacy on, a coin flip chooses a join-war request over a
					// support query.
					if ((!r.hasAsked() || g.clock().round() - r.askRound() >= 20L) && state.random().nextInt(20) == 0) {
						if (g.settings().isDiplomacy() && state.random().nextInt(2) == 0) {
							Nation enemy = null;
							for (int j = 0; j < g.nationCount(); j++) {
								Nation other = g.nation(j);
								// The enemy is one we fight and the ally does not; the first match
								// is taken and each later match replaces it with a 1-in-3 chance.
								if (other.isAlive() && other != n && other != ally &&
										n.relations().get(other) == Relation.AT_WAR &&
										ally.relations().get(other) != Relation.AT_WAR &&
										(enemy == null || state.random().nextInt(3) == 0)) {
									enemy = other;
								}
							}
							if (enemy != null) {
								c.orders().request(ally, Topic.JOIN_WAR, null, 0, null, 0, null, null, enemy, null);
								c.orders().flush();
								r.setAskRound(g.clock().round());
							}
						} else {
							Province needed = null;
							int neededAmount = 0;
							for (int j = 0; j < g.provinceCount(); j++) {
								Province p = g.province(j);
								Assessment myAssess = Assessment.of(g, n, p);
								int statusQuo = myAssess.income() - myAssess.expenses();
								// The last province in list order with a non-positive net balance
								// is requested, asking 10 plus four turns of the deficit: a
								// balance of -5 asks 30.
								if (statusQuo <= 0) {
									needed = p;
									neededAmount = 10 + -statusQuo * 4;
								}
							}
							if (needed != null) {
								c.orders().request(ally, Topic.SUPPORT_QUERY, null, 0, needed, neededAmount, null, null, null, null);
								c.orders().flush();
								r.setAskRound(g.clock().round());
							}
						}
					}
				}
			}
		}

		// council: vote for the leader's resolution or propose one
		Council council = g.board().council();
		Nation leader = council.leader();
		if (!n.equals(leader) && council.isVoting(g, n)) {
			// We back the leader when the opinion plus a roll from -50 to 49, minus 25 on SAVAGE,
			// is positive; as leader, a random resolution is proposed with a 1-in-15 chance.
			if (state.record(leader).opinion() + state.random().nextInt(100) - 50 + (c.level() == AiLevel.SAVAGE ? -25 : 0) > 0) {
				c.orders().vote(true);
				c.orders().flush();
			} else {
				c.orders().vote(false);
				c.orders().flush();
			}
		} else if (n.equals(leader) && council.canPropose(g) && state.random().nextInt(15) == 0) {
			Resolution resolution = Resolution.all()[state.random().nextInt(Resolution.all().length)];
			c.orders().propose(resolution);
			c.orders().flush();
		}

		/////////////////////////////////////////////////////////////////////////////
		// 1.) AUTONOMOUS STEPS
		///////////////////////////////////////////////////////////////////////////

		// construct the cheapest available building
		if (!n.hasResearch()) {
			// Without research the building with the lowest cost at the capital is constructed,
			// equal costs decided by coin flip.
			Building buildPick = null;
			int averageUpkeep = Integer.MAX_VALUE;
			for (int i = 0; i < g.buildingCount(); i++) {
				Building b = g.building(i);
				if (!n.hasBuilding(b) && n.canBuild(g, b)) {
					int upkeep = b.cost(capital);
					if (upkeep < averageUpkeep || upkeep == averageUpkeep && state.random().nextInt(2) == 0) {
						buildPick = b;
						averageUpkeep = upkeep;
					}
				}
			}
			if (buildPick != null) {
				c.orders().construct(buildPick);
				c.orders().flush();
			}
		}

		if (n.hasResearch()) {
			int totalIncome = budget.taxIncome() + budget.tradeIncome();
			int costs = budget.totalCosts() - budget.researchCosts();
			int allowance;
			if (totalIncome != 0) {
				// Ten times the ratio of a quarter of the treasury plus income minus non-research
				// costs to income, clamped to 1 to 25 percent: treasury 400, income 200 and costs
				// 150 give 10 * 150 / 200 = 7.
				allowance = 10 * (n.treasury() / 4 + totalIncome - costs) / totalIncome;
			} else {
				allowance = 0;
			}
			if (allowance < 1) {
				allowance = 1;
			} else if (allowance > 25) {
				allowance = 25;
			}
			if (DebugFlags.isDebug()) {
				Log.debug("Research Spending: " + allowance + "%");
			}
			c.orders().setResearchSpending(allowance);
			c.orders().flush();
			// Refreshed after the order so later steps read the new spending.
			budget.update(g, n);
		}

		// the relation quota is added to the progress quota
		progQuota.add(relQuota.available());
		for (int i = 0; i < g.provinceCount(); i++) {
			final Province p = g.province(i);
			progQuota.add(p, relQuota.available(p));
		}

		// Upkeep is applied from round 5 on levels from NORMAL when its effect keeps happiness
		// below 100 and it costs at most 70 percent of the progress quota.
		if (g.clock().round() >= 5L && c.level().isAtLeast(AiLevel.NORMAL) && n.canApplyUpkeep(g) &&
				n.happiness(g) + Upkeep.happinessEffect() < 100 &&
				Upkeep.cost(g, n) <= 70 * progQuota.available() / 100) {
			c.orders().applyUpkeep();
			c.orders().flush();
		}
		// Levies only on SAVAGE from round 8, without any war, costing at most half the progress
		// quota.
		if (g.clock().round() >= 8L && c.level() == AiLevel.SAVAGE &&
				n.relations().count(Relation.AT_WAR) == 0 &&
				n.canApplyLevy(g) && Levy.cost(g, n) <= 50 * progQuota.available() / 100) {
			c.orders().applyLevy();
			c.orders().flush();
		}

		/////////////////////////////////////////////////////////////////////////////
		// a.) UPGRADE UNITS
		int upgradePrc = 50;
		// Two per-turn budgets on the quota's cost scale: 50 for units whose equipment level is
		// below minimum morale and 15 for the rest; each chosen cost is subtracted from its
		// budget, so units earlier in the unitOrder sort are served first.
		int upgradeIcs = 15;
		List unzeropercent = BrainUtility.upgradeableUnits(c);
		Collections.sort(unzeropercent, unitOrder);
		for (int i = 0; i < unzeropercent.size(); i++) {
			final Unit2 unit = (Unit2) unzeropercent.get(i);
			int req = unit.equipment().level();
			if (req < 100) {
				Upgrade bestUpgrade = null;
				int bestCost = Integer.MAX_VALUE;
				boolean modifiedPrc = false;
				for (int j = 0; j < unit.equipment().upgradeCount(); j++) {
					Upgrade u = unit.equipment().upgrade(j);
					if (u.isAvailable(n, unit) &&
					unit.equipment().canApply(g, u)) {
						int upgradeCost = progQuota.cost(c, u);
						// The cheapest applicable upgrade within the unit's remaining budget is
						// chosen; costs above 100 are never considered.
						if (upgradeCost <= 100 && upgradeCost < bestCost) { // block proposals above 100
							if (req < m.settings().minimumMorale()) { // upgrade for survival:
								if (upgradeCost <= upgradePrc) {
									bestUpgrade = u;
									bestCost = upgradeCost;
									modifiedPrc = false;
								}
							} else if (upgradeCost <= upgradeIcs) { // upgrade for experience
								bestUpgrade = u;
								bestCost = upgradeCost;
								modifiedPrc = true;
							}
						}
					}
				}
				if (bestUpgrade != null) {
					progQuota.spend(c, bestUpgrade);
					if (!modifiedPrc) {
						upgradePrc -= bestCost;
					} else {
						upgradeIcs -= bestCost;
					}
					c.orders().upgrade(unit, bestUpgrade);
					c.orders().flush();
					budget.update(g, n);
				}
			}
		}

		// Production and trade rates are set to 100 percent every turn.
		c.orders().setProductionRate(Percentage.VAL_100);
		c.orders().flush();
		c.orders().setTradeRate(Percentage.VAL_100);
		c.orders().flush();

		CapitalAssessment capitalAss = null;
		for (int i = 0; i < g.provinceCount(); i++) {
			if (g.province(i).isCapital()) {
				// The last capital in province order supplies the capital assessment.
				capitalAss = (CapitalAssessment) assessV[i];
			}
		}
		if (capitalAss != null) {
			int maxStockPile = 6;
			// Half the base income counts as typical upkeep; the stockpile rate becomes 125
			// percent when stock plus six of these reaches 125 percent of six turns of upkeep,
			// unit and building demand: a demand of 20 needs 150.
			final int averageUpkeep2 = 50 * CapitalAssessment.baseIncome(g, n) / 100;
			if (n.stock(capitalAss.province()) + maxStockPile * averageUpkeep2 >=
					125 * (maxStockPile * (capitalAss.upkeepDemand() + capitalAss.unitDemand() + capitalAss.buildingDemand())) / 100) {
				c.orders().setStockpileRate(Percentage.VAL_125);
				c.orders().flush();
			} else {
				c.orders().setStockpileRate(Percentage.VAL_100);
				c.orders().flush();
			}
		} else {
			c.orders().setStockpileRate(Percentage.VAL_100);
			c.orders().flush();
		}

		/////////////////////////////////////////////////////////////////////////////
		// a.) RATES DEPEND ON HAPPINESS
		int handle = n.happiness(g);
		// Spending and welfare follow happiness above minimum morale: under 5 points 50 percent,
		// under 15 75 percent, under 25 100 percent, else 125 percent.
		if (handle < minMorale + 5) {
			c.orders().setSpendingRate(Percentage.VAL_050);
			c.orders().flush();
			c.orders().setWelfareRate(Percentage.VAL_050);
			c.orders().flush();
		} else if (handle < minMorale + 15) {
			c.orders().setSpendingRate(Percentage.VAL_075);
			c.orders().flush();
			c.orders().setWelfareRate(Percentage.VAL_075);
			c.orders().flush();
		} else if (handle < minMorale + 25) {
			c.orders().setSpendingRate(Percentage.VAL_100);
			c.orders().flush();
			c.orders().setWelfareRate(Percentage.VAL_100);
			c.orders().flush();
		} else {
			c.orders().setSpendingRate(Percentage.VAL_125);
			c.orders().flush();
			c.orders().setWelfareRate(Percentage.VAL_125);
			c.orders().flush();
		}

		/////////////////////////////////////////////////////////////////////////////
		// a.) BUILD PERMANENT ASSETS
		boolean built = false;
		boolean enough = false;
		// Repeats while a pass places an asset or investment, since each placement updates its
		// assessment and may make another site best; a pass placing nothing ends the loop.
		while (!enough) {
			enough = true;
			Assessment bestC = null;
			int bestDistrictPriority = Integer.MIN_VALUE;
			Tile bestDistrict = null;
			Scenario bestDistrictFacilities = null;
			for (int i = 0; i < my; i++) {
				for (int j = 0; j < mx; j++) {
					Tile l = m.tile(j, i);
					if (n.equals(l.owner())) {
						for (int p = 0; p < g.scenarioCount(); p++) {
							Scenario facility = g.scenario(p);
							if ((facility.isAsset()) &&
							(facility.asset().isPermanent()) &&
							(l.canBuild(g, facility)) &&
							(facility.price().isAllowed(n)) &&
							(progQuota.cost(c, facility) <= 100)) {
								final Assessment assess = (Assessment) assessM.get(facility.asset().province());
								// Lower income ranks higher: income 10 with expenses 30 scores
								// -100, income 0 with expenses 5 scores 5, so the poorer province
								// gets the asset first.
								int assetPriority = -12 * assess.income() + -1 * (assess.income() - assess.expenses());
								if ((assetPriority > bestDistrictPriority) ||
								((assetPriority == bestDistrictPriority) &&
								(state.random().nextBoolean()))) {
									bestC = assess;
									bestDistrictPriority = assetPriority;
									bestDistrict = l;
									bestDistrictFacilities = facility;
								}
							}
						}
					}
				}
			}
			if (bestDistrict != null) {
				if (DebugFlags.isDebug()) {
					Log.debug("Building \"" + bestDistrictFacilities + "\" at " + bestDistrict.location() + ".");
				}
				progQuota.spend(c, bestDistrictFacilities);
				c.orders().build(bestDistrict, bestDistrictFacilities, null);
				c.orders().flush();
				bestC.update(g, n);
				enough = false;
				built = true;
			}

			// Investments in open permanent assets begin in round 3 with the same priority; a unit
			// counts as ours when we command it while moving, otherwise when we own its tile.
			if (g.clock().round() >= 3L) {
				// investment loop
				Assessment search = null;
				int lowestInvestPriority = Integer.MIN_VALUE;
				Unit2 bestInvestmentUnit = null;
				for (int i = 0; i < g.unitCount(); i++) {
					Unit2 u = g.unit(i);
					if ((u.isInvestable()) &&
					(u.investment().asset().isPermanent()) &&
					(u.investment().isOpen()) &&
					(n.equals(u.isMoving() ? u.command().nation() : u.location().tile().owner())) &&
					(u.investment().canFund(n)) &&
					(progQuota.cost(c, u) <= 100)) {
						final Assessment assess = (Assessment) assessM.get(u.asset().province());
						int assetPriority = -12 * assess.income() + -1 * (assess.income() - assess.expenses());
						if ((assetPriority > lowestInvestPriority) ||
						((assetPriority == lowestInvestPriority) &&
						(state.random().nextBoolean()))) {
							search = assess;
							lowestInvestPriority = assetPriority;
							bestInvestmentUnit = u;
						}
					}
				}
				if (bestInvestmentUnit != null) {
					progQuota.spend(c, bestInvestmentUnit);
					c.orders().invest(bestInvestmentUnit);
					c.orders().flush();
					search.update(g, n);
					enough = false;
					built = true;
				}
			}
		}

		/////////////////////////////////////////////////////////////////////////////
		// a.) SEND UNITS ON MISSIONS WITH A TARGET
		if (g.clock().round() >= 5L && !built) {
			Assessment bestC2 = null;
			int intriguePriority = Integer.MIN_VALUE;
			Unit2 bestUnit2 = null;
			Mission bestIntrigue = null;
			for (int i = 0; i < g.unitCount(); i++) {
				Unit2 u = g.unit(i);
				if (u.isCombatant() &&
					n.equals(u.isMoving() ? u.command().nation() : null)) {
					for (int j = 0; j < g.missionCount(); j++) {
						Mission intrigue = g.mission(j);
						if ((intrigue.target() != null) &&
							(intrigue.reward() > 0) &&
							(!u.equipment().isOn(intrigue)) &&
							(u.equipment().canStart(g, intrigue)) &&
							(progQuota.cost(c, intrigue) <= 100)) {
							// check local defense first
							boolean threatened = false;
							// k = -1 checks the main province first; a mission is skipped when an
							// affected province has less than 50 left above the requirement: net
							// 80 and requirement 40 give 90 > 80, so it is skipped.
							for (int k = -1; k < g.provinceCount(); k++) {
								Province l = k < 0 ? g.mainProvince() : g.province(k);
								if (intrigue.affects(l)) {
									Assessment s = (Assessment) assessM.get(l);
									int diff = s.income() - s.expenses();
									if (intrigue.requirement(l) + 50 > diff) {
										threatened = true;
										break;
									}
								}
							}
							if (!threatened) {
								final Assessment l = (Assessment) assessM.get(intrigue.target());
								// Targets in poorer provinces score higher, and the frontier value
								// at the unit's position is added.
								int distance = -120 * l.income() +
								-10 * (l.income() - l.expenses()) +
								1 * c.fields().frontier().valueAt(u.location().position());
								if ((distance > intriguePriority) ||
								((distance == intriguePriority) &&
								(state.random().nextBoolean()))) {
									bestC2 = l;
									intriguePriority = distance;
									bestUnit2 = u;
									bestIntrigue = intrigue;
								}
							}
						}
					}
				}
			}
			if (bestUnit2 != null) {
				progQuota.spend(c, bestIntrigue);
				c.orders().dispatch(bestUnit2, bestIntrigue);
				c.orders().flush();
				bestC2.update(g, n);
				built = true;
			}
		}

		/////////////////////////////////////////////////////////////////////////////
		// a.) BUILD ROADS AND SIMILAR
		int ineligibleRoads = 0;
		// Combat units on coastal tiles and undeployed land builders on tiles we control count as
		// eligible; combat units inland count as ineligible.
		int eligibleRoads = 0;
		for (int i = 0; i < g.unitCount(); i++) {
			Unit2 u = g.unit(i);
			if ((u.isCombatant()) &&
				n.equals(u.command().nation())) {
				if (u.location().tile().surface().isCoastal()) {
					eligibleRoads++;
				} else {
					ineligibleRoads++;
				}
			} else if ((!u.isDeployed()) &&
					   (u.kind().isBuilder()) &&
					   (!u.kind().isNaval()) &&
					   (n.equals(u.location().tile().controller(g)))) {
				eligibleRoads++;
			}
		}
		// Roads are tried when nothing was built yet, when no combat unit stands inland, or with a
		// 1-in-4 chance.
		if (!built || ineligibleRoads == 0 || state.random().nextInt(4) == 0) {
			Tile bestScoreRect = null;
			int candidates = 0;
			Scenario pick = null;
			for (int i = 0; i < my; i++) {
				for (int j = 0; j < mx; j++) {
					Tile rescreenRect = m.tile(j, i);
					if ((rescreenRect.isOpen()) &&
						(!rescreenRect.hasRailway()) &&
						(!rescreenRect.hasRoad()) &&
						(n.equals(m.owner(j, i)))) {
						for (int p = 0; p < g.scenarioCount(); p++) {
							Scenario facility = g.scenario(p);
							if (facility.isRoad() && rescreenRect.canBuild(g, facility) ||
									!facility.isHarvester() && facility.kind().isBuilder() &&
									!facility.kind().isNaval() && rescreenRect.canBuild(g, facility)) {
								// The first candidate is kept; later ones replace it with chance 1
								// / (candidates + 1), keeping the pick near uniform, and coastal
								// tiles win over inland ones while no eligible unit exists.
								if (bestScoreRect == null) {
									bestScoreRect = rescreenRect;
									pick = facility;
								} else if (eligibleRoads == 0 && rescreenRect.surface().isCoastal()) {
									// prefer coastal tiles if we have no unit there
									if (!bestScoreRect.surface().isCoastal()) {
										bestScoreRect = rescreenRect;
										pick = facility;
									} else if (state.random().nextInt(candidates + 1) == 0) {
										bestScoreRect = rescreenRect;
										pick = facility;
									}
								} else if (ineligibleRoads == 0 && !rescreenRect.surface().isCoastal()) {
									if (!bestScoreRect.surface().isCoastal()) {
										bestScoreRect = rescreenRect;
										pick = facility;
									} else if (state.random().nextInt(candidates + 1) == 0) {
										bestScoreRect = rescreenRect;
										pick = facility;
									}
								} else if (state.random().nextInt(candidates + 1) == 0) {
									bestScoreRect = rescreenRect;
									pick = facility;
								}
								candidates++;
							}
						}
					}
				}
			}
			// The pick is built only if still buildable and costing at most 28 on the quota scale.
			if (bestScoreRect != null && bestScoreRect.canBuild(g, pick) && progQuota.cost(c, pick) <= 28) {
				progQuota.spend(c, pick);
				c.orders().build(bestScoreRect, pick, null);
				c.orders().flush();
				built = true;
			}
		}

		// nothing built: the progress quota goes to the military
		if (!built && g.clock().round() >= 12L) {
			// From round 12, a turn without any build hands the remaining progress quota to the
			// military.
			milQuota.add(progQuota.available());
			for (int i = 0; i < g.provinceCount(); i++) {
				final Province r = g.province(i);
				milQuota.add(r, progQuota.available(r));
			}
		}

		/////////////////////////////////////////////////////////////////////////////
		// a.) SEND UNITS ON MISSIONS WITHOUT A TARGET
		if (g.clock().round() >= 5L) {
			// One targetless mission per turn, for the unit where opportunity minus safety is
			// highest, with the same defence check as above.
			int bestScoutPriority = Integer.MIN_VALUE;
			Unit2 bestScoutUnit = null;
			Mission bestLimit2 = null;
			for (int i = 0; i < g.unitCount(); i++) {
				Unit2 u = g.unit(i);
				if (u.isCombatant() &&
					n.equals(u.isMoving() ? u.command().nation() : null)) {
					for (int j = 0; j < g.missionCount(); j++) {
						Mission scout = g.mission(j);
						if ((scout.target() == null) &&
						(!u.equipment().isOn(scout)) &&
						(u.equipment().canStart(g, scout)) &&
						(milQuota.cost(c, scout) <= 100)) {
							boolean battle = false;
							for (int k = -1; k < g.provinceCount(); k++) {
								Province l = k < 0 ? g.mainProvince() : g.province(k);
								if (scout.affects(l)) {
									Assessment s = (Assessment) assessM.get(l);
									int diff = s.income() - s.expenses();
									if (scout.requirement(l) + 50 > diff) {
										battle = true;
										break;
									}
								}
							}
							// only do the evaluation if no defensive issue
							if (!battle) {
								int distance = c.fields().opportunity().valueAt(u.location().position()) -
										c.fields().safety().valueAt(u.location().position());
								if ((distance > bestScoutPriority) ||
								((distance == bestScoutPriority) &&
								(state.random().nextBoolean()))) {
									bestScoutPriority = distance;
									bestScoutUnit = u;
									bestLimit2 = scout;
								}
							}
						}
					}
				}
			}
			if (bestScoutUnit != null) {
				milQuota.spend(c, bestLimit2);
				c.orders().dispatch(bestScoutUnit, bestLimit2);
				c.orders().flush();
			}
		}

		// reinforce combat units
		int num = 1 + n.strength(g) / 2;
		// Up to 1 + strength / 2 combat units are reinforced, highest safety value first; the cost
		// limit 20 + 25 / (penalty + 1) shrinks with each one: 45, 32, 28, 26. The loop ends early
		// when none qualifies.
		int resourceChoicePenalty = 0;
		while (num > 0) {
			Unit2 bestPick = null;
			int evaluation = Integer.MIN_VALUE;
			for (int i = 0; i < g.unitCount(); i++) {
				Unit2 u = g.unit(i);
				if (u.isCombatant() && u.isMoving() && n.equals(u.command().nation()) &&
					u.isReady() && u.stats().needsReinforcement(g) && milQuota.canReinforce(c, u) &&
					milQuota.reinforceCost(c, u) < 20 + 25 / (resourceChoicePenalty + 1)) {
					int candidValue = c.fields().safety().valueAt(u.location().position());
					if (candidValue > evaluation) {
						evaluation = candidValue;
						bestPick = u;
					}
				}
			}
			if (bestPick != null) {
				milQuota.spendReinforce(c, bestPick);
				c.orders().reinforce(bestPick);
				c.orders().flush();
				resourceChoicePenalty++;
				num--;
				continue;
			}
			num = 0;
		}
		// reinforce other units
		int baseNum = 1 + n.strength(g) / 2;
		// Undeployed non-combat units are reinforced the same way with their own counter.
		int baseResourceChoicePenalty = 0;
		while (baseNum > 0) {
			Unit2 bestPick = null;
			int evaluation = Integer.MIN_VALUE;
			for (int i = 0; i < g.unitCount(); i++) {
				Unit2 u = g.unit(i);
				if (!u.isDeployed() && !u.isCombatant() && u.isMoving() && n.equals(u.command().nation()) &&
					u.isReady() && u.stats().needsReinforcement(g) && milQuota.canReinforce(c, u) &&
					milQuota.reinforceCost(c, u) < 20 + 25 / (baseResourceChoicePenalty + 1)) {
					int candidValue = c.fields().safety().valueAt(u.location().position());
					if (candidValue > evaluation) {
						evaluation = candidValue;
						bestPick = u;
					}
				}
			}
			if (bestPick != null) {
				milQuota.spendReinforce(c, bestPick);
				c.orders().reinforce(bestPick);
				c.orders().flush();
				baseResourceChoicePenalty++;
				baseNum--;
				continue;
			}
			baseNum = 0;
		}
		// promote a unit
		if (g.clock().round() >= 8L) {
			// From round 8 one combat unit is promoted if it costs under 15, highest safety value
			// first.
			Unit2 bestPick = null;
			int evaluation = Integer.MIN_VALUE;
			for (int i = 0; i < g.unitCount(); i++) {
				Unit2 u = g.unit(i);
				if (u.isCombatant() && u.isMoving() && n.equals(u.command().nation()) &&
					u.isReady() && u.stats().canPromote() && milQuota.canPromote(c, u) &&
					milQuota.promoteCost(c, u) < 15) {
					int candidValue = c.fields().safety().valueAt(u.location().position());
					if (candidValue > evaluation) {
						evaluation = candidValue;
						bestPick = u;
					}
				}
			}
			if (bestPick != null) {
				milQuota.spendPromote(c, bestPick);
				c.orders().promote(bestPick);
				c.orders().flush();
			}
		}

		// build on rivers now and then
		if (g.clock().round() >= 3L && state.random().nextInt(5) == 0) {
			// From round 3, with a 1-in-5 chance, a river facility goes on the river tile with the
			// highest frontier value, choosing the cheapest type costing under 8 on the military
			// quota.
			List riverBuilds = new ArrayList(4);
			for (int i = 0; i < g.scenarioCount(); i++) {
				Scenario facility = g.scenario(i);
				if (!facility.isHarvester() && facility.kind().isRiver()) {
					riverBuilds.add(facility);
				}
			}
			boolean again = true;
			while (again) {
				again = false;
				Tile bestRiver = null;
				int bestValue = Integer.MIN_VALUE;
				for (int i = 0; i < my; i++) {
					for (int j = 0; j < mx; j++) {
						Tile tile = m.tile(j, i);
						if (tile.feature() == TerrainFeature.RIVER) {
							for (int k = 0; k < riverBuilds.size(); k++) {
								if (tile.canBuild(g, (Scenario) riverBuilds.get(k))) {
									int value = c.fields().frontier().valueAt(tile);
									if (value > bestValue) {
										bestRiver = tile;
										bestValue = value;
										break;
									}
								}
							}
						}
					}
				}
				if (bestRiver != null) {
					Scenario cheapest = null;
					int cheapestCost = 8;
					for (int k = 0; k < riverBuilds.size(); k++) {
						Scenario facility = (Scenario) riverBuilds.get(k);
						int riverCost = milQuota.cost(c, facility);
						if (riverCost < cheapestCost) {
							cheapest = facility;
							cheapestCost = riverCost;
						}
					}
					if (cheapest != null) {
						milQuota.spend(c, cheapest);
						c.orders().build(bestRiver, cheapest, null);
						c.orders().flush();
					}
				}
			}
		}

		/////////////////////////////////////////////////////////////////////////////
		// 3.) EVALUATE UNIT PRODUCTION
		final List attacking = BrainUtility.scenarios(g, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, Boolean.FALSE);
		final List defending = BrainUtility.defensiveScenarios(g);
		final List scouting = BrainUtility.scenarios(g, Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, null, Boolean.FALSE);
		final List pillaging = BrainUtility.scenarios(g, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, null, Boolean.FALSE);
		final List havens = BrainUtility.havenScenarios(g);
		// Haven designs leave the scouting list and defensive designs leave the pillaging list, so
		// those groups do not overlap.
		for (int i = 0; i < scouting.size(); ) {
			if (havens.contains(scouting.get(i))) {
				scouting.remove(i);
			} else {
				i++;
			}
		}
		for (int i = 0; i < pillaging.size(); ) {
			if (defending.contains(pillaging.get(i))) {
				pillaging.remove(i);
			} else {
				i++;
			}
		}
		// existing units and producers for each kind
		final List offensive = BrainUtility.unitsOf(c, attacking);
		final List badass = BrainUtility.unitsOf(c, defending);
		final List autonomous = BrainUtility.unitsOf(c, scouting);
		final List infiltrating = BrainUtility.unitsOf(c, pillaging);
		final List stuck = BrainUtility.unitsOf(c, havens);
		final List equipArms = BrainUtility.producersOf(c, attacking);
		final List equipCamo = BrainUtility.producersOf(c, defending);
		final List equipImpr = BrainUtility.producersOf(c, scouting);
		final List equipArmy = BrainUtility.producersOf(c, pillaging);
		final List equipHave = BrainUtility.producersOf(c, havens);

		// myCountryC counts every land tile and myCountryU every other tile; foreignCountryC
		// counts land that is unowned, owned by an enemy, or owned by a non-enemy but unexplored.
		int myCountryU = 0;
		int myCountryC = 0;
		int foreignCountryC = 0;
		for (int i = 0; i < my; i++) {
			for (int j = 0; j < mx; j++) {
				Tile l = m.tile(j, i);
				if (l.isLand()) {
					myCountryC++;
					if (l.hasOwner() && n.relations().get(l.owner()) != Relation.AT_WAR) {
						// not at war neighbor
						if (!n.knowledge().isExplored(j, i)) {
							foreignCountryC++;
						}
					} else {
						foreignCountryC++;
					}
				} else {
					myCountryU++;
				}
			}
		}

		// shares of land and sea units
		int landShare = 3 * (100 * myCountryC) / (myCountryC + myCountryU);
		// Three times the land percentage clamped to 60..85: 25 percent land gives 75. The exposed
		// share is the foreign part of the land, clamped to 10..75.
		if (landShare < 60) {
			landShare = 60;
		} else if (landShare > 85) {
			landShare = 85;
		}
		int exposedShare = 100 * foreignCountryC / myCountryC;
		if (exposedShare < 10) {
			exposedShare = 10;
		} else if (exposedShare > 75) {
			exposedShare = 75;
		}
		// With land 70 and exposed 40: sea 30, exposed land 28, safe land 42, sea defence 9, sea
		// offence 21. As landShare is at most 85, seaDefense is at least 4, keeping later
		// divisions by it non-zero.
		int seaShare = 100 - landShare;
		int exposedLand = landShare * exposedShare / 100;
		int safeLand = landShare - exposedLand;
		int seaDefense = seaShare * 30 / 100;
		int seaOffense = seaShare - seaDefense;
		int pillageTarget;
		int havenTarget;
		if (pillaging.size() > 0) {
			// Pillage units aim at a third of the offensive units, capped at 4 per pillage
			// producer plus 2 per haven producer, and at least 1.
			pillageTarget = offensive.size() / 3;
			int producers = equipArmy.size() * 4 + equipHave.size() * 2;
			if (pillageTarget > producers) pillageTarget = producers;
			if (pillageTarget == 0) pillageTarget = 1;
			if (havens.size() > 0) {
				// Havens aim at seaShare * (offensive / 9) * 100, capped at a quarter of our
				// strength.
				havenTarget = seaShare * (offensive.size() / 9) * 100;
				int limit = n.strength(g) / 4;
				if (havenTarget > limit) havenTarget = limit;
			} else {
				havenTarget = 0;
			}
		} else {
			pillageTarget = 0;
			havenTarget = 0;
		}

		// forecast of the budget per province
		final Quota myHomeQuota2 = new Quota(c, 0);
		final Quota myForeignQuota = new Quota(c, 0);
		// Forecast per province: stock (negative counted as 0) plus net income times 3 turns for
		// foreign provinces or 2 otherwise, the capital's income taken as half its base income; i
		// = -1 covers the main province with the research budget's figures.
		for (int i = -1; i < g.provinceCount(); i++) {
			Province p;
			Assessment assess;
			if (i < 0) {
				p = g.mainProvince();
				assess = budget;
			} else {
				p = g.province(i);
				assess = assessV[i];
			}
			int stock = n.stock(p);
			if (stock < 0) stock = 0;
			int income = assess.income();
			int expenses = assess.expenses();
			if (p.isCapital()) {
				income = 50 * CapitalAssessment.baseIncome(g, n) / 100;
			}
			myHomeQuota2.set(p, stock + (income - expenses) * (p.isForeign() ? 3 : 2));
		}
		if (DebugFlags.isDebug()) {
			Log.debug("Asset Forecast (Military): " + myHomeQuota2.describe());
		}

		// units at home that may be disbanded
		final List myUnits = new ArrayList(n.unitCount(g));
		myUnits.clear();
		// Disbanding happens only when the board's maximum strength is at least 4, and only
		// deployed, ready, non-investable home units are candidates.
		if (strengthScale >= 4) {
			for (int i = 0; i < c.game().unitCount(); i++) {
				Unit2 unit = c.game().unit(i);
				if ((unit.isMoving()) &&
				n.equals(unit.command().nation()) &&
				(unit.isDeployed()) &&
				(unit.isReady()) &&
				(!unit.isInvestable()) &&
				(unit.location().isHome())) {
					myUnits.add(unit);
				}
			}
			Unit2 bestPickPhase2 = null;
			int evalPhase2 = Integer.MIN_VALUE;
			for (int i = 0; i < myUnits.size(); i++) {
				Unit2 u = (Unit2) myUnits.get(i);
				// First one unit with idle production, not veteran, not fixed, not moved and under
				// a quarter of its maximum experience is disbanded, the one with the highest
				// frontier value.
				if ((!u.schedule().isFixed()) &&
					(!u.stats().isVeteran()) &&
					(u.production().isIdle()) &&
					(!u.command().hasMoved()) &&
					(u.stats().experience() * 4 < u.stats().maxExperience()) &&
				(u.kind().canDisband())) {
					int val = c.fields().frontier().valueAt(u.location().position());
					if (val > evalPhase2) {
						bestPickPhase2 = u;
						evalPhase2 = val;
					}
				}
			}
			if (bestPickPhase2 != null) {
				myForeignQuota.copy(myHomeQuota2);
				myUnits.remove(bestPickPhase2);
				if (offensive.contains(bestPickPhase2)) {
					offensive.remove(bestPickPhase2);
				}
				if (badass.contains(bestPickPhase2)) {
					badass.remove(bestPickPhase2);
				}
				if (autonomous.contains(bestPickPhase2)) {
					autonomous.remove(bestPickPhase2);
				}
				c.orders().disband(bestPickPhase2);
				c.orders().flush();
			}

			// disband units while the budget is not covered
			boolean again = true;
			// While the forecast is not covered, units are disbanded one at a time: for each
			// candidate a copy of the forecast gets its upkeep back, three turns at the capital
			// and two per province, and left is the gain.
			while (again && !myHomeQuota2.isCovered()) {
				again = false;
				Unit2 bestPick = null;
				int bestEval3 = Integer.MIN_VALUE;
				for (int i = 0; i < myUnits.size(); i++) {
					Unit2 u = (Unit2) myUnits.get(i);
					myForeignQuota.copy(myHomeQuota2);
					myForeignQuota.add(u.upkeep().amount(capital) * 3);
					for (int k = 0; k < g.provinceCount(); k++) {
						Province p = g.province(k);
						myForeignQuota.add(p, u.upkeep().amount(p) * 2);
					}
					int left = myForeignQuota.balance() - myHomeQuota2.balance();
					// At least two offensive and one defensive unit remain, and carriers are only
					// disbanded empty.
					if (left > 0 &&
						(offensive.size() > 2 || !offensive.contains(u)) &&
						(badass.size() > 1 || !badass.contains(u)) &&
						(!u.isCarrier() || u.cargo().size() == 0)) {
						// Larger gains and lower unit value score higher; a unit in a plan loses
						// 1,000,000, so it goes only when no free unit qualifies, and a unit whose
						// group is already short against the land and sea shares loses 1000.
						int eval = left * 50 - u.stats().value();
						if (state.planOf(u) != null) eval -= 1000000;
						eval += c.fields().frontier().valueAt(u.location().position());
						if (offensive.contains(u)) {
							if (offensive.size() * seaShare < landShare * autonomous.size()) {
								eval -= 1000;
							}
						} else if (badass.contains(u)) {
							if (100 * badass.size() / seaDefense < offensive.size() + autonomous.size()) {
								eval -= 1000;
							}
						} else if (offensive.size() * seaShare > landShare * autonomous.size()) {
							eval -= 1000;
						}
						if (eval > bestEval3) {
							bestPick = u;
							bestEval3 = eval;
						}
					}
				}
				if (bestPick != null) {
					again = true;
					// The winner's simulated forecast becomes the real one before the next pass.
					myHomeQuota2.copy(myForeignQuota);
					myUnits.remove(bestPick);
					if (offensive.contains(bestPick)) {
						offensive.remove(bestPick);
					}
					if (badass.contains(bestPick)) {
						badass.remove(bestPick);
					}
					if (autonomous.contains(bestPick)) {
						autonomous.remove(bestPick);
					}
					c.orders().disband(bestPick);
					c.orders().flush();
				}
			}
		}

		// district weights: defended districts are preferred for production
		final IntIntMap s = new IntIntMap(128);
		// District weights: +100 for each defending unit's district and -25 for each home unit's
		// district, so producers in defended, thinly held districts are preferred.
		final List actualDefending = BrainUtility.defendingUnits(c);
		for (int i = 0; i < actualDefending.size(); i++) {
			int district = m.districtAt(((Unit2) actualDefending.get(i)).location().position(), true);
			s.put(district, s.get(district, 0) + 100);
		}
		for (int i = 0; i < myUnits.size(); i++) {
			Unit2 u = (Unit2) myUnits.get(i);
			if (u.location().position() != null) {
				int district = m.districtOf(u);
				s.put(district, s.get(district, 0) - 25);
			}
		}

		// produce new units while the budget is covered
		boolean needed = true;
		// Production continues while the last pass produced and the forecast is covered. Groups
		// are filled in order: two offensive units, one defensive unit, the pillage and haven
		// targets, the land and sea balance, then, if nothing was built this turn, more offensive
		// units.
		while (needed && myHomeQuota2.isCovered()) {
			needed = false;
			List equipping;
			List designs;
			List adding;
			boolean onLand;
			boolean teleMil;
			boolean force;
			if (offensive.size() < 2 && equipArms.size() > 0) {
				equipping = equipArms;
				designs = attacking;
				adding = offensive;
				onLand = true;
				teleMil = state.random().nextInt(100) < exposedLand;
				// Forced groups take designs even when the forecast would not cover them.
				force = true;
			} else if (badass.size() < 1 && equipCamo.size() > 0) {
				equipping = equipCamo;
				designs = defending;
				adding = badass;
				onLand = false;
				teleMil = false;
				force = true;
			} else if (infiltrating.size() < pillageTarget && equipArmy.size() > 0) {
				equipping = equipArmy;
				designs = pillaging;
				adding = infiltrating;
				onLand = true;
				teleMil = state.random().nextInt(100) == 0;
				force = false;
			} else if (stuck.size() < havenTarget && equipHave.size() > 0) {
				equipping = equipHave;
				designs = havens;
				adding = stuck;
				onLand = true;
				teleMil = state.random().nextInt(100) == 0;
				force = false;
			} else if (offensive.size() * seaShare < landShare * autonomous.size() && equipArms.size() > 0) {
				equipping = equipArms;
				designs = attacking;
				adding = offensive;
				onLand = true;
				teleMil = state.random().nextInt(100) < exposedLand;
				force = false;
			} else if (100 * badass.size() / seaDefense < offensive.size() + autonomous.size() && equipCamo.size() > 0) {
				equipping = equipCamo;
				designs = defending;
				adding = badass;
				onLand = false;
				teleMil = false;
				force = false;
			} else if (offensive.size() * seaShare > landShare * autonomous.size() && equipImpr.size() > 0) {
				equipping = equipImpr;
				designs = scouting;
				adding = autonomous;
				onLand = false;
				teleMil = false;
				force = false;
			} else if (!built) {
				equipping = equipArms;
				designs = attacking;
				adding = offensive;
				onLand = true;
				teleMil = state.random().nextInt(100) < exposedLand;
				force = false;
			} else {
				equipping = null;
				designs = null;
				adding = null;
				onLand = false;
				teleMil = false;
				force = false;
			}
			if (equipping != null) {
				Scenario foundScenario = null;
				Unit2 bestPick = null;
				int bestC3Value = Integer.MIN_VALUE;
				for (int i = 0; i < equipping.size(); i++) {
					Unit2 candidUnit = (Unit2) equipping.get(i);
					// A producer's priority is its district weight plus, for combat producers, its
					// strength times a random 25 to 249 percent.
					int priority = 0 + s.get(m.districtAt(candidUnit.location().position(), onLand), 0);
					if (candidUnit.isCombatant()) {
						priority += MathUtil.round(MathUtil.round(candidUnit.equipment().strength()
								* (25 + state.random().nextInt(225)) / 100));
					}
					Scenario candidScenario = null;
					int bestDrift = Integer.MIN_VALUE;
					for (int j = 0; j < designs.size(); j++) {
						final Scenario cmpScenario = (Scenario) designs.get(j);
						if (candidUnit.location().tile().canProduce(g, candidUnit, cmpScenario) &&
								cmpScenario.price().isAllowed(n)) {
							// Each design is tried on a copy of the forecast minus its price and
							// six turns of upkeep at the capital and three per province.
							myForeignQuota.copy(myHomeQuota2);
							myForeignQuota.add(-cmpScenario.price().amount(capital) - cmpScenario.upkeep().amount(capital) * 6);
							for (int k = 0; k < g.provinceCount(); k++) {
								Province p = g.province(k);
								myForeignQuota.add(p, -cmpScenario.price().amount(p) - cmpScenario.upkeep().amount(p) * 3);
							}
							if (force || myForeignQuota.isCovered()) {
								// prefer designs that are better than our existing units
								int drift = 0;
								for (int k = 0; k < myUnits.size(); k++) {
									Unit2 next = (Unit2) myUnits.get(k);
									// drift sums, over all our units, the rating difference times
									// 100 and the mutual bonuses, so designs better than the
									// existing army score higher; up to 49 per unit of random
									// noise is added.
									drift = drift + MathUtil.round(cmpScenario.type().rating() * 100)
											- MathUtil.round(next.stats().type().rating() * 100)
											+ next.stats().type().bonus(cmpScenario)
											- cmpScenario.type().bonus(next.design());
								}
								int value = drift + state.random().nextInt(50) * myUnits.size();
								if (value > bestDrift) {
									candidScenario = cmpScenario;
									bestDrift = value;
								}
							}
						}
					}
					// The producer with the highest priority that has any fitting design wins,
					// with its best design.
					if (candidScenario != null && priority > bestC3Value) {
						foundScenario = candidScenario;
						bestPick = candidUnit;
						bestC3Value = priority;
					}
				}
				if (foundScenario != null) {
					Id e3 = c.orders().produce(bestPick, foundScenario, null);
					c.orders().flush();
					// The new unit is found by the returned id, added to the group and unit lists,
					// and its cost comes off the real forecast, so the next pass sees the smaller
					// budget.
					final Unit2 foundNew = g.unitById(e3);
					myUnits.add(foundNew);
					adding.add(foundNew);
					// update to new budget
					myHomeQuota2.add(-foundNew.blueprint().price().amount(capital) - foundNew.upkeep().amount(capital) * 6);
					for (int k = 0; k < g.provinceCount(); k++) {
						Province p = g.province(k);
						myHomeQuota2.add(p, -foundNew.blueprint().price().amount(p) - foundNew.upkeep().amount(p) * 3);
					}
					// producer is full
					if (bestPick.cargo().size() >= bestPick.cargo().hold().capacity()) {
						equipping.remove(bestPick);
					}
					needed = true;
				}
				continue;
			}
			if (DebugFlags.isDebug()) {
				Log.debug("Brain: no generators/schemas found to build new units (possibly all full?).");
			}
		}

		/////////////////////////////////////////////////////////////////////////////
		// 4.) PLANS
		int unzeropercentRiver = 0;
		// Counts harvest sites: water tiles or our own land whose terrain matches a permanent
		// harvester asset, once per matching facility.
		for (int y = 0; y < my; y++) {
			for (int x = 0; x < mx; x++) {
				Tile c_ = m.tile(x, y);
				if (!c_.isLand() || n == c_.owner()) {
					Terrain t = c_.terrain();
					if (t != null) {
						for (int i = 0; i < g.scenarioCount(); i++) {
							Scenario c2 = g.scenario(i);
							if ((c2.isHarvester()) &&
							(c2.isAsset()) &&
							(c2.asset().isPermanent()) &&
							(t.equals(c2.asset().terrain()))) {
								unzeropercentRiver++;
							}
						}
					}
				}
			}
		}

		int harvesters = 0;
		// Deployed investable units at home count as harvesters; the harvest plan count never
		// falls below them.
		for (int i = 0; i < c.game().unitCount(); i++) {
			Unit2 u = c.game().unit(i);
			if ((u.isMoving()) &&
			n.equals(u.command().nation()) &&
			(u.isDeployed()) &&
			(u.isInvestable()) &&
			(u.location().isHome())) {
				harvesters++;
			}
		}

		// Rogue tasks: (15 + 7 per scout) / 10, halved on CASUAL but at least 1: 5 scouts give 5,
		// or 2 on CASUAL.
		int rogue = (15 + 7 * autonomous.size()) / 10;
		if (rogue > 0 && c.level() == AiLevel.CASUAL) {
			rogue /= 2;
			if (rogue <= 0) rogue = 1;
		}
		// Capture plans: safeLand times offensive units over 100, divided by 4, falling back to 3
		// and then 2 while under 2, at least 1: 42 and 10 units give 1, 1, then 2.
		int capture = safeLand * offensive.size() / 100 / 4;
		if (capture < 2) {
			capture = safeLand * offensive.size() / 100 / 3;
			if (capture < 2) {
				capture = safeLand * offensive.size() / 100 / 2;
				if (capture < 1) {
					capture = 1;
				}
			}
		}
		// Combat plans: weighted offensive, sea offence and pillage counts over 100, at least 1,
		// plus a quarter of the scouts when the maximum strength is 0.
		int combat = (landShare * offensive.size() / 5 + seaOffense * autonomous.size() / 4 + pillageTarget / 4) / 100;
		if (combat < 1) {
			combat = 1;
		}
		if (strengthScale == 0) {
			combat += autonomous.size() / 4;
		}
		// Expand plans: exposedLand percent of the offensive units, at least 1.
		int expand = exposedLand * offensive.size() / 100;
		if (expand < 1) {
			expand = 1;
		}
		// Harvest plans: sites per half the nation count, at least 1 when any site exists.
		int harvest = unzeropercentRiver / (g.nationCount() / 2);
		if (harvest == 0 && unzeropercentRiver > 0) {
			harvest = 1;
		}
		if (harvesters > harvest) {
			harvest = harvesters;
		}
		if (DebugFlags.isDebug()) {
			Log.debug("PLANS for " + n.name() + ":\n" +
					"  rogue = " + rogue + "\n" +
					"  capture = " + capture + "\n" +
					"  combat = " + combat + "\n" +
					"  expand = " + expand + "\n" +
					"  harvest = " + harvest);
		}
		// subtract the existing plans
		for (int i = 0; i < state.planCount(); i++) {
			// Existing plans are subtracted; a negative count means surplus plans of that kind,
			// removed by the loop below.
			Plan plan = state.plan(i);
			if (plan instanceof RogueTask) {
				rogue--;
			} else if (plan instanceof CapturePlan) {
				capture--;
			} else if (plan instanceof PlanCombat) {
				combat--;
			} else if (plan instanceof PlanExpand) {
				expand--;
			} else if (plan instanceof PlanHarvest) {
				harvest--;
			}
		}
		// Missing plans are created for each positive count.
		for (; rogue > 0; rogue--) {
			state.addPlan(RogueTask.create());
		}
		for (; capture > 0; capture--) {
			state.addPlan(CapturePlan.create());
		}
		for (; combat > 0; combat--) {
			state.addPlan(PlanCombat.create());
		}
		for (; expand > 0; expand--) {
			state.addPlan(PlanExpand.create());
		}
		for (; harvest > 0; harvest--) {
			state.addPlan(PlanHarvest.create());
		}
		// execute the plans, each one may run twice; surplus plans are removed
		int planIndex = 0;
		boolean retried = false;
		// Before each run the free units are rebuilt from our deployed, moving units held by no
		// plan, so a plan sees what earlier plans took. A null result moves on; otherwise a
		// surplus plan of that kind is removed, the next sliding into its index, or the plan runs
		// once more before moving on.
		while (planIndex < state.planCount()) {
			myUnits.clear();
			for (int i = 0; i < c.game().unitCount(); i++) {
				Unit2 u = c.game().unit(i);
				if (u.isMoving() && n.equals(u.command().nation()) && u.isDeployed()) {
					myUnits.add(u);
				}
			}
			c.clearFreeUnits();
			for (int i = 0; i < myUnits.size(); i++) {
				Unit2 u = (Unit2) myUnits.get(i);
				if (state.planOf(u) == null) {
					c.addFreeUnit(u);
				}
			}
			Plan plan = state.plan(planIndex);
			plan.update(c);
			PlanResult result = plan.execute(c);
			if (result == null) {
				planIndex++;
				retried = false;
				continue;
			}
			if (plan instanceof RogueTask && rogue < 0) {
				state.removePlan(planIndex);
				rogue++;
				continue;
			}
			if (plan instanceof CapturePlan && capture < 0) {
				state.removePlan(planIndex);
				capture++;
				continue;
			}
			if (plan instanceof PlanCombat && combat < 0) {
				state.removePlan(planIndex);
				combat++;
				continue;
			}
			if (plan instanceof PlanExpand && expand < 0) {
				state.removePlan(planIndex);
				expand++;
				continue;
			}
			if (plan instanceof PlanHarvest && harvest < 0) {
				state.removePlan(planIndex);
				harvest++;
				continue;
			}
			if (!retried) {
				retried = true;
				continue;
			}
			planIndex++;
			retried = false;
		}
		// The remaining military quota goes to the dispatcher after all plans have run.
		PlanDispatcher.dispatch(c, milQuota);
	}

	/**
	 * Computes the overall potency of a given player. A player's
	 * potency level is used to evaluate own and other parties to
	 * judge relative strength of different countries/alliances.
	 * @param e the plan context.
	 * @param n the Nation whose potency to compute.
	 * @param nationRank the current ranking of the given nation.
	 * @return the overall potency, at least 1.
	 */
	private static int computePriority(PlanContext e, Nation n, int nationRank) {
		// Each measure is divided by its board maximum plus 1, keeping the divisor above 0:
		// territory 30 with a maximum of 59 contributes half the potencyTerritory weight; allied
		// totals use the same scales and the rank term adds nationRank percent of potencyRank.
		final Game2 g = e.game();

		int territory = n.territory(g);
		int allianceTerritory = 0;
		int territoryScale = g.board().maxTerritory() + 1;

		int forces = n.forces(g);
		int allianceForces = 0;
		int forcesScale = g.board().maxForces(g) + 1;

		int strength = n.strength(g);
		int allianceStrength = 0;
		int strengthScale = g.board().maxStrength(g) + 1;

		// if allied with a player, add value of allied forces to own
		for (int i = 0; i < g.nationCount(); i++) {
			Nation o = g.nation(i);
			if ((n != o) && (n.relations().get(o) == Relation.ALLIANCE)) {
				allianceTerritory += o.territory(g);
				allianceForces += o.forces(g);
				allianceStrength += o.strength(g);
			}
		}

		// combine territory, forces, strength and rank
		AiAction a = e.profile();

		int t =
		a.potencyTerritory() * territory / territoryScale +
		a.potencyAlliedTerritory() * allianceTerritory / territoryScale +
		a.potencyForces() * forces / forcesScale +
		a.potencyAlliedForces() * allianceForces / forcesScale +
		a.potencyStrength() * strength / strengthScale +
		a.potencyAlliedStrength() * allianceStrength / strengthScale +
		a.potencyRank() * nationRank / 100;

		// Keeping the result at least 1 lets the turn divide by our potency and by state.power().
		if (t < 1) {
			t = 1;
		}
		return t;
	}

	/**
	 * Orders the upgradeable units before upgrades are assigned, which decides who uses the
	 * limited upgrade budgets first.
	 */
	private static final Comparator unitOrder = new UnitOrderComparator();

}
