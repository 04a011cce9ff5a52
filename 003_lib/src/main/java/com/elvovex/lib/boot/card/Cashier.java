package com.elvovex.lib.boot.card;

/**
 * A cashier service.
 */
public interface Cashier extends CardListener {

}
