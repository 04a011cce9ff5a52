/*
 * Abstract base for menu screens that numbers twenty-two slot constants from one static counter;
 * both constructors pass SLOT_0 and SLOT_1 to the base menu screen, one with no parent and one
 * with the given parent.
 */
package com.brineno.app.screen;

import com.elvovex.lib.gear.mainmenu.MenuScreenBase;

public abstract class SlotScreen extends MenuScreenBase {
	/**
	 * The counter increments in declaration order during class initialization, so SLOT_0 is 0 and
	 * SLOT_21 is 21; inserting a constant in the middle renumbers every later slot.
	 */
	private static int ID = 0;
	
	private static final int SLOT_0 = ID++;
	private static final int SLOT_1 = ID++;
	protected static final int SLOT_2 = ID++;
	protected static final int SLOT_3 = ID++;
	protected static final int SLOT_4 = ID++;
	protected static final int SLOT_5 = ID++;
	protected static final int SLOT_6 = ID++;
	protected static final int SLOT_7 = ID++;
	protected static final int SLOT_8 = ID++;
	protected static final int SLOT_9 = ID++;
	
	protected static final int SLOT_10 = ID++;
	protected static final int SLOT_11 = ID++;
	protected static final int SLOT_12 = ID++;
	protected static final int SLOT_13 = ID++;
	protected static final int SLOT_14 = ID++;
	protected static final int SLOT_15 = ID++;
	protected static final int SLOT_16 = ID++;
	protected static final int SLOT_17 = ID++;
	protected static final int SLOT_18 = ID++;
	protected static final int SLOT_19 = ID++;
	
	protected static final int SLOT_20 = ID++;
	protected static final int SLOT_21 = ID++;
	
	protected SlotScreen(String title) {
		super(title, null, -65526, SLOT_0, -65526,  SLOT_1);
	}

	protected SlotScreen(String title, SlotScreen parent) {
		super(title, parent, -65526, SLOT_0, -65526,  SLOT_1);
	}
}
