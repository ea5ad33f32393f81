/*
 * Adds nothing to ToolbarScreen: a titled toolbar, its launch extras listed, and Back closing it.
 */
package com.melvevia.ozzyrechargenew.com.DMTWithPipe.ui;

import com.melvevia.ozzyrechargenew.com.usefull.ToolbarScreen;

public class DMRLoginNew extends ToolbarScreen {
}
