package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A component that holds others, placed by its layout.
 */
public class Container
		extends Component {
	public Vector children = new Vector();

	public Layout layout;

	public Container(Layout layout) {
		this.layout = layout;
	}

	// the size it has now, which a layout may grow
	public int[] getPreferredSize() {
		return new int[] { width, height };
	}

	public void paint(Graphics g) {
		for (int i = 0; i < children.size(); i++) {
			Component c = (Component) children.elementAt(i);
			g.translate(c.x, c.y);
			c.paint(g);
			g.translate(-c.x, -c.y);
		}
	}
}
