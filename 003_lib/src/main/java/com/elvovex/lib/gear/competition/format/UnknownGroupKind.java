/*
 * Group marker behind UnknownCompetition.unknownKind, created with symbol 'U'.
 */
package com.elvovex.lib.gear.competition.format;

class UnknownGroupKind extends GroupKind {

  UnknownGroupKind(char symbol) {
    super(symbol);
  }
 
  @Override
  public String getKey() {
    return "Unknown[i18n]: Unknown";
  }
}
