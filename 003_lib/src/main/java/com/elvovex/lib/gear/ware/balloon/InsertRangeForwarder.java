package com.elvovex.lib.gear.ware.balloon;

/**
 * Bridges the editor's InsertRangeCallback to the command's InsertRangeListener, reading it at
 * call time and ignoring the result when none is set.
 */
class InsertRangeForwarder implements InsertRangeCallback {
  
  final InsertFramesCommand command;
  
  InsertRangeForwarder(InsertFramesCommand owner) {
    this.command = owner;
  }
  
  @Override
  public void onInsertRangeChosen(int start, int duration) {
    if (command.listener != null) {
      command.listener.onInsertRange(start, duration);
    }
  }

}
