/*
 * Adds nothing to TextDialog and only provides this type name.
 */
package com.brineno.app.ui.dialog2;

import com.elvovex.lib.gear.panel.TextDialog;

public class ListSelector extends TextDialog {

}
