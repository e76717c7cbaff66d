/*
 * Animates one component sliding out while another slides in, within the bounds of the outgoing
 * one. Both components are painted once into a static offscreen image twice as wide. Each paint
 * draws that image at a horizontal offset, which advanceFrame moves by a third of the width at
 * most once every 40 ms. isRunning turns false after three such steps, by which point the offset
 * has covered the full width.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SlideTransition
		extends Transition {
	private static Image frameBuffer = null;

	// high byte: action, low byte: direction
	private int state;

	private int frameCount = 0;

	private long lastTickTime;

	private Component from;

	private Component to;

	private int step;

	private boolean dirty = false;

	private int offset;

	private int anchor;

	public SlideTransition(Component fromComponent,
			Component toComponent, int mode) {
		super(toComponent);

		// slide action (0x0200) in direction 2; the third argument is not used
		state = 0x0202;
		setWidth(fromComponent.getWidth());
		setHeight(fromComponent.getHeight());
		setY(fromComponent.getY());
		setX(fromComponent.getX());

		from = fromComponent;
		this.to = toComponent;

		if (frameBuffer == null
				|| (frameBuffer != null
						&& (frameBuffer.getWidth() != width || frameBuffer
								.getHeight() != height))) {
			frameBuffer = Image.createImage(2 * width, height);
		}

		// For example, width 240 gives a step of 80, so the offset goes -240, -160, -80, 0 over
		// the three frames.
		step = width / 3;
		offset = -width;
		anchor = 0;
		Graphics g = frameBuffer.getGraphics();
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, frameBuffer.getWidth(), frameBuffer.getHeight());
		dirty = true;
		lastTickTime = System.currentTimeMillis();
	}

	public final boolean advanceFrame() {
		long now = System.currentTimeMillis();
		if (now - lastTickTime >= 40L) {
			lastTickTime = now;

			frameCount += 1;

			switch (state & 0xFF) {
			case 1:
				offset -= step;
				break;
			case 2:
				offset += step;
				break;
			}

			return true;
		}
		return false;
	}

	public final boolean isRunning() {
		if (frameCount < 3) {
			return true;
		}
		return false;
	}

	public final void paint(Graphics screen) {
		if (frameBuffer == null) {
			return;
		}
		int action = state & 0xFF00;
		int direction = state & 0xFF;

		// The buffer is rendered only on the first paint after construction; later frames just
		// redraw it at the new offset.
		if (dirty) {
			dirty = false;

			Graphics g = frameBuffer.getGraphics();
			if (action == 512) {
				if (direction == 1) {
					from.paint(g);
					// Moves the origin to the right half of the buffer and clips drawing to that
					// half.
					g.translate(-g.getTranslateX() + width, -g.getTranslateY());
					g.setClip(0, 0, width, height);
					to.paint(g);
				} else if (direction == 2) {
					// Direction 2 puts the incoming component on the left half and the outgoing
					// one on the right, so drawing at -width starts on the outgoing view and
					// offset 0 ends on the incoming one.
					to.paint(g);
					g.translate(-g.getTranslateX() + width, -g.getTranslateY());
					g.setClip(0, 0, width, height);
					from.paint(g);
				}
			} else if (action == 256) {
				to.paint(g);
			}
		}

		switch (action) {
		case 512:
			if (direction == 2) {
				screen.drawImage(frameBuffer, offset, 0, Graphics.TOP | Graphics.LEFT);
			} else {
				screen.drawImage(frameBuffer, offset - width, 0, Graphics.TOP | Graphics.LEFT);
			}
			break;
		case 1024:
			break;
		case 256:
			screen.drawImage(frameBuffer, offset, 0, Graphics.TOP | Graphics.LEFT);
		}
	}
}
