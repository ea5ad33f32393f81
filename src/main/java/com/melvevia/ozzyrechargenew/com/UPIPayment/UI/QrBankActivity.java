/*
 * Inherits everything from ToolbarScreen and declares no members.
 */
package com.melvevia.ozzyrechargenew.com.UPIPayment.UI;

import com.melvevia.ozzyrechargenew.com.usefull.ToolbarScreen;

public class QrBankActivity extends ToolbarScreen {
}
