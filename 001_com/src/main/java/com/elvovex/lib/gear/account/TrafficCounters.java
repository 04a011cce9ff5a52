/*
 * Holds four lists of pairs, each pairing an entry with a Long count, and
 * TrafficCountersSerializer fills them. The package-private constructor leaves all four lists
 * unset until read assigns them. The getters index into the lists or return their sizes.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.collection.ObjectList;

/**
 * Counters of entries, each paired with a long count.
 */
public final class TrafficCounters {

	public static final AbstractSerializer SERIALIZER = new TrafficCountersSerializer();
	
	ObjectList ipCounts;
	ObjectList addressCounts;
	ObjectList accountCounts;
	ObjectList categoryCounts;
	
	TrafficCounters() {
	}
	
	/**
	 * Sums only the counts in ipCounts; the other three lists do not contribute. Entries of 3 and
	 * 5 give 8.
	 */
	public long getTotal() {
		long total = 0;
		for (int i = 0; i < ipCounts.size(); i++) {
			Pair pair = (Pair)ipCounts.get(i);
			total += ((Long)pair.getSecond()).longValue();
		}
		return total;
	}
	
	public Pair getIpEntry(int i) {
		return (Pair)ipCounts.get(i);
	}
	
	public int getIpCount() {
		return ipCounts.size();
	}

	public Pair getAddressEntry(int i) {
		return (Pair)addressCounts.get(i);
	}
	
	public int getAddressCount() {
		return addressCounts.size();
	}

	/**
	 * Linear search over accountCounts that compares the given country with each pair's first
	 * element using the country's equals.
	 */
	public boolean hasAccount(Country country) {
		for (int i = 0; i < accountCounts.size(); i++) {
			Pair pair = (Pair)accountCounts.get(i);
			Object table = pair.getFirst();
			if (country.equals(table)) {
				return true;
			}
		}
		return false;
	}
	
	public Pair getAccountEntry(int i) {
		return (Pair)accountCounts.get(i);
	}

	public int getAccountCount() {
		return accountCounts.size();
	}
	
	public Pair getCategoryEntry(int i) {
		return (Pair)categoryCounts.get(i);
	}

	public int getCategoryCount() {
		return categoryCounts.size();
	}
	
}
