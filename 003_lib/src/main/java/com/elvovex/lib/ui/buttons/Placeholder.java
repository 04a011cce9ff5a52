/*
 * Empty package-private class with no members.
 */
package com.elvovex.lib.ui.buttons;

class Placeholder {}
