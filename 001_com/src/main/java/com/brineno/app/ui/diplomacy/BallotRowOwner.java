/*
 * Empty marker interface for the owner passed to BallotRow.
 */
package com.brineno.app.ui.diplomacy;

public interface BallotRowOwner {
}
