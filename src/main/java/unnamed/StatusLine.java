/*
 * Reports a preferred height of one default-font line and no width, and paints its text in black.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * One line of text, centred.
 */
public final class StatusLine
		extends Component {
	public String text = "";

	public int[] getPreferredSize() {
		return new int[] { 0, Font.getDefaultFont().getHeight() };
	}

	public void paint(Graphics g) {
		g.setColor(0x000000);
		// The top and horizontal-centre anchor makes x the middle of the component's width.
		g.drawString(text, width / 2, 0, Graphics.TOP | Graphics.HCENTER);
	}
}
