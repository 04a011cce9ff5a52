package com.elvovex.lib.i18n;

import com.elvovex.lib.core.locale.LocaleContext;
import com.elvovex.lib.codec.ObjectCodec;

import java.util.Arrays;
import java.util.Objects;

/**
 * A message is a key value with possible substitution text (within greater messages). It's used
 * to carry a key around to be later broken out into a specific translation. For example, 
 * we might assemble a list of available subnets in a message format "<subnet>, <subnet>, <subnet>..."
 * format. The subnet key might be "something..." and looked up into the specific locale translation.
 * 
 * A message differentiates between the key and all the substitution texts. It's the key that will
 * be used for the locale lookup.
 */
@SuppressWarnings("rawtypes")
public class Message {
  
  /**
   * Message instances are encoded by MessageSerializer, which stores the text and the arguments.
   */
  public static final ObjectCodec SERIALIZER = new MessageSerializer(); 
  private String text;
  private Object[] arguments;

  public Message(String key) {
    // Null arguments differ from an empty array in equals and in serialization, which writes a
    // flag for them.
    this(key, (Object[])null);
  }
  
  public Message(String key, Object... arguments) {
    this.text = key;
    this.arguments = arguments;
  }
  
  public String getText() {
    return text;
  }
  
  public Object[] getArguments() {
    return arguments;
  }
  
  /**
   * Format the message in the given locale context.
   */
  public String format(LocaleContext locale) {
    // The text is looked up first, and the arguments are then formatted with MessageFormatter2.
    return Translator.getCurrent().format(locale, text, arguments);
  }
  
  /**
   * Localize the message without a locale context.
   */
  public String localize() {
  // With no locale, tagged keys fall back to the text after the "[i18n]: " marker.
  return Translator.getCurrent().lookup(text, arguments);
  }
  
  /*
   * Supporting methods.
   */
  
  @Override
  public int hashCode() {
  // This hash is consistent with equals: the text and the arguments are compared element by
  // element.
  return Objects.hashCode(text) ^ Arrays.hashCode(arguments);
  }

  @Override
  public boolean equals(Object o) {
  if (o instanceof Message) {
    Message message = (Message)o;
    if ((text == null) && (message.text != null)) return false;
    if ((message.text == null) && (text != null)) return false;
    if ((text != null) && !(text.equals(message.text))) return false;
    if ((arguments == null) && (message.arguments != null)) return false;
    if ((message.arguments == null) && (arguments != null)) return false;
    if ((arguments != null)) {
      if (arguments.length != message.arguments.length) return false;
      for (int i = 0; i < arguments.length; i++) {
        if (!Objects.equals(arguments[i], message.arguments[i])) return false;
      }
    }
    return true;
  } else {
    return false;
  }
  }

  @Override
  public String toString() {
  // Each call localizes through the current Translator, so the result changes when setCurrent
  // swaps translations.
  return localize();
  }
  
}
