/*
 * An empty ToolbarScreen subclass whose behaviour is wholly the base class's.
 */
package com.melvevia.ozzyrechargenew.com.Activities;

import com.melvevia.ozzyrechargenew.com.usefull.ToolbarScreen;

public class FundReqReport extends ToolbarScreen {
}
