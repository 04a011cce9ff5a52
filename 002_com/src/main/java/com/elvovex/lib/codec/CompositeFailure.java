package com.elvovex.lib.codec;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * CompositeFailure bundles multiple failures into one. Its cause and stack trace are taken from
 * the first failure.
 */
@SuppressWarnings("serial")
public final class CompositeFailure extends LocalizedException {

  /**
   * Shared codec that FailureSerializer delegates to when it meets a composite.
   */
  public static final AbstractSerializer serializer7 = new CompositeFailureSerializer();

  /** The list of errors. */
  LocalizedException[] causes;

  CompositeFailure() {
    // for serializer
  }

  /** Created through bundle(...). */
  private CompositeFailure(final String message, final LocalizedException[] causes) {
    // The super message is the newline-joined text of all causes built in bundle.
    super(message);

    // assign list
    this.causes = causes;

    // erase stack trace as we will link directly to cause
    this.setStackTrace(new StackTraceElement[]{});
  }

  /** Bundles the given failures; a single failure is returned as is. */
  static LocalizedException bundle(final LocalizedException... causes) {
    // Null or empty input yields a plain exception so callers always get a non-null failure.
    if (causes == null) {
      // nothing to bundle-up
      return new LocalizedException("FailureBin: 'null'.");
    } else if (causes.length == 0) {
      // nothing to bundle-up
      return new LocalizedException("FailureBin: 0-Length Error.");
    } else if (causes.length == 1) {
      // we have an easy one..
      return causes[0];
    } else {
      // create the message
      String message = "";
      for (int i = 0; i < causes.length; i++) {
        if (i > 0) {
          message += "\n";
        }
        // Uses each cause's toString, which is its localized message.
        message += causes[i];
      }
      return new CompositeFailure(message, causes);
    }
  }

  @Override
  public Throwable getCause() {
    // The first bundled failure acts as the cause; the rest are reachable only through get.
    return ((causes != null) && (causes.length > 0)) ? causes[0] : null;
  }

  @Override
  public StackTraceElement[] getStackTrace() {
    // we have linked our stack trace to cause
    return ((causes != null) && (causes.length > 0)) ? causes[0].getStackTrace() :
        new StackTraceElement[]{};
  }

  public LocalizedException get(final int i) {
    return causes[i];
  }

  public int size() {
    return causes.length;
  }

}
