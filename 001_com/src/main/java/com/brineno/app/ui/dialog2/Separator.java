package com.brineno.app.ui.dialog2;

import com.elvovex.lib.app.ui.dropdown.Dropdown;

/**
 * Selector of one entry from a short list (the rate levels of the policy panels).
 */
public class Separator extends Dropdown {}
