/*
 * Keeps a time-ordered list of RateEntry rows and answers rate queries for any year, month and
 * month period. getRate binary-searches the rows by YearMonthPart. An exact hit returns that row's
 * rate, and a time between two rows gets a linear interpolation. A time after the last row gets
 * the last row's rate, while an empty table or a time before the first row gets INITIAL_FIRST.
 * findIndex depends on the entries being sorted ascending by time.
 */
package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.a.d.numeric.Permille;

public final class RateTable {

	public static final AbstractSerializer serializer = new RateTableSerializer();

	/* package */ ObjectList entries; // RateEntry items ordered by time
	
	/* package */ RateTable() {
	}

	public static RateTable create() {
		RateTable table = new RateTable();
		table.entries = new ObjectList(1);
		return table;
	}

	public YearMonthPart getFirstKey() {
		if (entries.size() >= 1) {
			return ((RateEntry)entries.get(0)).getKey();
		} else {
			return null;
		}
	}

	public Permille getRate(int year, int month, MonthPeriod part) {
		return getRate(year, month, part, null);
	}

	/**
	 * first chooses the column: null gives the first rate, true the third and false the second.
	 */
	public Permille getRate(int year, int month, MonthPeriod part, Boolean first) {
		if (entries.size() <= 0) {
			return Permille.copyOf(RankStanding.INITIAL_FIRST);
		} else {
			// look up rate
			int index = findIndex(year, month, part);
			
			if (index >= 0) { // found/exact match
				if (first == null) {
					return ((RateEntry)entries.get(index)).getValueFirst();
				} else if (first.booleanValue()) {
					return ((RateEntry)entries.get(index)).getValueThird();
				} else {
					return ((RateEntry)entries.get(index)).getValueSecond();
				}
			} else { // not found
				int after = -(index+1); // insertion point
				// An insertion point of 0 means the query lies before every row.
				if (after <= 0) return Permille.copyOf(RankStanding.INITIAL_FIRST);
				if (after >= entries.size()) {
					if (first == null) {
						return ((RateEntry)entries.get(entries.size() - 1)).getValueFirst();
					} else if (first.booleanValue()) {
						return ((RateEntry)entries.get(entries.size() - 1)).getValueThird();
					} else {
						return ((RateEntry)entries.get(entries.size() - 1)).getValueSecond();
					}
				}
				
				// interpolate
				RateEntry eFrom = (RateEntry)entries.get(after-1);
				RateEntry eTo = (RateEntry)entries.get(after);
				
				// Scales the whole-number rates by 1000, the scale later handed to setRawValue.
				int valueFrom = 1000 * (first == null ? eFrom.getRateFirst() : first.booleanValue() ? eFrom.getRateThird() : eFrom.getRateSecond());
				int valueTo = 1000 * (first == null ? eTo.getRateFirst() : first.booleanValue() ? eTo.getRateThird() : eTo.getRateSecond());
				
				// Converts each time into a count of month periods: ordinal + (month-1)*3 +
				// year*36. Example: MID of March 2020 is 1 + 6 + 72720 = 72727.
				int timeInMsec = part.ordinal() + (month - 1) * MonthPeriod.getValues().length + year * MonthPeriod.getValues().length * 12;
				int timeInMsecFrom = eFrom.getKey().getPart().ordinal() + (eFrom.getKey().getMonth() - 1) * MonthPeriod.getValues().length + eFrom.getKey().getYear() * MonthPeriod.getValues().length * 12;
				int timeInMsecTo = eTo.getKey().getPart().ordinal() + (eTo.getKey().getMonth() - 1) * MonthPeriod.getValues().length + eTo.getKey().getYear() * MonthPeriod.getValues().length * 12;
				int deltaTime = timeInMsecTo - timeInMsecFrom;
				int deltaTimeFrom = timeInMsec - timeInMsecFrom;

				// Example: rows at 72720 with rate 900 and at 72726 with rate 960, queried at
				// 72723, give 900000 + 3*60000/6 = 930000. Integer division truncates the result.
				int rawValue = valueFrom + deltaTimeFrom * (valueTo - valueFrom) / deltaTime;
			
				Permille value = Permille.createZero();
				value.setRawValue(rawValue);
				return value;
			}
		}
	}

	
    /**
     * Binary search that returns the row index on an exact match, otherwise -(insertion point +
     * 1), so any negative result marks a miss.
     */
    private int findIndex(int year, int month, MonthPeriod part) {
        int low = 0;
        int high = this.entries.size() - 1;
        
        while (low <= high) {
            int mid =(low + high) >>> 1;
            RateEntry midEntry = (RateEntry)this.entries.get(mid);
            YearMonthPart midVal = midEntry.getKey();

            if (midVal.matches(year, month, part))
                return mid; // key found
            else if (midVal.isBefore(year, month, part))
            	low = mid + 1;  // key found is lower
            else
            	high = mid - 1;  // key found is higher
        }
        
        return -(low + 1);  // key not found
    }

}
