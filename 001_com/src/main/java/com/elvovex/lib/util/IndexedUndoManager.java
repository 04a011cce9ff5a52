package com.elvovex.lib.util;
import com.elvovex.lib.collection.UndoHistory;

/**
 * Like a regular UndoHistory but keeps track of a marked position, for example a save point.
 * The mark moves along when the history gets trimmed and is cleared once it can no longer be reached.
 */
public abstract class IndexedUndoManager extends UndoHistory {

  /** A mark...can be -1 to indicate that it is not set. */
  private int mark;
  
  
  /**
   * Sets the mark to mark the state or save point.
   */
  protected void setMark(final int index) {
    this.mark = index;
  }
  
  /**
   * Clears the mark and returns this.
   */
  public IndexedUndoManager clearMark() {
    this.setMark(-1);
    return this;
  }
 
  
  /**
   * Trim and modify where the mark is situated accordingly...
   */
  @Override
  protected void trim() {
    // trim history:
    int posBefore = this.getPosition();
    super.trim();
    int posAfter = this.getPosition();

    // adjust mark after trim...
    int difference = posAfter - posBefore;
    // Trimming only shifts the position down when oldest steps are dropped, and the mark moves by
    // the same amount, e.g. position 10 to 8 moves mark 5 to 3.
    int markAfter = this.mark + difference;
    if ((markAfter >= 0) && (markAfter <= this.historySize())) {
      // mark is still within the history:
      this.setMark(markAfter);
      
    } else {
      // clear mark...can't be reached anymore...
      this.clearMark();
    }
  }
  
  
  /**
   * Records the new state. A mark beyond the current position is cleared first as it gets dropped with the rolled back steps.
   */
  public IndexedUndoManager recordTruncating(final Object content) {
    // A mark ahead of the position would point into the rolled-back steps that record drops.
    if (this.mark > this.getPosition()) {
      this.clearMark();
    }
    
    // record new state:
    return (IndexedUndoManager) super.push(content);
  }
  
  /**
   * Implementation of UndoHistory.push().
   */
  @Override
  public UndoHistory push(Object newState) {
    // Routing record through recordTruncating keeps the mark consistent for every caller of the
    // base method.
    return this.recordTruncating(newState);
  }
  
}
