/*
 * Keeps one process-wide tutorial runner in a static field. It starts as TutorialRunner.EMPTY,
 * which reports finished, until setCurrent replaces it.
 */
package com.elvovex.lib.gear.ware.tutorial;

import com.elvovex.lib.boot.lifecycle.Marker;

/**
 * Global context variable to access the tutorial progress.
 */
public final class TutorialManager implements Marker {

  public static TutorialRunner getCurrent() {
    return current;
  }

  public static void setCurrent(TutorialRunner current) {
    TutorialManager.current = current;
  }

  private static TutorialRunner current = TutorialRunner.EMPTY;

}
