/*
 * Adds no members to Identified; AbstractIdentifier implements it.
 */
package com.elvovex.lib.boot.lifecycle;

public interface Identifier extends Identified {}
