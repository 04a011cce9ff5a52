package com.elrefen.app.ai.plan;

import com.elvovex.lib.core.util.data.Placement;

import java.util.Comparator;

/**
 * Sorts ascending: fewest plans already on the target first, then lowest cost; a sort puts the
 * best at index 0.
 */
class CaptureScoreComparator implements Comparator {

	final CapturePlan owner;

	CaptureScoreComparator(CapturePlan owner) {
		this.owner = owner;
	}

	public int compareScores(Placement a, Placement b) {
		// prefer targets that fewer other plans already target...
		int ac = ((Integer)((Object[])a.getValue())[0]).intValue();
		int bc = ((Integer)((Object[])b.getValue())[0]).intValue();
		if (ac < bc) return(-1);
		if (ac > bc) return(+1);
		// if both have same number then use cost to choose between the two...
		int as = ((Integer)((Object[])a.getValue())[1]).intValue();
		int bs = ((Integer)((Object[])b.getValue())[1]).intValue();
		// Compared with < and > rather than subtraction, so scores near Integer.MAX_VALUE cannot
		// overflow the result.
		if (as < bs) return(-1);
		if (as > bs) return(+1);
		return(0);
	}

	@Override
	public int compare(Object a, Object b) {
		return(compareScores((Placement)a, (Placement)b));
	}

}
