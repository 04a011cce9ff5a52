package com.elvovex.lib.boot.exception;

import com.elvovex.lib.i18n.Message;
import com.elvovex.lib.locale.Locale;

/**
 * Base exception class with internationalized message.
 */
public abstract class LocalizedException extends Exception {

  /** The exception message. */
  final Message message;
  
  /** Creates a new exception with a given message. */
  protected LocalizedException(String key) {
    // The cast selects the varargs constructor with a null array rather than an array holding one
    // null.
    this(key, (Object[]) null);
  }
  
  /** Creates a new exception with a given message. */
  protected LocalizedException(String key, Object... values) {
    this(new Message(key, values));
  }
    
  /** Creates a new exception with a given message. */
  protected LocalizedException(Message message) {
    // The Throwable message is fixed to the default translation at construction; later locale
    // changes do not alter it.
    super(message.translateDefault());
    this.message = message;
  }
  
  /** Creates a new exception with a given message and a cause. */
  protected LocalizedException(Throwable cause, String key) {
    this(cause, key, (Object[]) null);
  }

  /** Creates a new exception with a given message and cause. */
  protected LocalizedException(Throwable cause, String key, Object... values) {
    this(cause, new Message(key, values));
  }

  /** Creates a new exception with a given message and a cause. */
  protected LocalizedException(Throwable cause, Message message) {    
    super(message.translateDefault(), cause);
    this.message = message;
  }

  /** NOT localized! Use getLocalizedMessage() or formatMessageFor(locale) instead! */
  @Override
  public final String getMessage() {
    // Always the default translation, so plain Throwable printing never depends on a caller's
    // locale.
    return getRawMessage();
  }
  
  /** Formats a given message using the given locale. */
  public final String formatMessage(Locale locale) {
    return this.message.translate(locale);
  }
  
  /** Get the raw message, NOT localized! Use getLocalizedMessage() or formatMessageFor(locale) instead! */
  public final String getRawMessage() {
    return this.message.translateDefault();
  }
  
  /** Returns the localized message for the current locale. */
  @Override
  public final String getLocalizedMessage() {
    // Delegates to toString, which uses the default locale; overriding toString differently would
    // change this too.
    return toString();
  }

  /** Formats a given message using the given locale. */
  public final String formatMessageFor(Locale locale) {
    return formatMessage(locale);
  }

  /** Returns the localized message for the current locale. */
  @Override
  public final String toString() {
    // Both getLocalizedMessage and toString end here, so neither includes the class name as
    // Throwable.toString would.
    return formatMessageFor(Locale.getDefault());
  }

}
