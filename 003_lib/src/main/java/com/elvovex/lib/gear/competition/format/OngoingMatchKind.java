/*
 * Match marker behind InfiniteSchedule.ongoingMatchKind, created with symbol 'I'.
 */
package com.elvovex.lib.gear.competition.format;

class OngoingMatchKind extends MatchKind {

  OngoingMatchKind(char symbol) {
    super(symbol);
  }
  
  @Override
  public String getKey() {
    return "MatchOngoing[i18n]: Match - Ongoing";
  }
}
