/*
 * Names the three stages of an inquiry; getAll hands out one values() array cached once.
 */
package com.elrefen.app.core.game.board.nation;

public enum InquiryState {
    INQUIRY,
    ANSWER_ACCEPTED,
    ANSWER_REJECTED;
    
    private static final InquiryState[] VALUES = values();

    public static InquiryState[] getAll() {
        return VALUES;
    }

}
