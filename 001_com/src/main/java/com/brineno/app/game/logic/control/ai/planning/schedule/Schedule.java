/*
 * Holds a plan's level, mood, four time points, a deadline, priority and rank, with Long.MIN_VALUE
 * marking any time or deadline as unset. Fields are package-private so ScheduleSerializer writes
 * and reads them directly, bypassing the setters' checks.
 */
package com.brineno.app.game.logic.control.ai.planning.schedule;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.random.SeededRandom;
import com.elvovex.lib.math.MathUtil;

public final class Schedule {

	/* Serialization support. */

	public static final AbstractSerializer SERIALIZER = new ScheduleSerializer();


	/* Creates a new schedule with random times. */

	public static Schedule read(SeededRandom random) {
		// Level and mood are set to 0 directly, below the minimum of 1 that setLevel would
		// enforce; the four times come from separate draws with bounds 12 and 14, and the deadline
		// starts unset.
		Schedule schedule = new Schedule();
		schedule.level = 0;
		schedule.mood = 0;
		schedule.startTime = random.nextInt(12);
		schedule.endTime = random.nextInt(14);
		schedule.pauseTime = random.nextInt(12);
		schedule.resumeTime = random.nextInt(14);
		schedule.deadline = Long.MIN_VALUE;
		schedule.priority = 0;
		schedule.rank = 0;
		return schedule;
	}

	
	/* Information. */

	int level;
	/**
	 * Kept within -100..100 by setMood, which fits a byte without wrapping.
	 */
	byte mood;
	
	/**
	 * Long.MIN_VALUE in any time field or deadline means unset, as the has methods test.
	 */
	long startTime;
	long endTime;

	long pauseTime;
	long resumeTime;
	
	long deadline;
	
	int priority;
	int rank;

	
	/* Constructor. */
	
	Schedule() {
	}

	
	/* Getter and setter methods. */
	
	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		// make sure it's at least 1
		if (level < 1) level = 1;

		// Any level below 1 is raised to 1, e.g. 0 or -5 both store 1.
		this.level = level;
	}

	public int getMood() {
		return mood;
	}

	/**
	 * Clamping to -100..100 before the cast: 250 stores 100, -300 stores -100.
	 */
	public void setMood(int mood) {
		// make sure mood is within the bounds
		this.mood = (byte)MathUtil.clamp(mood, -100, 100);
	}

	public boolean hasStartTime() {
		return startTime != Long.MIN_VALUE;
	}
	
	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		// Stored without checks, so passing Long.MIN_VALUE makes hasStartTime return false; the
		// other time setters and the deadline setter behave the same way.
		this.startTime = startTime;
	}

	public boolean hasEndTime() {
		return endTime != Long.MIN_VALUE;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public boolean hasPauseTime() {
		return pauseTime != Long.MIN_VALUE;
	}
	
	public long getPauseTime() {
		return pauseTime;
	}

	public void setPauseTime(long pauseTime) {
		this.pauseTime = pauseTime;
	}

	public boolean hasResumeTime() {
		return resumeTime != Long.MIN_VALUE;
	}

	public long getResumeTime() {
		return resumeTime;
	}

	public void setResumeTime(long resumeTime) {
		this.resumeTime = resumeTime;
	}

	public boolean hasDeadline() {
		return deadline != Long.MIN_VALUE;
	}
	
	public long getDeadline() {
		return deadline;
	}
	
	public void setDeadline(long deadline) {
		this.deadline = deadline;
	}
	
	public int getPriority() {
		return priority;
	}
	
	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getRank() {
		return rank;
	}
	
	public void setRank(int rank) {
		this.rank = rank;
	}

}
