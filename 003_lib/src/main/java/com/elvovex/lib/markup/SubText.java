package com.elvovex.lib.markup;

/**
 * View onto part of a StyledSequence. Indices are shifted by the start field before reaching the source.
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
        return end-start;
    }

    @Override
    public char charAt(int index) {
        // Reads the source at start + index. Bounds checks are left to the source.
        return source.charAt(start + index);
    }

    @Override
    public Style styleAt(int index) {
        return source.styleAt(start + index);
    }

    /**
     * Slices the source directly rather than this view, so views never nest.
     */
    @Override
    public StyledSequence slice(int start, int end) {
        return source.slice(this.start + start, this.start + end);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return slice(start, end);
    }

}
