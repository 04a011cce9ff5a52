package com.brineno.app.action;

import com.brineno.app.map.Province;

import java.util.Comparator;

/**
 * Orders armies by rank, highest first; equal ranks fall back to name order so the sort comes out
 * the same on every machine.
 */
final class ArmyStrengthComparator implements Comparator {

	public int compareStrength(Province one, Province two) {
		int oneStrength = one.getCivPiece().ownership.getTurnCount();
		int twoStrength = two.getCivPiece().ownership.getTurnCount();
		if (oneStrength == twoStrength) {
			// same rank -> order by name (provide total order on all objects)
			return one.getName().compareTo(two.getName()); 
		} else {
			// strongest one first / weakest one last
			return oneStrength > twoStrength ? -1 : 1;
		}
	}
	
	@Override
	public int compare(Object a, Object b) {
		return compareStrength((Province)a, (Province)b);
	}
}
