/*
 * Inherits everything from ToolbarScreen and declares no members.
 */
package com.melvevia.ozzyrechargenew.com.PSA.UI;

import com.melvevia.ozzyrechargenew.com.usefull.ToolbarScreen;

public class PanApplicationActivity extends ToolbarScreen {
}
