/*
 * Declares an empty body, leaving all behaviour to ToolbarScreen.
 */
package com.melvevia.ozzyrechargenew.com.Activities.W2RRequest.report;

import com.melvevia.ozzyrechargenew.com.usefull.ToolbarScreen;

public class W2RHistory extends ToolbarScreen {
}
