/*
 * Group marker behind TournamentCompetition.tournamentKind, created with symbol 'T'.
 */
package com.elvovex.lib.gear.competition.format;

class TournamentGroupKind extends GroupKind {

  TournamentGroupKind(char symbol) {
    super(symbol);
  }

  @Override
  public String getKey() {
    return "Tournament[i18n]: Tournament";
  }
}
