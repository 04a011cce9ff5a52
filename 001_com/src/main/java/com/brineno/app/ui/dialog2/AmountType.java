/*
 * Chooses how MonetaryFundsLabel formats its amount when no positive maximum is set.
 */
package com.brineno.app.ui.dialog2;

public enum AmountType {
	
	PER_TURN,
	PLUS_MINUS;

}
