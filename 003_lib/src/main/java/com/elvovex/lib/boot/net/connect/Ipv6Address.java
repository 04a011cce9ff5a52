/*
 * IPv6 address held as 16 bytes and built only by parse, which returns null rather than throwing
 * on malformed text. Parsing reads hex groups into the array from left to right, records where a
 * single "::" appeared, then shifts the groups after it to the end so the gap is zero-filled.
 * Formatting prints eight groups and can compress a run of zero groups to "::". Equality and hash
 * depend only on the bytes.
 */
package com.elvovex.lib.boot.net.connect;

import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.math.Hash;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * IPv6 address class that allows for basic parsing.
 */
public final class Ipv6Address extends IpAddressBase {

    // 16 bytes, i.e. 8 groups of 16 bits
    private final byte[] bytes;

    /**
     * Any length other than 16 throws RuntimeBootException; parse always passes its own 16-byte
     * array.
     */
    private Ipv6Address(byte[] bytes) {
        // check
        if (bytes.length != 16) {
            throw new RuntimeBootException("Illegal number of bytes: " + bytes.length);
        }

        // set
        this.bytes = bytes;
    }

    /**
     * A non-null string with no colon cannot be IPv6, so it is rejected before any other work.
     */
    public static Ipv6Address parse(String s) {
        // quick check
        if ((s != null) && (StringUtil2.indexOf3((CharSequence) s, ':') < 0)) {
            return null;
        }

        // strip off brackets
        if (s != null) {
            if ((s.length() >= 1) && (s.charAt(0) == '[')) {
                s = s.substring(1);
            }
            if ((s.length() >= 1) && (s.charAt(s.length() - 1) == ']')) {
                s = s.substring(0, s.length() - 1);
            }
        }

        // parse
        if ((s != null) && (s.length() >= 2)) {
            // prepare
            byte[] bytes = new byte[16];
            int index = 0;

            // prepare - drop %suffix if included
            int prefixIndex = -1;
            int end = s.length(); // limit prefix
            int suffix = s.indexOf("%");
            // A '%' as the last character means an empty zone suffix and is rejected; otherwise
            // parsing stops at the '%', so "fe80::1%eth0" is read as "fe80::1".
            if (suffix == s.length() -1) {
                // %why no suffix error
                return null;
            }
            if (suffix != -1) {
                end = suffix; // don't parse suffix
            }

            // A leading "::" skips its first colon, so the loop sees the second colon with no
            // pending value and marks compression at byte 0; a single leading colon fails.
            int currentIndex = 0;

            // handle left compression (i.e., ::1, ::abcd:efef:1:2:3:4:5)
            if (s.charAt(currentIndex) == ':') {
                currentIndex++;
                if (s.charAt(currentIndex) != ':') {
                    // hex error
                    return null;
                }
            }

            // read 16-bit (2) bytes
            int value = 0;
            boolean hasValue = false;
            for (; currentIndex < end; currentIndex ++) {
                char digit = s.charAt(currentIndex);
                int next = Character.digit(digit, 16);
                if (next != -1) {
                    value = (value << 4) | next;
                    // More than four hex digits in one group exceed 0xffff and fail.
                    if (value > 0xffff) {
                        // hex error
                        return null;
                    }
                    hasValue = true;
                } else if (digit == ':') {
                    if (!hasValue) {
                        // Only one "::" may appear; a second one fails.
                        if (prefixIndex != -1) {
                            // hex syntax error
                            return null;
                        }

                        // normal ':' present in prefix compression(i.e., abcd:ff01::1)
                        // compression (abcd:ff01::1)
                        // mark the position of the double colon
                        prefixIndex = index;
                        // no more compressions allowed
                    } else {
                        // A colon as the last parsed character after a group, as in "1:2:", fails,
                        // and a ninth group fails the 16-byte check.
                        if (currentIndex + 1 == end) {
                            // hex error
                            return null;
                        }

                        // store 2 bytes
                        if (index + 2 > 16) {
                            // hex error
                            return null;
                        }
                        bytes[index++] = (byte)((value >> 8) & 0xff);
                        bytes[index++] = (byte)(value & 0xff);

                        value = 0;
                        hasValue = false;
                    }
                } else {
                    // error
                    return null;
                }
            }
            if (hasValue) {
                // store 2 bytes
                if (index + 2 > 16) {
                    // hex error
                    return null;
                }
                bytes[index++] = (byte)((value >> 8) & 0xff);
                bytes[index++] = (byte)(value & 0xff);
            }

            // Trace for "fe80::1": bytes 0-1 hold fe80, prefixIndex is 2, and bytes 2-3 hold 0001.
            // prefixLength is 2, so bytes 2-3 move to 14-15 and their old slots are zeroed, giving
            // fe80:0:0:0:0:0:0:1.
            if (prefixIndex != -1) {
                // shift
                int prefixLength = index - prefixIndex;
                // A "::" with all eight groups already present would stand for no zeros, so it
                // fails.
                if (index == 16) {
                    // hex error
                    return null;
                }
                // Copying from the last group backwards means no source byte is overwritten before
                // it is read, even when source and target ranges overlap.
                for (int i=1; i<=prefixLength; i++) {
                    bytes[16 - i] = bytes[prefixIndex+prefixLength - i];
                    bytes[prefixIndex+prefixLength - i] = 0;
                }

                // close index
                index = 16;
            }
            // Without "::", exactly eight groups are required.
            if (index != 16) {
                // hex error
                return null;
            }

            return new Ipv6Address(bytes);
        } else {
            // hex error
            return null;
        }
    }

    @Override
    public int hashCode() {
        return Hash.hashBytesFast(this.bytes);
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof Ipv6Address) {
            return ArrayUtil.bytesEqual(this.bytes, ((Ipv6Address)object).bytes);
        } else {
            return false;
        }
    }

    @Override
    public String format() {
        return formatCompressed(false);
    }

    /**
     * Each group is rebuilt from two bytes and printed by padHex with width 4, or with width 1
     * when compressed; the groups are joined with ':'.
     */
    public String formatCompressed(boolean compressed) {
        String result = "";
        for (int i=0; i<bytes.length; i+=2) {
            // get value and build string
            int value = ((bytes[i] & 0xff) << 8) + (bytes[i+1] & 0xff);
            if (result.length() > 0) {
                result += ":";
            }
            result += StringUtil2.padHex(value, (compressed?1:4));
        }

        // The regex replaces the first run of two or more ":0" groups that no longer run follows
        // with "::". It needs a leading colon, so "0:0:0:0:0:0:0:1" first becomes "0::1".
        if (compressed) {
            // check
            result = result.replaceAll("((?::0\\b){2,}):?(?!\\S*\\b\\1:0\\b)(\\S*)", "::$2");
            // handle prefix compression (i.e., "0::1", "0::abcd:efef:1:2:3:4:5")
            if (result.startsWith("0::")) {
                // Trims "0::1" to "::1".
                result = result.substring(1);
            }
        }

        return result;
    }
}
