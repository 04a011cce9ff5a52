/*
 * Orders award entries by the value of the award each one refers to, highest first, looking each
 * award up by key in the given list. Entries that are null, or whose award is not in the list,
 * sort after every entry whose award was found and compare equal to each other.
 */
package com.elvovex.lib.gear.ware.award.ui;

import java.util.Comparator;

import com.elvovex.lib.gear.ware.achievement.Award;
import com.elvovex.lib.gear.ware.achievement.AwardEntry;
import com.elvovex.lib.a.d.values.KeyedList;

class AwardRankComparator implements Comparator {

	AwardsScreen screen;
	KeyedList awards;
	
	AwardRankComparator(AwardsScreen screen, KeyedList awards) {
		this.screen = screen;
		this.awards = awards;
	}

	public int compareAwards(AwardEntry tribute1, AwardEntry tribute2) {
		// attempt to find our award(s)
		Award award1 = null;
		if (tribute1 != null) {
			award1 = (Award) awards.find(tribute1.getAward());
		}
		
		Award award2 = null;
		if (tribute2 != null) {
			award2 = (Award) awards.find(tribute2.getAward());
		}
		
		// compare award values
		if (award1 == null) {
			if (award2 == null) {
				return 0;
			} else {
				return 1;
			}
		} else {
			if (award2 == null) {
				return -1;
			} else if (award1.getValue() > award2.getValue()) {
				return -1;
			} else if (award1.getValue() < award2.getValue()) {
				return 1;
			} else {
				return 0;
			}
		}
	}
	
	@Override
	public int compare(Object o1,
		       Object o2) {
		// Raw Comparator, so an argument that is not an AwardEntry fails the cast with
		// ClassCastException.
		return compareAwards((AwardEntry)o1, (AwardEntry)o2);
	}
	
}
