/*
 * Encodes chars with a Charset, UTF-8 by default, and forwards the resulting bytes to the target;
 * raw byte writes pass through unchanged. Chars collect in a small buffer until the charset
 * reports a nonzero byte count for them; those bytes are then written and the buffer is emptied.
 * While chars are pending, raw byte writes, flush and close all fail with IoException. Rethrow
 * raises it unchecked, so char output and raw bytes cannot interleave in the middle of a
 * character.
 */
package com.elvovex.lib.io;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.text.charset.Charset;
import com.elvovex.lib.text.charset.CharsetUtf8;

public class EncodingOutput extends FilterOutput {

    public static final Charset DEFAULT_ENCODING = CharsetUtf8.INSTANCE;

    private final Charset encoder;
    /**
     * Set from the charset's minCharUnit: an encode is attempted once this many chars are pending.
     */
    private final int maxChars;
    /**
     * Set from maxCharUnit; it sizes charBuffer and is the pending-char count at which a failed
     * encode throws.
     */
    private final int maxBytes;

    private int pendingChars;
    private final char[] charBuffer;

    public EncodingOutput(ByteWriter target) {
        this(target, null);
    }

    public EncodingOutput(ByteWriter target, Charset charset) {
        super(target);

        this.encoder = (charset != null)? charset : DEFAULT_ENCODING;
        this.maxChars = this.encoder.minCharUnit();
        this.maxBytes = this.encoder.maxCharUnit();
        this.pendingChars = 0;
        this.charBuffer = new char[this.maxBytes];
    }

    // --- ByteWriter ---

    @Override
    public void writeByte(final byte b) {
        try {
            // Raw bytes would land ahead of the bytes of the chars still pending, so they are
            // refused.
            if (this.pendingChars > 0) {
                throw new IoException(this.pendingChars + " unwritten characters left.");
            }
            super.writeByte(b);
        } catch(Throwable th) { throw rethrow(th); }
    }

    @Override
    public void writeBytes(final byte[] b) {
        try {
            if (this.pendingChars > 0) {
                throw new IoException(this.pendingChars + " unwritten characters left.");
            }
            super.writeBytes(b);
        } catch(Throwable th) { throw rethrow(th); }
    }

    @Override
    public void writeBytes(final byte[] b, final int offset, final int length) {
        try {
            if (this.pendingChars > 0) {
                throw new IoException(this.pendingChars + " unwritten characters left.");
            }
            super.writeBytes(b, offset, length);
        } catch(Throwable th) { throw rethrow(th); }
    }

    public final void writeChar(char ch) throws IoException {
        putChar(ch);
    }

    public void putChar(char ch) throws IoException {
        this.charBuffer[this.pendingChars++] = ch;
        // can we encode?
        if (this.pendingChars >= this.maxChars) {
            // encode units (if available)
            int units = this.encoder.unitByteCount(0, this.pendingChars, this.charBuffer);
            // No bytes while the buffer is full means this sequence cannot be encoded, so it fails
            // instead of waiting for more chars.
            if ((units == 0) && (this.pendingChars >= this.maxBytes)) {
                throw new IoException("Cannot encode chars via charset: " + this.encoder);
            }
            // write encoded bytes
            for (int i = 0; i < units; i++) {
                // Each call asks for byte i of the encoding of all pending chars; units 2 writes
                // encodeByte(0, ...) and then encodeByte(1, ...).
                super.writeByte(this.encoder.encodeByte(i, 0, this.pendingChars, this.charBuffer));
            }
            // clear up encoding buffer once its chars were encoded
            if (units > 0) {
                // The buffer is reset only after bytes were produced; when units is 0, the chars
                // stay and the next putChar appends to them.
                this.pendingChars = 0;
            }
        }
    }

    public final void writeChars(final CharSequence string) throws IoException {
        putChars(string);
    }

    /**
     * Chars go one at a time, so an IoException midway leaves the earlier chars already written or
     * pending.
     */
    public void putChars(final CharSequence string) throws IoException {
        for (int i = 0; i < string.length(); i++) {
            putChar(string.charAt(i));
        }
    }

    /**
     * Runs before every flush and close; pending chars make both fail, so output is never flushed
     * or closed in the middle of a character.
     */
    @Override
    protected void prepare() {
        try {
            if (this.pendingChars > 0) {
                throw new IoException(this.pendingChars + " unwritten characters left.");
            }
        } catch(Throwable th) { throw rethrow(th); }
    }

    // rethrows the given exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast is erased, so th is thrown unchanged without a throws clause.
        throw (T) th;
    }

}
