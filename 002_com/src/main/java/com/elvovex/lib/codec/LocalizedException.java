package com.elvovex.lib.codec;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.i18n.Message;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * An exception with a localizable message.
 *
 */
@SuppressWarnings("serial")
public class LocalizedException extends Exception {

  // serializer instance
  public static final AbstractSerializer serializer = new FailureSerializer();

  /** Detailed error description. */
  protected Message detail;

  /**
   * Leaves detail null, so callers must set it before getMessage or toString are used.
   */
  protected LocalizedException() {
    // for serializer
  }

  /**
   * Creates a new exception.
   */
  public LocalizedException(final String detail) {
    this(null, detail);
  }

  /**
   * Creates a new exception.
   */
  public LocalizedException(final String detail, final Object... details) {
    this(null, detail, details);
  }

  /**
   * Creates a new exception.
   */
  public LocalizedException(final String detail, final Throwable cause) {
    this(cause, detail, (Object[]) null);
  }

  /**
   * Creates a new exception.
   */
  public LocalizedException(final Throwable cause, final String detail) {
    this(cause, detail, (Object[]) null);
  }

  /**
   * Creates a new exception.
   */
  public LocalizedException(final Throwable cause, final String detail, final Object... details) {
    // Formatting arguments are kept in the Message so the text can be re-localized later for
    // another locale.
    this(cause, new Message(detail, details));
  }

  /**
   * Creates a new exception.
   */
  public LocalizedException(final Throwable cause, final Message detail) {
    // The superclass message is fixed at construction, but getMessage is overridden to format
    // again for the current locale.
    super(detail.translateDefault(), cause);
    this.detail = detail;
  }

  /**
   * Wraps the given error only if necessary and defaults to an empty exception if missing.
   */
  public static LocalizedException wrap(final Throwable e) {
    return wrap(e, null);
  }

  /**
   * Wraps the given error only if necessary and uses the given message if available.
   * Otherwise defaults to the error's description or a generic error message.
   */
  public static LocalizedException wrap(final Throwable e, final String message) {
    // An existing LocalizedException is returned unchanged, so the given message is dropped in
    // that case.
    if (e instanceof LocalizedException) {
      // we already have our type so no need to wrap again
      return (LocalizedException) e;
    }

    // With both a cause and a message, the message becomes the detail and the cause stays
    // attached.
    if ((e != null) && (message != null)) {
      return new LocalizedException(e, message);
    }

    // default to the error's description or a generic error message
    return new LocalizedException(e, (e != null) ? (e.toString()) :
        "[i18nx]: Error [de]: Fehler [fr]: Erreur [it]: Errore [es]: Error [pt]: Erro " +
            "[zh]: \u9519\u8bef [ja]: \u30A8\u30E9\u30FC [ko]: \uC624\uB958 [ru]: \u043E\u0448\u0438\u0431" +
            "\u043A\u0430");
  }

  /**
   * Wraps multiple errors into a single error.
   */
  public static LocalizedException wrapAll(final Throwable... es) {
    // A null or empty array gives the generic wrapped error, never a composite.
    if (es == null) {
      return wrap(null);
    } else if (es.length == 0) {
      return wrap(null);
    } else if (es.length == 1) {
      return wrap(es[0]);
    } else {
      // Every element is wrapped first, so the composite only holds LocalizedException instances.
      final LocalizedException[] failures = new LocalizedException[es.length];
      for (int i = 0; i < es.length; i++) {
        failures[i] = wrap(es[i]);
      }
      return CompositeFailure.bundle(failures);
    }
  }

  @Override
  public String getMessage() {
    // Formats with whatever locale is current at call time, not the one at construction.
    return detail.translate(Locale.getDefault());
  }

  /**
   * Localizes the message for the given locale.
   */
  public String formatMessage(final Locale info) {
    return detail.translate(info);
  }

  /**
   * Localizes the message.
   */
  @Override
  public String getLocalizedMessage() {
    return getMessage();
  }

  /**
   * This method ensures we always format the message.
   */
  public final String describe(final Locale info) {
    return this.formatMessage(info);
  }

  /**
   * This method ensures this always gets localized based on the current locale.
   */
  @Override
  public final String toString() {
    // get format message based on global info
    final Locale info = Locale.getDefault();
    // toString is final so logs always show the localized message rather than the class name
    // prefix.
    return this.describe(info);
  }

}
