package com.brineno.app.ai.tactics;

import com.brineno.app.ai.planner.TurnContext;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.map.MapState;
import com.brineno.app.map.Province;

/**
 * a distance map is a map containing distances of all provinces. the provinces are being separated in positive and
 * negative distances determining your side (negative distance), the other side (positive distance) and the situation in
 * a "war". <br>
 * <br>
 * a distance n can be understood as this province being (at least) n-steps away from the nearest border province in
 * the very direction.
 */
public final class DistanceMap {

	/**
	 * All three arrays are sized to the province count and filled by compute(). Indices match
	 * mapState item indices.
	 */
	public static DistanceMap create(TurnContext context) {
		DistanceMap distanceMap = new DistanceMap();
		distanceMap.alliedDistances = new short[context.getBoard().getTiles().getItemCount()];
		distanceMap.reachDistances = new short[context.getBoard().getTiles().getItemCount()];
		distanceMap.warDistances = new short[context.getBoard().getTiles().getItemCount()];
		distanceMap.threats = new short[context.getBoard().getTiles().getItemCount()];
		distanceMap.previousAlliedDistances = null;

		distanceMap.compute(context);

		return distanceMap;
	}

	private short[] alliedDistances; // the distance to the border (negative on own side, positive on the other side)
	private short[] reachDistances; // the land distance to the border (negative on own side, positive on the other side)
	private short[] warDistances; // the distance to the next war front town (positive)
	private short[] threats; // the number of neighbours held by or holding forces of players at war with us
	private short[] previousAlliedDistances; // the allied distances of the compute before (null before the first)

	/**
	 * constructor.
	 */
	private DistanceMap() {
		// default constructor
	}

