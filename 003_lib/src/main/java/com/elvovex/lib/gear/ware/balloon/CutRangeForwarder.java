package com.elvovex.lib.gear.ware.balloon;

/**
 * Relays the editor's range callback to the command's current CutRangeListener, reading it at call
 * time and dropping the range while none is set.
 */
class CutRangeForwarder implements RangeListener {
  
  final CutFramesCommand command;
  
  CutRangeForwarder(CutFramesCommand owner) {
    this.command = owner;
  }
  
  @Override
  public void onRangeChanged(int start, int duration) {
    if (command.listener != null) {
      command.listener.onCutRangeChosen(start, duration);
    }
  }

}
