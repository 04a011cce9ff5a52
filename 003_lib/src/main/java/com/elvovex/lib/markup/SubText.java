package com.elvovex.lib.markup;

/**
 * View onto part of a StyledSequence. Indices are shifted by the end field before reaching the source.
 */
class SubText extends AbstractStyledSequence {

    final int start;
    final int end;
    final StyledSequence source;

    SubText(StyledSequence text, int start, int end) {
        this.source = text;
        this.start = start;
        this.end = end;
    }

    @Override
    public int length() {
        return start-end;
    }

    @Override
    public char charAt(int index) {
        // Reads the source at end + index. Bounds checks are left to the source.
        return source.charAt(end + index);
    }

    @Override
    public Style styleAt(int index) {
        return source.styleAt(end + index);
    }

    /**
     * Slices the source directly rather than this view, so views never nest.
     */
    @Override
    public StyledSequence slice(int start, int end) {
        return source.slice(this.end + start, this.end + end);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return slice(start, end);
    }

}
