/*
 * Holds bookkeeping numbers for a plan: a level, a bias, five turn markers, a cost and an extra
 * value. Each turn marker uses Long.MIN_VALUE to mean unset, which create assigns and the has
 * methods test.
 */
package com.elrefen.app.ai.plan.data;

import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.math.MathUtil;

public final class PlanRecord {

	public final static ObjectCodec serializer = new PlanRecordSerializer();

	// attributes:
	int level;
	/**
	 * A byte is enough, because setBias clamps to -100..100, which lies inside -128..127.
	 */
	byte bias;
	long firstTurn;
	long lastTurn;
	long nextTurn;
	long startTurn;
	long endTurn;
	int cost;
	int extra;

	/**
	 * Fields stay zero here, so hasFirstTurn and the other has methods report true for turn 0; use
	 * create for a blank record.
	 */
	PlanRecord() {
	}

	public static PlanRecord create() {
		PlanRecord plan = new PlanRecord();
		// The level starts at 0, but setLevel never stores less than 1; for example setLevel(-3)
		// stores 1.
		plan.level = 0;
		plan.bias = 0;
		plan.firstTurn = Long.MIN_VALUE;
		plan.lastTurn = Long.MIN_VALUE;
		plan.nextTurn = Long.MIN_VALUE;
		plan.startTurn = Long.MIN_VALUE;
		plan.endTurn = Long.MIN_VALUE;
		plan.cost = 0;
		plan.extra = 0;
		return plan;
	}

	public int getLevel() {
		return(level);
	}

	// note: the level is never below 1.
	public void setLevel(int level) {
		if (level < 1) level = 1;
		this.level = level;
	}

	public int getBias() {
		return(bias);
	}

	public void setBias(int bias) {
		// For example, 250 stores 100 and -300 stores -100.
		this.bias = (byte)MathUtil.clamp(bias, -100, +100);
	}

	public boolean hasFirstTurn() {
		return(firstTurn != Long.MIN_VALUE);
	}

	public long getFirstTurn() {
		return(firstTurn);
	}

	public void setFirstTurn(long firstTurn) {
		this.firstTurn = firstTurn;
	}

	public boolean hasLastTurn() {
		return(lastTurn != Long.MIN_VALUE);
	}

	public long getLastTurn() {
		return(lastTurn);
	}

	public void setLastTurn(long lastTurn) {
		this.lastTurn = lastTurn;
	}

	public boolean hasNextTurn() {
		return(nextTurn != Long.MIN_VALUE);
	}

	public long getNextTurn() {
		return(nextTurn);
	}

	public void setNextTurn(long nextTurn) {
		this.nextTurn = nextTurn;
	}

	public boolean hasStartTurn() {
		return(startTurn != Long.MIN_VALUE);
	}

	public long getStartTurn() {
		return(startTurn);
	}

	public void setStartTurn(long startTurn) {
		this.startTurn = startTurn;
	}

	public boolean hasEndTurn() {
		return(endTurn != Long.MIN_VALUE);
	}

	public long getEndTurn() {
		return(endTurn);
	}

	public void setEndTurn(long endTurn) {
		this.endTurn = endTurn;
	}

	public int getCost() {
		return(cost);
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public int getExtra() {
		return(extra);
	}

	public void setExtra(int extra) {
		this.extra = extra;
	}

}
