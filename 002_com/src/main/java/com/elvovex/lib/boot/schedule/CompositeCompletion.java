package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.codec.LocalizedException;

/**
 * Completion to turn several completions into a single one. This
 * simplifies for handling error or done.
 *
 */
public final class CompositeCompletion implements Completion {

  private Completion[] completions;
  
  /**
   * The array is stored as given and notified in order.
   */
  public CompositeCompletion(Completion... completions) {
    this.completions = completions;
  }
  
  @Override
  public final void progress(float percent) {
    // A completion that throws stops notification of the ones after it.
    for (int i=0; i<completions.length; i++) {
      completions[i].progress(percent);
    }
  }

  @Override
  public final void done() {
    for (int i=0; i<completions.length; i++) {
      completions[i].done();
    }
  }

  @Override
  public final void fail(LocalizedException exception) {
    for (int i=0; i<completions.length; i++) {
      completions[i].fail(exception);
    }
  }
  
}
