package com.elvovex.lib.text.markup;

/**
 * A reader that correctly translates different line separation methods.
 *
 */
public final class LineReader {

    /**
     * The text to translate.
     */
    private final String text;

    /**
     * The position.
     */
    private int position;

    /**
     * Flags for avoiding double translation of Windows
     * and Unix text.
     */
    private boolean hasLf;
    /**
     * Both flags start true. Once a search finds no separator, that character is never searched
     * for again, since the position only moves forward.
     */
    private boolean hasCr;

    /**
     * Constructor for specified text.
     *
     * @param text the text to translate.
     */
    private LineReader(final String text) {
        this.text = text;
        this.position = 0;
        this.hasLf = true;
        this.hasCr = true;
    }

    /**
     * Creates a reader for the specified text.
     *
     * @param text the text to translate.
     * @return the created LineReader.
     */
    public static LineReader of(final String text) {
        return new LineReader(text);
    }

    /**
     * Reads a line.
     *
     * @return the line.
     */
    public String readLine() {
        // If the flag is already false, lf stays at -1 without a search, which reads the same as
        // "not found".
        int lf = -1;
        if (hasLf) {
            lf = this.text.indexOf('\n', position);
            if (lf == -1) {
                hasLf = false;
            }
        }
        int cr = -1;
        if (hasCr) {
            cr = this.text.indexOf('\r', position);
            if (cr == -1) {
                hasCr = false;
            }
        }

        // determine line end...
        if (lf == -1 && cr == -1) {
            // it's the end?
            if (position == this.text.length()) {
                return null;
            }
            String line = this.text.substring(position, this.text.length());
            position = this.text.length();
            return line;
        }

        // The nearer separator ends the line, so "\r\n", "\n\r", "\n" and "\r" all split lines.
        int end;
        if (lf == -1) {
            // cr found, no lf
            end = cr;
        } else if (cr == -1) {
            // lf found, no cr
            end = lf;
        } else {
            // take smallest
            end = (lf < cr) ? lf : cr;
        }

        // get line
        String line = this.text.substring(position, end);

        // skip line end...
        boolean hasLine = true;
        // At most one '\n' and one '\r' are skipped, in either order, so "\n\n" still leaves an
        // empty line to be read next.
        boolean hasReturn = true;
        position = end;
        while (position < this.text.length()) {
            if ((hasLine && this.text.charAt(position) == '\n') || (hasReturn && this.text.charAt(position) == '\r')) {
                // mark
                if (this.text.charAt(position) == '\n') {
                    hasLine = false;
                }
                if (this.text.charAt(position) == '\r') {
                    hasReturn = false;
                }
                // next
                position++;
            } else {
                break;
            }
        }

        return line;
    }
}
