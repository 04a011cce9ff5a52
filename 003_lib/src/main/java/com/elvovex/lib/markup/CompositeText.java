/*
 * Joins several CharSequence pieces into one StyledSequence without copying their characters. Two
 * parallel lists stay in step: pieces holds each piece and decorations holds a Boolean telling
 * whether it is a StyledSequence, both written by setPiece. charAt and styleAt walk the pieces in
 * order, skipping null ones and subtracting each length from the index until it falls inside one.
 * concat and slice leave this object unchanged and return a new sequence.
 */
package com.elvovex.lib.markup;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.math.MathUtil;

final class CompositeText implements StyledSequence {

    private final ObjectList pieces;
    private final ObjectList decorations;

    CompositeText(CharSequence... pieces) {
        this(pieces.length);
        for (int i=0; i<pieces.length; i++) {
            add(pieces[i]);
        }
    }

    CompositeText(int capacity) {
        this.pieces = new ObjectList(capacity);
        this.decorations = new ObjectList(capacity);
    }

    public int pieceCount() {
        return pieces.size;
    }

    public CharSequence pieceAt(int index) {
        return (CharSequence)pieces.get(index);
    }

    public void add(CharSequence piece) {
        // Writes at index pieces.size, the slot after the last piece, so the piece goes at the
        // end.
        setPiece(piece, pieces.size);    
    }

    public void setPiece(CharSequence piece, int index) {
        // Both lists must be written at the same index, since styleAt reads the Boolean at i for
        // piece i; a null piece is recorded as not styled.
        pieces.set(index, piece);
        // determine if StyledSequence
        decorations.set(index, Boolean.valueOf(piece instanceof StyledSequence));
    }

    @Override
    public int length() {
        int length = 0;
        for (int i=0; i<pieces.size; i++) {
            CharSequence piece = (CharSequence)pieces.get(i);
            if (piece!=null) {
                length += piece.length();
            }
        }
        return length;
    }

    @Override
    public char charAt(int index) {
        // find and return
        for (int i=0; i<pieces.size; i++) {
            CharSequence piece = (CharSequence)pieces.get(i);
            if (piece!=null) {
                // Example: pieces "ab" and "cde" with index 3: 3 is not below 2, so index becomes
                // 1 and 'd' is read from the second piece.
                if (index<piece.length()) {
                    return piece.charAt(index);
                }
                // adjust index for the next piece
                index -= piece.length();
            }
        }
        throw new IllegalArgumentException("Wrong index for char.");
    }

    @Override
    public Style styleAt(int index) {
        // find and return
        for (int i=0; i<pieces.size; i++) {
            CharSequence piece = (CharSequence)pieces.get(i);
            if (piece!=null) {
                if (index<piece.length()) {
                    // A plain piece has no style, so null comes back for any character inside it.
                    if ((Boolean)decorations.get(i)) {
                       return ((StyledSequence)piece).styleAt(index); // default
                    } else {
                        // is string (is special - no common style)
                        return null;    
                    }
                }
                // adjust index for the next piece
                index -= piece.length();
            }
        }
        throw new IllegalArgumentException("Wrong index for deco.");
    }

    @Override
    public StyledSequence concat(CharSequence other) {
        // A CompositeText argument is flattened, its pieces added one by one instead of nesting it
        // as a single piece.
        if (other instanceof CompositeText) {
            // concatenate
            CompositeText concatenate = (CompositeText)other;
            CompositeText union = new CompositeText(this.pieces.size + concatenate.pieces.size);
            // add all pieces from first part
            for (int i=0; i<this.pieces.size; i++) {
                union.add((CharSequence)this.pieces.get(i));
            }
            // add all pieces from second part
            for (int i=0; i<concatenate.pieces.size; i++) {
                union.add((CharSequence)concatenate.pieces.get(i));
            }
            return union;
        } else {
            // handle a singe piece, adjusting for styled as necessary
            if (this.pieces.size<=0 && other instanceof StyledSequence) {
                // original is empty; return single piece
                return (StyledSequence)other;
            } else {
                // add to end
                CompositeText union = new CompositeText(this.pieces.size + 1);
                // add all pieces that we have
                for (int i=0; i<this.pieces.size; i++) {
                    // Reached when this has pieces or other is not styled, so an empty composite
                    // still wraps a plain string.
                    union.add((CharSequence)this.pieces.get(i));
                }
                // add last part
                union.add(other);
                return union;
            }
        }
    }

    @Override
    public final StyledSequence slice(int start, int end) {
        CompositeText subsequence = new CompositeText(pieces.size);

        // add all pieces
        for (int i=0; i<pieces.size; i++) {
            CharSequence piece = (CharSequence)pieces.get(i);
            if (piece!=null) {
                // cut all pieces that we can with start/end
                int length = piece.length();
                // Start and end are shifted into each piece's own range. Example: pieces "abc" and
                // "def" with slice(2,5): the first gives subSequence(2,3) "c", then start is -1
                // and end is 2, so the second gives subSequence(0,2) "de".
                if (length>start && end>=0) {
                    subsequence.add(piece.subSequence(MathUtil.max(0, start), MathUtil.min(end, length)));
                }
                // adjust start/end for the next piece
                start -= length;
                end -= length;
            }
        }

        // An empty result becomes an empty StyledStringBuilder, and a single styled piece is
        // returned as itself rather than wrapped.
        if (subsequence.pieces.size==0) {
            return new StyledStringBuilder(0);
        } else if (subsequence.pieces.size==1 && subsequence.pieces.get(0) instanceof StyledSequence) {
            return (StyledSequence)subsequence.pieces.get(0);
        } else {
            return subsequence;
        }
    }

    @Override
    public final String toString() {
        StringBuilder string = new StringBuilder(length());
        for (int i=0; i<pieces.size; i++) {
            CharSequence piece = (CharSequence)pieces.get(i);
            if (piece!=null) {
                string.append(piece.toString());
            }
        }
        return string.toString();
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // Delegates to slice, so the returned CharSequence is always a StyledSequence.
        return slice(start, end);
    }

}
