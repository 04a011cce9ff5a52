/*
 * Marker type for BallotList owners that adds nothing to BallotRowOwner.
 */
package com.brineno.app.ui.diplomacy;

public interface BallotListOwner extends BallotRowOwner {
}
