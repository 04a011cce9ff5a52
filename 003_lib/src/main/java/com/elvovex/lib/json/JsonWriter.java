/*
 * Serializes a JsonValue tree as strict JSON into an EncodingOutput, with write recursing into
 * objects and arrays and depth tracking the two-space indentation. One flag selects compact or
 * pretty output. The newline helper writes nothing in compact mode, so both forms come from the
 * same path. Names and strings go through escape, which returns its input unchanged when nothing
 * needs escaping.
 */
package com.elvovex.lib.json;

import com.elvovex.lib.io.EncodingOutput;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Writes JSON values, either compact or pretty-printed with two-space indentation.
 */
final class JsonWriter {

    /** Writer producing compact output (no whitespace). */
    static final JsonWriter COMPACT = new JsonWriter(false);
    
    /** Writer producing multi-line output (two-space indentation). */
    static final JsonWriter PRETTY = new JsonWriter(true);

    /**
     * Fixed at construction, so the shared COMPACT and PRETTY instances can be reused.
     */
    private final boolean pretty;

    JsonWriter(boolean pretty) {
      this.pretty = pretty;
    }

    /** Writes a newline and the given indentation, but only if pretty-printing is enabled. */
    private void newline(EncodingOutput out, int depth) throws IoException {
      if (pretty) {
        out.writeChars("\n");
        for (int i = 0; i < depth; i++) {
          out.writeChars("  ");
        }
      }
    }

    public void write(JsonValue value, EncodingOutput out, int depth) throws IoException {
      switch (value.getType()) {
        case OBJECT:
          // Becomes true after the first property and means a comma is due. It also decides the
          // closing newline, so an empty object prints as {}.
          boolean newline = false;
          JsonObject object = value.asObject();
          // a nested, non-empty object starts on a new line
          if ((object.size() > 0) && (depth > 0)) {
            // In pretty mode a non-empty nested container begins on its own line at its depth. The
            // top level and empty containers stay inline.
            newline(out, depth);
          }
          // go through all properties...
          out.writeChar('{');
          for (int i = 0; i < object.size(); i++) {
            String name = object.nameAt(i);
            if (newline) {
              out.writeChars(",");
            }
            newline(out, depth + 1);
            out.writeChar('"');
            out.writeChars(JsonWriter.escape(name));
            out.writeChars("\":");
            JsonValue nodeValue = object.get(name);
            JsonType type = nodeValue.getType();
            // Only scalars get the space after the colon, because a non-empty container writes its
            // own newline first. This gives "a": 1 but "a": followed by { on the next line.
            if ((pretty) && (type != JsonType.ARRAY) && (type != JsonType.OBJECT)) {
              out.writeChars(" ");
            }
            if (nodeValue == null) {
              out.writeChars("null");
            } else {
              write(nodeValue, out, depth + 1);
            }
            newline = true;
          }
          if (newline) {
            newline(out, depth);
          }
          out.writeChar('}');
          break;
        case ARRAY:
          newline = false;
          JsonArray array = value.asArray();
          // a nested, non-empty array starts on a new line
          int length = array.size();
          if ((length > 0) && (depth > 0)) {
            newline(out, depth);
          }
          // go through all items.
          out.writeChar('[');
          for (int i = 0; i < length; i++) {
            if (newline) {
              out.writeChars(",");
            }
            JsonValue nodeValue = array.get(i);
            JsonType type = nodeValue.getType();
            // Scalars are indented here, while non-empty containers indent themselves in the
            // recursive call. In pretty mode [1,[2]] becomes "[", "  1,", "  [", "    2", "  ]",
            // "]" on separate lines.
            if ((type != JsonType.ARRAY) && (type != JsonType.OBJECT)) {
              newline(out, depth + 1);
            }
            write(nodeValue, out, depth + 1);
            newline = true;
          }
          // last newline if non-empty
          if (newline) {
            newline(out, depth);
          }
          out.writeChar(']');
          break;
        case BOOLEAN:
          out.writeChars(value.asBoolean() ? "true" : "false");
          break;
        case STRING:
          // write out simple string value
          out.writeChar('"');
          out.writeChars(JsonWriter.escape(value.asString()));
          out.writeChar('"');
          break;
        default:
          // write out simple value using the value's own toString() method.
          out.writeChars(value.toString());
      }
    }

    static String escape(String string) {
      if (string == null) {
        return null;
      }
      // Fast path: the original String is returned when no character needs escaping. Otherwise the
      // clean prefix is copied once and escapeFrom takes over at the first escapable character.
      for (int i = 0; i < string.length(); i++) {
        if (escapeChar(string.charAt(i)) != null) {
          StringBuilder builder = new StringBuilder();
          if (i > 0) {
            builder.append(string, 0, i);
          }
          return escapeFrom(builder, string, i);
        }
      }
      return string;
    }

    private static String escapeFrom(StringBuilder builder, String string, int start) {
      // copyFrom marks the start of the pending unescaped run. That run is copied in bulk before
      // each escape and once at the end, so a"b becomes a, then \", then b.
      int copyFrom = start;
      for (int i = start; i < string.length(); i++) {
        String escaped = escapeChar(string.charAt(i));
        if (escaped != null) {
          builder.append(string, copyFrom, i);
          builder.append(escaped);
          copyFrom = i + 1;
        }
      }
      builder.append(string, copyFrom, string.length());
      return builder.toString();
    }

    private static String escapeChar(char c) {
      // Returns the JSON escape for a character, such as a tab becoming backslash-t, or null when
      // the character is written as it is.
      switch (c) {
        case '"':
          return "\\\"";
        case '\\':
          return "\\\\";
        case '\b':
          return "\\b";
        case '\f':
          return "\\f";
        case '\n':
          return "\\n";
        case '\r':
          return "\\r";
        case '\t':
          return "\\t";
        default:
          return null;
      }
    }

}
