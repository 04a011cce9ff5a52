/*
 * Maps the view's loading flag to setBusy and its reset to finish on the screen's current
 * listener, and does nothing while none is set.
 */
package com.elvovex.lib.gear.ware.result.paging;

class ResultScreenListener implements ResultListener {

  final ResultScreen screen;
  
  ResultScreenListener(ResultScreen screen) {
    super();
    this.screen = screen;
  }
  
  @Override
  public void setLoading(boolean loading) {
    if (screen.listener != null) {
      screen.listener.setBusy(loading);
    }
  }
  
  @Override
  public void reset() {
    if (screen.listener != null) {
      screen.listener.finish();
    }
  }

}
