/*
 * Seven stage constants, ordered from SETUP to ENTRY_ENDED.
 */
package com.brineno.app.screen;

enum EntryState {
	SETUP, BREAK, ENTRY_EVENT, ENTRY_INPUT, ENTRY_INPUT_SOURCE, ENTRY_INPUT_TARGET, ENTRY_ENDED
}
