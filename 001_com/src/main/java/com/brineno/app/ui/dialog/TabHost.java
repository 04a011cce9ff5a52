package com.brineno.app.ui.dialog;

/**
 * The owner of a side page (TabPage: the play screen's progress and income pages), handed to the
 * page when it is built. Written from its callers (IncomePage, ProgressPage, PlayScreen), which
 * call nothing on it yet.
 */
public interface TabHost {
}
