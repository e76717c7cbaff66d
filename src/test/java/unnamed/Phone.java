package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the emulated phone, without a window, once in the test JVM, and returns the screen
 * that TheMIDlet shows.
 */
final class Phone {
	private static boolean started;

	static synchronized GameScreen start() throws InterruptedException {
		if (!started) {
			Headless.main(new String[] { "--rms", "memory", "--appclassloader",
					"system", "unnamed.TheMIDlet" });
			started = true;
		}
		// startApp runs on the emulator's own thread
		for (int i = 0; i < 100 && screen() == null; i++) {
			Thread.sleep(50);
		}
		return screen();
	}

	private static GameScreen screen() {
		MIDlet midlet = MIDletBridge.getCurrentMIDlet();
		return midlet == null ? null : (GameScreen) Display.getDisplay(midlet).getCurrent();
	}
}
