/*
 * Group marker behind LeagueCompetition.leagueKind, created with symbol 'G'.
 */
package com.elvovex.lib.gear.competition.format;

class LeagueGroupKind extends GroupKind {

  LeagueGroupKind(char symbol) {
    super(symbol);
  }

  @Override
  public String getKey() {
    return "League[i18n]: League";
  }
}