	/**
	 * computes this distance map.
	 */
	public void compute(TurnContext context) {
		// init vars
		MapState mapState = context.getBoard().getTiles();
		// "me" is the side every distance is measured from.
		Player me = context.getEconomy();

		// keep the distances of the compute before (the first compute keeps its own, see the end)
		if (this.previousAlliedDistances != null) {
			System.arraycopy(this.alliedDistances, 0, this.previousAlliedDistances, 0, this.alliedDistances.length);
		}

		// init distances
		for (int i = 0; i < mapState.getItemCount(); i++) {
			// compute allies distance
			this.alliedDistances[i] = Short.MAX_VALUE;

			// compute land attack distance
			this.reachDistances[i] = Short.MAX_VALUE;

			// compute war front
			this.warDistances[i] = Short.MAX_VALUE;
		}

		// 0 for all own provinces on a foreign border and all provinces of players at war with us
		boolean hasAllyOnEnemy = false;
		// hasEnemyOnAlly is set when any at-war province exists. When it stays false, neutral or
		// unowned provinces are used as zero towns instead.
		boolean hasEnemyOnAlly = false;
		for (int i = 0; i < mapState.getItemCount(); i++) {
			Province province = mapState.getItem(i);

			// own province?
			if (province.isOwner(me)) {
				// This is set for any owned province, so the fallback below only runs when we own
				// no province outright.
				hasAllyOnEnemy = true;

				// only consider the border towns as 0-towns
				boolean hasEnemyBorder = false;
				for (int j = 0; j < province.getBorderCount(); j++) {
					// A border town is an own province with at least one neighbour we don't own.
					if (!province.getNeighbor(j).isOwner(me)) {
						hasEnemyBorder = true;
						break;
					}
				}

				// is border town?
				if (hasEnemyBorder) {
					// Land reach shares its zero towns with the allied distance but spreads only
					// through non-blocking terrain.
					alliedDistances[i] = 0;
					reachDistances[i] = 0;
				}
			}

			// enemy province?
			else if (province.hasOwner() && (province.getOwner().militaryState.getRelation(me) == Stance.AT_WAR)) {
				hasEnemyOnAlly = true;
				warDistances[i] = 0;
			}
		}

		if (!hasAllyOnEnemy) {
			// only consider the border towns as 0-towns
			for (int i = 0; i < mapState.getItemCount(); i++) {
				Province province = mapState.getItem(i);

				// own towns?
				if (province.getPopulationOf(me, false) > 0) {
					// is border town of other player?
					boolean hasEnemyBorder = false;
					for (int j = 0; j < province.getBorderCount(); j++) {
						Province neighbor = province.getNeighbor(j);
						if (neighbor.getPopulationOf(me, false) <= 0) {
							hasEnemyBorder = true;
							break;
						}
					}

					if (hasEnemyBorder) {
						alliedDistances[i] = 0;
						reachDistances[i] = 0;
					}
				}
			}
		}

		if (!hasEnemyOnAlly) {
			// no enemies at war with us: use the neutral provinces instead
			boolean hasNeutralOnAlly = false;
			for (int i = 0; i < mapState.getItemCount(); i++) {
				Province province = mapState.getItem(i);

				// not our province?
				if (!province.isOwner(me)) {
					// we found a neutral province on the border map
					if (!province.hasOwner() || (province.getOwner().militaryState.getRelation(me) == Stance.NEUTRAL)) {
						hasNeutralOnAlly = true;
						warDistances[i] = 0;
					}
				}
			}

			// If there are no neutral provinces either, every province we don't own becomes a war
			// front, so the war distances always have a start when such a province exists.
			if (!hasNeutralOnAlly) {
				// no neutral provinces either: use all provinces we don't own
				for (int i = 0; i < mapState.getItemCount(); i++) {
					if (!mapState.getItem(i).isOwner(me)) {
						warDistances[i] = 0;
					}
				}
			}
		}

		// start with neighbors of 0 towns (the owner decides the side)
		for (int i = 0; i < mapState.getItemCount(); i++) {
			// allies distance
			if (alliedDistances[i] == 0) {
				Province province = mapState.getItem(i);
				for (int j = 0; j < province.getBorderCount(); j++) {
					Province neighbor = province.getNeighbor(j);
					int neighborIndex = mapState.indexOf(neighbor);

					// compute distance
					if (alliedDistances[neighborIndex] == Short.MAX_VALUE) {
						// The first ring takes its sign from the owner: -1 for our side, 1 for the
						// other side. Every later ring keeps that sign.
						alliedDistances[neighborIndex] = (short)(neighbor.isOwner(me) ? -1 : 1);
					}
				}
			}

			// land attack distance
			if (reachDistances[i] == 0) {
				Province province = mapState.getItem(i);
				for (int j = 0; j < province.getBorderCount(); j++) {
					// land access?
					Province neighbor = province.getNeighbor(j);
					// This tests the neighbour's terrain, not the province's own, so a blocking
					// province is never reached by land and stays at Short.MAX_VALUE.
					if (!neighbor.getTerrain().isWater()) {
						int neighborIndex = mapState.indexOf(neighbor);

						// compute distance
						if (reachDistances[neighborIndex] == Short.MAX_VALUE) {
							reachDistances[neighborIndex] = (short)(neighbor.isOwner(me) ? -1 : 1);
						}
					}
				}
			}
		}

		// allies distance loop
		short allyDistance = 1;
		// This is a breadth-first search done ring by ring: each pass extends the provinces at
		// plus or minus allyDistance by one step, e.g. 2 goes to 3 and -2 goes to -3.
		// Short.MAX_VALUE means unreached, and provinces never reached keep it.
		while (true) {
			// track changes
			boolean changed = false;

			// loop through all provinces of this distance
			for (int i = 0; i < mapState.getItemCount(); i++) {
				// get the province (it has a side)
				if (alliedDistances[i] == allyDistance) {
					Province province = mapState.getItem(i);
					for (int j = 0; j < province.getBorderCount(); j++) {
						// get neighbor
						Province neighbor = province.getNeighbor(j);
						int neighborIndex = mapState.indexOf(neighbor);

						// compute distance
						if (alliedDistances[neighborIndex] == Short.MAX_VALUE) {
							alliedDistances[neighborIndex] = (short)(allyDistance + 1);
							changed = true;
						}
					}
				}

				// get the province (it has a side)
				else if (alliedDistances[i] == -allyDistance) {
					Province province = mapState.getItem(i);
					for (int j = 0; j < province.getBorderCount(); j++) {
						// get neighbor
						Province neighbor = province.getNeighbor(j);
						int neighborIndex = mapState.indexOf(neighbor);

						// compute distance
						if (alliedDistances[neighborIndex] == Short.MAX_VALUE) {
							// one step further from the border on our side, e.g. -1 gives -2.
							alliedDistances[neighborIndex] = (short)(-allyDistance - 1);
							changed = true;
						}
					}
				}
			}

			// nothing changed?
			if (!changed) {
				// The loop stops after a pass that assigns nothing, so every pass goes through all
				// provinces once, whatever their distance.
				break;
			}

			// move on to next distance
			allyDistance++;
		}

		// land reach distance loop
		short reachDistance = 1;
		while (true) {
			// track changes
			boolean changed = false;

			// loop through all provinces of this distance
			for (int i = 0; i < mapState.getItemCount(); i++) {
				// get the province (it has a side)
				if (reachDistances[i] == reachDistance) {
					Province province = mapState.getItem(i);
					for (int j = 0; j < province.getBorderCount(); j++) {
						Province neighbor = province.getNeighbor(j);

						// land access?
						if (!neighbor.getTerrain().isWater()) {
							int neighborIndex = mapState.indexOf(neighbor);

							// compute distance
							if (reachDistances[neighborIndex] == Short.MAX_VALUE) {
								reachDistances[neighborIndex] = (short)(reachDistance + 1);
								changed = true;
							}
						}
					}
				}

				// get the province (it has a side)
				else if (reachDistances[i] == -reachDistance) {
					Province province = mapState.getItem(i);
					for (int j = 0; j < province.getBorderCount(); j++) {
						Province neighbor = province.getNeighbor(j);

						// land access?
						if (!neighbor.getTerrain().isWater()) {
							int neighborIndex = mapState.indexOf(neighbor);

							// compute distance
							if (reachDistances[neighborIndex] == Short.MAX_VALUE) {
								// one step further on our side, as in the allied loop.
								reachDistances[neighborIndex] = (short)(-reachDistance - 1);
								changed = true;
							}
						}
					}
				}
			}

			// nothing changed?
			if (!changed) {
				break;
			}

			// move on to next distance
			reachDistance++;
		}

		// war front distance loop
		short warDistance = 0;
		while (true) {
			// track changes
			boolean changed = false;

			// loop through all provinces of this distance
			for (int i = 0; i < mapState.getItemCount(); i++) {
				// get the province (it has a side)
				if (warDistances[i] == warDistance) {
					Province province = mapState.getItem(i);
					for (int j = 0; j < province.getBorderCount(); j++) {
						// get neighbor
						Province neighbor = province.getNeighbor(j);
						int neighborIndex = mapState.indexOf(neighbor);

						// compute distance
						if (warDistances[neighborIndex] == Short.MAX_VALUE) {
							warDistances[neighborIndex] = (short)(warDistance + 1);
							changed = true;
						}
					}
				}
			}

			// nothing changed?
			if (!changed) {
				break;
			}

			// move on to next distance
			warDistance++;
		}

		// threat: neighbours owned by a player at war with us or holding such forces
		for (int i = 0; i < mapState.getItemCount(); i++) {
			Province province = mapState.getItem(i);
			int threat = 0;
			for (int j = 0; j < province.getBorderCount(); j++) {
				Province neighbor = province.getNeighbor(j);
				if ((neighbor.hasOwner() && (neighbor.getOwner().militaryState.getRelation(me) == Stance.AT_WAR)) || neighbor.hasEnemyForces(me)) {
					threat++;
				}
			}
			this.threats[i] = (short)threat;
		}

		if (this.previousAlliedDistances == null) {
			// first compute: nothing before it
			this.previousAlliedDistances = this.alliedDistances.clone();
		}
	}

	/**
	 * the distance to the border (negative on own side, positive on the other side).
	 */
	public int getAlliedDistance(int provinceIndex) {
		// Short.MAX_VALUE is returned for provinces that are not connected to any zero town.
		return alliedDistances[provinceIndex];
	}

	/**
	 * the land distance to the border (negative on own side, positive on the other side).
	 */
	public int getReachDistance(int provinceIndex) {
		return reachDistances[provinceIndex];
	}

	/**
	 * the allied distance of the compute before this one (the same as now after the first).
	 */
	public int getPreviousAlliedDistance(int provinceIndex) {
		return previousAlliedDistances[provinceIndex];
	}

	/**
	 * the threat: how many neighbours are owned by a player at war with us or hold forces at war with us.
	 */
	public int getThreat(int provinceIndex) {
		return threats[provinceIndex];
	}

	/**
	 * the distance to the next war front town (positive).
	 */
	public int getWarDistance(int provinceIndex) {
		return warDistances[provinceIndex];
	}

}
