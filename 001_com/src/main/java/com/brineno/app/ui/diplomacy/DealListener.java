/*
 * Adds nothing to DealHandler; it names the listener type DealList cells take.
 */
package com.brineno.app.ui.diplomacy;

public interface DealListener extends DealHandler {
   
}
