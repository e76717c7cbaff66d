package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The base of everything on screen. A component paints itself with its top left corner at the
 * origin of the Graphics it is given.
 */
public abstract class Component {
	public int x;

	public int y;

	public int width;

	public int height;

	/**
	 * {width, height} that a layout keeps as it is, or null.
	 */
	public int[] getFixedSize() {
		return null;
	}

	/**
	 * {width, height} that a layout may grow, or null.
	 */
	public int[] getPreferredSize() {
		return null;
	}

	public abstract void paint(Graphics g);

	public final int getX() {
		return x;
	}

	public final int getY() {
		return y;
	}

	public final int getWidth() {
		return width;
	}

	public final int getHeight() {
		return height;
	}

	public final void setX(int x) {
		this.x = x;
	}

	public final void setY(int y) {
		this.y = y;
	}

	public final void setWidth(int width) {
		this.width = width;
	}

	public final void setHeight(int height) {
		this.height = height;
	}
}
