/*
 * Declares nothing, so its behaviour is entirely ToolbarScreen's.
 */
package com.melvevia.ozzyrechargenew.com.CommissionSlab.ui;

import com.melvevia.ozzyrechargenew.com.usefull.ToolbarScreen;

public class CommissionScreen extends ToolbarScreen {
}
