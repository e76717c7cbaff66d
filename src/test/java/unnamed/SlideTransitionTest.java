/*
 * Paints a slide between two board views onto an offscreen image and checks the top-left pixel
 * before and after running it, along with the number of frames taken.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class SlideTransitionTest {
	private static BoardView board(int cursor) {
		BoardView view = new BoardView(96, 96);
		view.width = 96;
		view.height = 96;
		view.cursor = cursor;
		return view;
	}

	private static int corner(Transition t) {
		Image screen = Image.createImage(96, 96);
		t.paint(screen.getGraphics());
		int[] rgb = new int[1];
		screen.getRGB(rgb, 0, 1, 0, 0, 1, 1);
		// Masks off the alpha byte so that the value matches the colours BoardView uses.
		return rgb[0] & 0xFFFFFF;
	}

	@Test
	public void slidesFromOneComponentToTheOtherInThreeFrames() throws Exception {
		Phone.start();
		// the top left square: light, or framed by the cursor
		BoardView to = board(0);
		Transition t = new SlideTransition(board(40), to, 0);
		assertEquals(0xEEDDBB, corner(t));
		int frames = 0;
		while (t.isRunning()) {
			if (t.advanceFrame()) {
				frames++;
			}
		}
		// Counts only the calls to advanceFrame that report a frame taken; afterwards, the corner
		// shows the target's cursor outline.
		assertEquals(3, frames);
		assertEquals(0x0000FF, corner(t));
		assertSame(to, t.target);
	}
}
