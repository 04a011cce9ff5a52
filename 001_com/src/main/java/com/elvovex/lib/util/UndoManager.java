package com.elvovex.lib.util;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.refs.Producer;

/**
 * This class allows the easy implementation of undo/redo functionality.
 * A number of abstract methods need to be implemented:
 * 
 * protected abstract void reset();
 * protected abstract void apply(Producer cursor, Object memory, boolean last);
 * 
 * To use, simply subclass UndoManager and when "content" changes occur,
 * call record().
 */
public abstract class UndoManager {

  /** The recorded history of states. */
  private ObjectDeque history = new ObjectDeque();

  /** The current index within the history. 0 is a special case to indicate state at the beginning. */
  private int position;
  
  /** The current cursor allowing us to undo to current position. */
  private Producer cursor;
  
  /** The cursor producing cursors allowing us to undo to any position (even undoing steps back). */
  private Producer rootCursor;
  
  /** The history size above which the oldest entries get trimmed. */
  private int baseline;
  
  
  /**
   * Trims the history down to the baseline size. While steps lie before the current position, the oldest one is
   * applied to the root cursor when dropped; otherwise the most recent entry is dropped.
   */
  protected void trimHistory() {
    // Stepping past the oldest entry folds it into the root cursor so that undoing to position 0
    // still rebuilds the state after that step.
    while (this.history.getSize() > this.baseline) {
      // drop oldest undo:
      if (this.position > 0) {
        // take off the oldest step and apply it to the root cursor:
        final Object oldest = this.history.getFirst();
        this.history.removeFirst();
        this.apply(this.rootCursor, oldest, false);
        this.position--;
        
      } else { // this.position == 0
        // drop the most recent entry:
        this.history.removeLast();
      }
    }
  }
  
  
  /**
   * Get the last position cursor the component stands as. Only valid until the cursor is modified again or record() is called again.
   */
  public Producer getCursor() {
    return this.cursor;
  }

  
  /**
   * Check if an index is valid. (0=first modification start, UndoManager.getSize()=current modification start)
   */
  public boolean isValidIndex(final int positionIndex) {
    return (positionIndex >= 0) && (positionIndex <= this.history.getSize());
  }
  
  
  /**
   * Returns the current position.
   */
  public int getPosition() {
    return this.position;
  }
  
  
  /**
   * Updates the contents from the current position to the position specified. The position is specified as a modification index.
   */
  public void undoTo(final int positionIndex) {
    if (positionIndex == this.position) {
      // nothing to do:
      return;
    }
    
    if (this.isValidIndex(positionIndex)) {
      // see if we need to reset or if we can just redo from last position:
      if (positionIndex < this.position) {
        // reset and redo history:
        this.cursor = (Producer) this.rootCursor.produce();
        this.position = 0;
      }

      // now we have some undo history in clean state
      // to reach target of position => redo...
      if (positionIndex == 0) {
        // reset complete node information:
        this.reset();
        
      } else {
        // redo history (only the last step is not a dry-run):
        while (this.position < positionIndex) {
          this.position++;
          // Intermediate steps run as dry runs; only the step reaching the target gets last set to
          // true.
          this.apply(this.cursor, this.current(), (this.position >= positionIndex));
        }
      }
      
    } else {
      Log.error("Illegal undo index: " + positionIndex + " (total: " + this.history.getSize() + ").");
    }
  }

  
  /**
   * Returns the object representing the current modification or null if there currently is no memory.
   */
  public Object current() {
    if (this.position > 0) {
      // Position n refers to history entry n-1; position 0 is the state before any recorded step.
      return this.history.get(this.position - 1);
      
    } else {
      return null;
    }
  }

  
  /**
   * Resets this to initial value.
   */
  protected abstract void reset();
  
  
  /**
   * Here the object retrieved from the memory can be applied (i.e. restored).
   * @param cursor
   *   The cursor position by which locations inside the element tree may be identified.
   *   The methods of Producer are used to identify a place inside a tree or array for example as a filter.
   * @param memory
   *   The object that should be restored (note: not the object that is carrying the producer).
   * @param last
   *   True if not dry run (i.e. last in list).
   */
  protected abstract void apply(final Producer cursor, final Object memory, final boolean last);
  

  /**
   * Returns the currently active positions of the history (which may be longer than the current position).
   */
  public int getSize() {
    return this.history.getSize();
  }
  
  
  /**
   * If the state was modified this method must be called to register the new (modified) state.
   * 
   * All steps after the current position (ie rolled back steps) get dropped, the new state is added and
   * the history is trimmed afterwards.
   */
  public UndoManager record(final Object content) {
    // trim history to current position:
    while (this.history.getSize() > this.position) {
      // drop rolled back steps:
      this.history.removeLast();
    }
    
    // add node by going forward one last position:
    this.history.addLast(content);
    // Recording moves the position onto the new entry and applies it as the last step before
    // trimming.
    this.undoTo(this.position + 1);

    // now trim history so it doesn't overgrow...
    trimHistory();
    
    // done!
    return this;
  }


}
