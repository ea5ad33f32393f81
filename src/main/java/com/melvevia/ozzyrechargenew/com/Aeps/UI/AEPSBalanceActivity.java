/*
 * Adds no code to ToolbarScreen, so it behaves exactly like it.
 */
package com.melvevia.ozzyrechargenew.com.Aeps.UI;

import com.melvevia.ozzyrechargenew.com.usefull.ToolbarScreen;

public class AEPSBalanceActivity extends ToolbarScreen {
}
