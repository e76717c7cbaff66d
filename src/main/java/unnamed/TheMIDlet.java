/*
 * Creates the game screen on the first start only and makes it current on every start, so resuming
 * keeps the game in progress.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The program's start: shows the game screen.
 */
public final class TheMIDlet
		extends MIDlet {
	private GameScreen screen;

	protected void startApp() {
		if (screen == null) {
			screen = new GameScreen();
		}
		Display.getDisplay(this).setCurrent(screen);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
