package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.a.d.values.IndexedLabels;
import com.elvovex.lib.a.d.values.Level;

public final class RankCatalog implements IndexedLabels {

	public static final RankCatalog core = RankCatalog.create().
			add(RankDefinition.create(Level.ZERO, "Core[i18n]: Core"));
	
	private OrderedMap entries;

	/**
	 * True when the ranks are kept apart by play speed (fast and slow games).
	 */
	private boolean speeds;

	/**
	 * Zero (and no penalty) while there is no TOP-ranked rule.
	 */
	private long topCount;
	private RankDefinition penalty;
	
	private RankCatalog() {		
	}
	
	public static RankCatalog create() {
		RankCatalog catalog = new RankCatalog();
		catalog.entries = new OrderedMap(8);
		return catalog;
	}
	
	/**
	 * Returns this so calls can be chained; adding a key that is already present goes through the
	 * map's put for that key.
	 */
	public RankCatalog add(RankDefinition rank) {
		this.entries.put(rank.getKey(), rank);
		return this;
	}
	
	public RankDefinition get(Level key) {
		return (RankDefinition)this.entries.get(key);
	}

	@Override
	public Level getLevel(int no) {
		return (Level)this.entries.keyAt(no);
	}

	@Override
	public int getCount() {
		return this.entries.size();
	}

	public int size() {
		return getCount();
	}
	
	public RankCatalog withSpeeds(boolean speeds) {
		this.speeds = speeds;
		return this;
	}

	public boolean hasSpeeds() {
		return this.speeds;
	}

	/**
	 * The TOP-ranked rule: the top count of players who must compete in ranked events, and the
	 * rank whose rate is the rating penalty for failing to.
	 */
	public RankCatalog withTopRanked(long topCount, RankDefinition penalty) {
		this.topCount = topCount;
		this.penalty = penalty;
		return this;
	}

	public boolean hasTopRanked() {
		return (this.topCount > 0) && (this.penalty != null);
	}

	public long getTopCount() {
		return this.topCount;
	}

	public RankDefinition getPenalty() {
		return this.penalty;
	}

	@Override
	public String getLabel(Level key) {
		// Throws NullPointerException when no definition has the key.
		return ((RankDefinition)this.entries.get(key)).getLabel();
	}
	
}
