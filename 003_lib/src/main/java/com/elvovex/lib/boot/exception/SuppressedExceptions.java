/*
 * Helpers for suppressed exceptions that avoid the Throwable suppression calls when the platform
 * category is BROWSER: they merge a list into one throwable and test for or fetch suppressed
 * entries.
 */
package com.elvovex.lib.boot.exception;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.collection.ObjectList;

/**
 * Suppressed exception handling helpers.
 */
public final class SuppressedExceptions {
  
  public static Throwable combineExceptions(ObjectList exceptions) {
      // A null or empty list gives null, and a one-entry list returns that entry as it is, even if
      // it is null.
      if (exceptions == null) {
        return null;
      }
      
      if (exceptions.size() == 0) {
        return null;
      }
      
      if (exceptions.size() == 1) {
        return (Throwable) exceptions.get(0);
      }
      
      // find first non-null
      final Throwable exception;
      {
        Throwable temp = null;
        // Holds the index of the first non-null entry so it is not added to itself; it stays -1
        // while none is found.
        int foo = -1;
        for (int a = 0; a < exceptions.size(); a++) {
          if (exceptions.get(a) != null) {
            temp = (Throwable) exceptions.get(a);
            foo = a;
            break;
          }
        }
        exception = temp;
        
        // now add up the rest as suppressed (as long as they're not null)
        if (exception != null) {
            // On BROWSER the other entries are dropped and only the first non-null one is
            // returned.
            if (BootController.systemInfo.getPlatformCategory() != PlatformCategory.BROWSER) {
                for (int a = 0; a < exceptions.size(); a++) {
                  // Repeats of the chosen instance are also skipped, since a throwable cannot
                  // suppress itself; for example [null, e1, e2, e1] returns e1 with only e2
                  // suppressed.
                  if (a != foo && exceptions.get(a) != null && exceptions.get(a) != exception) {
                    exception.addSuppressed((Throwable) exceptions.get(a));
                  }
                }
            }
        } else {
          return null;
        }
      }
      
      return exception;
  }
  
  public static boolean hasSuppressed(Throwable t) {
    if (t == null || BootController.systemInfo.getPlatformCategory() == PlatformCategory.BROWSER) {
      return false;
    } else {
      return t.getSuppressed().length > 0;
    }
  }
  
  /**
   * Gives null, not an empty array, for a null throwable or on BROWSER.
   */
  public static Throwable[] getSuppressed(Throwable t) {
    if (t != null && BootController.systemInfo.getPlatformCategory() != PlatformCategory.BROWSER) {
      return t.getSuppressed();
    } else {
      return null;
    }
  }

}
