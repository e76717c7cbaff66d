/*
 * Checks LinearLayout in two ways. First, it places children of stub components in rows and
 * columns, with expected bounds worked out from fixed and preferred sizes. Second, it uses
 * LinearLayout's image loading and store deletion against record stores that the emulator keeps in
 * memory. Helpers build stub components, fill containers and flatten each child's bounds, write
 * image records and read pixels back.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class LinearLayoutTest {
	// A component with a fixed size, or with a preferred size where fixed is false.
	private static Component box(final boolean fixed, final int w, final int h) {
		// A fixed box also reports its size as preferred, so only getFixedSize tells the two kinds
		// apart.
		return new Component() {
			public int[] getFixedSize() {
				return fixed ? new int[] { w, h } : null;
			}

			public int[] getPreferredSize() {
				return new int[] { w, h };
			}

			public void paint(Graphics g) {
			}
		};
	}

	private static Container container(Layout layout, int width, int height, Component[] children) {
		Container c = new Container(layout);
		c.width = width;
		c.height = height;
		for (int i = 0; i < children.length; i++) {
			c.children.addElement(children[i]);
		}
		return c;
	}

	// x, y, width and height of each child
	private static int[] bounds(Container c) {
		// Four ints per child, in order x, y, width, height, so one array compare checks every
		// child.
		int[] b = new int[4 * c.children.size()];
		for (int i = 0; i < c.children.size(); i++) {
			Component child = (Component) c.children.elementAt(i);
			b[4 * i] = child.x;
			b[4 * i + 1] = child.y;
			b[4 * i + 2] = child.width;
			b[4 * i + 3] = child.height;
		}
		return b;
	}

	@Test
	public void aRowScalesFixedChildrenSharesSpareWidthAndCentres() {
		// fixed 100 and 150 wide in a fixed 200: scaled by 800 thousandths
		Container fixed = new Container(new LinearLayout()) {
			// A fixed size stops the layout from growing this container past 200 by 50.
			public int[] getFixedSize() {
				return new int[] { 200, 50 };
			}
		};
		fixed.children.addElement(box(true, 100, 20));
		fixed.children.addElement(box(true, 150, 10));
		fixed.layout.layoutChildren(fixed);
		// The widths 100 and 150 sum to 250, and 200/250 gives 80 and 120. Both children take
		// height 20, centred at (50-20)/2 = 15.
		assertArrayEquals(new int[] { 0, 15, 80, 20, 80, 15, 120, 20 }, bounds(fixed));

		// 201 wide: 81 spare, 40 to each flexible child, the last stretched by the remainder
		Container row = container(new LinearLayout(), 201, 50, new Component[] {
				box(true, 60, 10), box(false, 30, 20), box(false, 30, 20) });
		// The preferred widths sum to 120, leaving 81 spare. That is 40 for each flexible child,
		// and the last one gets the extra 1, giving widths 70 and 71 at x 60 and 130.
		row.layout.layoutChildren(row);
		assertArrayEquals(new int[] { 0, 15, 60, 20, 60, 15, 70, 20, 130, 15, 71, 20 },
				bounds(row));
	}

	@Test
	public void aColumnLaysOutANestedContainerFirst() {
		// Starting at 0 by 0, this row grows to fit its fixed children, 30+50 wide and 20 high.
		Container nested = container(new LinearLayout(), 0, 0, new Component[] {
				box(true, 30, 10), box(true, 50, 20) });
		Container column = container(new LinearLayout(1), 100, 101, new Component[] {
				box(true, 40, 30), nested, box(false, 20, 10) });
		column.layout.layoutChildren(column);
		// the nested row grew to {80, 20}, so the column is 80 wide, centred
		assertArrayEquals(new int[] { 0, 0, 30, 20, 30, 0, 50, 20 }, bounds(nested));
		// The column is as wide as its widest child, 80, centred at (100-80)/2 = 10. Heights
		// 30+20+10 leave 41 spare, so 20 goes to each growable child, plus the remainder to the
		// last: 40 and 31.
		assertArrayEquals(new int[] { 10, 0, 80, 30, 10, 30, 80, 40, 10, 70, 80, 31 },
				bounds(column));
	}

	private static void addImage(RecordStore store, String name, int[] rgb) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// The record holds the name and then two ints; the tests below read these back as width
		// (the pixel count) and height 1. A long, the pixel count again and one int per pixel
		// follow.
		out.writeUTF(name);
		out.writeInt(rgb.length);
		out.writeInt(1);
		out.writeLong(0L);
		out.writeInt(rgb.length);
		for (int i = 0; i < rgb.length; i++) {
			out.writeInt(rgb[i]);
		}
		store.addRecord(bytes.toByteArray(), 0, bytes.size());
	}

	private static int[] pixels(Image image) {
		int[] rgb = new int[image.getWidth() * image.getHeight()];
		// A scan length equal to the width reads every pixel, row after row.
		image.getRGB(rgb, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
		return rgb;
	}

	@Test
	public void loadsEachImageByItsName() throws Exception {
		// Record stores exist only once the emulated phone runs, started with memory-backed
		// storage.
		Phone.start();
		RecordStore store = RecordStore.openRecordStore("images", true);
		addImage(store, "red", new int[] { 0xFFFF0000, 0xFFFF0000 });
		addImage(store, "blue", new int[] { 0xFF0000FF, 0xFF00FF00, 0xFF000000 });
		store.closeRecordStore();

		Image red = LinearLayout.loadImage("images", "red");
		assertEquals(2, red.getWidth());
		assertEquals(1, red.getHeight());
		assertArrayEquals(new int[] { 0xFFFF0000, 0xFFFF0000 }, pixels(red));
		assertArrayEquals(new int[] { 0xFF0000FF, 0xFF00FF00, 0xFF000000 },
				pixels(LinearLayout.loadImage("images", "blue")));
		// A name with no record in the store is expected to give null.
		assertNull(LinearLayout.loadImage("images", "green"));
		// Deleting the store keeps other tests from seeing these records.
		LinearLayout.deleteRecordStore("images");
	}

	@Test
	public void aDeletedStoreHoldsNoImage() throws Exception {
		Phone.start();
		RecordStore store = RecordStore.openRecordStore("deleted", true);
		addImage(store, "red", new int[] { 0xFFFF0000 });
		store.closeRecordStore();
		// Deleting twice and deleting a store that was never made must not throw, or the test
		// fails.
		LinearLayout.deleteRecordStore("deleted");
		assertNull(LinearLayout.loadImage("deleted", "red"));
		LinearLayout.deleteRecordStore("deleted");
		LinearLayout.deleteRecordStore("never made");
	}
}
