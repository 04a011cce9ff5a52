/*
 * Lists the eleven piece events that PieceEffect gives sounds to, each with a label string. all()
 * returns one array cached from values(), and fromLabel searches it in order.
 */
package com.brineno.app.data;

public enum PieceEvent {

  PIECE_CREATE("PieceCreate"),
  PIECE_REMOVE("PieceRemove"),
  PIECE_REVAMP("PieceRevamp"),
  PIECE_SELECT("PieceSelect"),
  PIECE_MOTION("PieceMotion"),
  PIECE_ATTACK("PieceAttack"),
  PIECE_COMBAT("PieceCombat"),
  PIECE_IMPACT("PieceImpact"),
  PIECE_DEFEAT("PieceDefeat"),
  PIECE_INVADE("PieceInvade"),
  PIECE_OUTPUT("PieceOutput");
  
  private static final PieceEvent[] VALUES = values();

  private String label;

  private PieceEvent(String label) {
    this.label = label;
  }
  
  public static PieceEvent[] all() {
    return VALUES;
  }
 
  public String getLabel() {
    return label;
  }
  
  /**
   * Needs an exact, case-sensitive match. An unknown label returns null, and a null label throws
   * NullPointerException.
   */
  public static PieceEvent fromLabel(String label) {
    for (int i = 0; i < PieceEvent.all().length; i++) {
      if (label.equals(PieceEvent.all()[i].getLabel())) {
        return PieceEvent.all()[i];
      }
    }
    return null;
  }
  
}
