package com.brineno.app.ui.dialog2;

import com.elvovex.lib.ui.layout.widget.element.basic.Divider;

/**
 * Divider under a dialog-specific name.
 */
public class Separator extends Divider {}
