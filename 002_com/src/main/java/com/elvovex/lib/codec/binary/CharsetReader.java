package com.elvovex.lib.codec.binary;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.core.text.charset.Charset;
import com.elvovex.lib.core.text.charset.Charsets;
import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.boot.host.platform.ClientType;
import java.nio.charset.StandardCharsets;

/**
 * Decodes characters from the wrapped bytes one at a time through the charset. Decoded characters
 * can be buffered in chars, and pending counts how many.
 */
public class CharsetReader extends DelegatingSource {

    public static final Charset DEFAULT_CHARSET = CharsetWriter.DEFAULT_ENCODER;

    private Charset charset;
    private int minBytes;
    private int maxBytes;
    private byte[] buffer;
    private int pending;
    private char[] chars;

    public CharsetReader(ValueSource source) {
        this(source, null);
    }

    public CharsetReader(ValueSource source, Charset charset) {
        super(source);
        this.charset = (charset == null ? DEFAULT_CHARSET : charset);
        this.minBytes = this.charset.minBytes();
        this.maxBytes = this.charset.maxBytes();
        // A buffer of maxBytes holds the most bytes that nextChar tries for one character.
        this.buffer = new byte[this.maxBytes];
        this.pending = 0;
        this.chars = new char[this.charset.maxChars() + 1];
    }

    public static CharsetReader wrap(ValueSource source) {
        return new CharsetReader(source);
    }

    public static CharsetReader wrap(ValueSource source, Charset charset) {
        return new CharsetReader(source, charset);
    }

    @Override
    public void process(Callback processor) {
        getSource().process(new CharsetCallback(this, processor));
    }

    /**
     * Raw byte access is refused while decoded characters are still buffered, since those bytes
     * have already been consumed.
     */
    @Override
    public byte peek(int index) throws LocalizedException {
        // sanity check
        if (this.pending > 0) {
            throw new LocalizedException(this.pending + " unread characters left.");
        } else {
            return super.peek(index);
        }
    }

    @Override
    public byte readByte() throws LocalizedException {
        // sanity check
        if (this.pending > 0) {
            throw new LocalizedException(this.pending + " unread characters left.");
        } else {
            return super.readByte();
        }
    }

    @Override
    public byte[] readBytes(int count) throws LocalizedException {
        // sanity check
        if (this.pending > 0) {
            throw new LocalizedException(this.pending + " unread characters left.");
        } else {
            return super.readBytes(count);
        }
    }

    @Override
    public void readInto(byte[] buffer) throws LocalizedException {
        // sanity check
        if (this.pending > 0) {
            throw new LocalizedException(this.pending + " unread characters left.");
        } else {
            super.readInto(buffer);
        }
    }

    @Override
    public void readInto(byte[] buffer, int offset, int length) throws LocalizedException {
        // sanity check
        if (this.pending > 0) {
            throw new LocalizedException(this.pending + " unread characters left.");
        } else {
            super.readInto(buffer, offset, length);
        }
    }

    /**
     * Returns how many characters are ready. A decode failure returns 0 rather than throwing,
     * which stops loops such as the one in readChars.
     */
    public int prepare() throws LocalizedException {
        // check if we already have data pending
        if (this.pending > 0) return this.pending;

        // check if we have bytes to read
        if (this.available() == 0) return 0;

        // try to decode the next character
        try {
            char c = this.nextChar();
            this.chars[this.pending++] = c;
            return pending;
        } catch (LocalizedException e) {
            // ignore - we'll handle the next/first character at the next call!
            return 0;
        }
    }

    /**
     * pending characters are returned last-in first-out, and the extras are pushed in reverse so
     * that they come out in order.
     */
    public char nextChar() throws LocalizedException {
        // check if we have a pending decoded char
        if (pending > 0) {
            pending--;
            return this.chars[pending];
        } else {
            // copy bytes into our local buffer to decode
            for (int i = 0; i < this.minBytes; i++) this.buffer[i] = this.peek(i);

            // decode into characters
            for (int b = this.minBytes; b <= this.maxBytes; b++) {
                // decode bytes
                int count = this.charset.decodeCount(0, b, this.buffer);

                // check if we decoded successfully
                if (count == 0) {
                    // no: fill in another byte for next try
                    if (b < this.maxBytes) this.buffer[b] = this.peek(b);
                } else {
                    // yes: skip b bytes for what we used
                    for (int i = 0; i < b; i++) this.readByte();

                    // store any extra code points
                    for (int i = count - 1; i >= 1; i--) {
                        this.chars[pending++] = this.charset.decodeChar(i, 0, b, this.buffer);
                    }

                    // return the first
                    char c = this.charset.decodeChar(0, 0, b, this.buffer);
                    return c;
                }
            }

            // oops - we were unable to decode the bytes after maximum attempts
            throw new LocalizedException("Cannot decode bytes via charset: " + this.charset.toString());
        }
    }

    public CharSequence readChars() throws LocalizedException {
        // UTF-8 outside the browser is converted in one step with the platform's String
        // constructor. Everywhere else decoding goes through the charset one character at a time.
        if (this.charset == Charsets.CHARSET_8BIT_UTF8 && AppHost.getHost().getInfo().getClientType() != ClientType.BROWSER) {
            return new String(super.readBytes(available()), StandardCharsets.UTF_8); // convert all bytes at once (not in browser)
        } else {
            StringBuilder result = new StringBuilder(available()); // decode character by character
            while (this.prepare() > 0) result.append(this.nextChar());
            return result;
        }
    }

}
