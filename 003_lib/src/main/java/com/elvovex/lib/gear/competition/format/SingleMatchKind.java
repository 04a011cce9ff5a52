/*
 * Match marker behind DeadlineSchedule.singleMatchKind, created with symbol 'M'.
 */
package com.elvovex.lib.gear.competition.format;

class SingleMatchKind extends MatchKind {

  SingleMatchKind(char symbol) {
    super(symbol);
  }
  
  @Override
  public String getKey() {
    return "Match[i18n]: Match";
  }
}
