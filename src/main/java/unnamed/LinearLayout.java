/*
 * Sizes and positions a container's children in a single row or column, and also loads RGB images
 * kept in a record store. layoutChildren first lays out any nested containers, then settles the
 * container's own size, then gives every child a width, height, x and y along the main axis.
 * Children with a fixed size keep it unless the total overflows, and children without one share
 * any leftover space. loadImage and deleteRecordStore are static helpers that ignore any thrown
 * exception.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class LinearLayout
		implements Layout {
	// 0 lays the children out in a row, 1 in a column
	private int mode;

	public LinearLayout(int orientation) {
		// the argument is ignored; this constructor always builds a column layout
		mode = 1;
	}

	/**
	 * Leaves mode at 0, which gives a row layout.
	 */
	public LinearLayout() {
	}

	/**
	 * Both branches run the same steps with the axes swapped: measure the children, size the
	 * container, measure again while counting flexible children, then place them.
	 */
	public final void layoutChildren(Container container) {

		switch (mode) {
		case 0: {
			int minW = 0;
			int minH = 0;
			int totalW = 0;
			int totalH = 0;
			for (int i = 0; i < container.children.size(); i++) {
				Component c = (Component) container.children.elementAt(i);
				// nested containers are laid out first so that their sizes are known
				if (c instanceof Container) {
					((Container) c).layout.layoutChildren((Container) c);
				}
				int sz[] = c.getFixedSize();

				if (sz == null) {
					sz = c.getPreferredSize();

				}

				if (sz != null) {
					int w = sz[0];
					int h = sz[1];

					if (w > minW) {
						minW = w;
					}
					if (h > minH) {
						minH = h;
					}
					totalW += w;
					totalH += h;
				}
			}
			// The minimum width is the sum of the children's widths. Within this branch mode is 0,
			// so the minimum height becomes that of the tallest child.
			int[] minSize = new int[] { totalW, totalH };

			if (mode == 0) {
				minSize[1] = minH;
			} else if (mode == 1) {
				minSize[0] = minW;
			}
			int[] borderSize = container.getFixedSize();

			// A fixed container size is used as it is, even when the children need more; otherwise
			// the preferred size is grown to the minimum.
			if (borderSize == null) {
				borderSize = container.getPreferredSize();
				if (minSize[0] > borderSize[0]) {
					borderSize[0] = minSize[0];
				}
				if (minSize[1] > borderSize[1]) {
					borderSize[1] = minSize[1];
				}
			}
			int w = borderSize[0];
			int h = borderSize[1];
			container.width = w;
			container.height = h;
			int minW1 = 0;
			int maxH = 0;
			int flexibleCount = 0;
			for (int index = 0; index < container.children.size(); index++) {
				Component c = (Component) container.children
						.elementAt(index);
				int wh[] = c.getFixedSize();

				if (wh == null) {
					wh = c.getPreferredSize();
					// A child with no fixed size is flexible and takes a share of any leftover
					// width.
					flexibleCount++;
				}
				if (wh != null) {
					minW1 += wh[0];
					if (wh[1] > maxH) {
						maxH = wh[1];
					}
				}
			}
			int scale = 0;
			int extraWidth = 0;
			// On overflow, scale is a ratio in thousandths: a width of 100 against a total of 250
			// gives 400, so a fixed child 50 wide becomes 20. Flexible children are not scaled.
			if (minW1 > w) {
				scale = w * 1000 / minW1;
			} else if (minW1 < w) {
				// With no flexible children the divisor is set to 1 only to avoid dividing by
				// zero; the extra width is then not applied, because only flexible children
				// receive it.
				if (flexibleCount == 0) {
					flexibleCount = 1;
				}
				// For example, width 200 with a fixed child of 40 and flexible children preferring
				// 50 and 30 leaves 80 over two, so the widths become 40, 90 and 70.
				extraWidth = (w - minW1) / flexibleCount;
			}
			// All children share one height: the tallest child's, capped to the container. If no
			// child reports a height, the full height is used.
			if (maxH > h || maxH == 0) {
				maxH = h;
			}
			int y = (h - maxH) / 2;
			int x = 0;
			for (int index = 0; index < container.children.size(); index++) {
				Component c = (Component) container.children.elementAt(index);
				int wh[] = c.getFixedSize();

				if (wh != null) {
					int calcw = wh[0];
					if (scale != 0) {
						c.width = calcw * scale / 1000;
					} else {
						c.width = calcw;
					}
				} else {
					wh = c.getPreferredSize();
					int calcw = extraWidth;
					if (wh != null) {
						calcw += wh[0];
					}
					c.width = calcw;
				}

				c.height = maxH;
				c.x = x;
				c.y = y;
				x += c.width;
			}
			// The last child is stretched to the right edge. This also takes up the remainder lost
			// in the integer division above: 81 spare pixels over two flexible children gives 40
			// each and one pixel more.
			if (container.children.size() > 0) {
				Component c = (Component) container.children
						.elementAt(container.children.size() - 1);
				if (c.x + c.width < w) {
					c.width = w - c.x;
				}
			}
			break;
		}
		// Same algorithm as the row branch with width and height swapped. Heights are summed, the
		// widest child sets the shared width, and the column is centred horizontally.
		case 1: {
			int minW = 0;
			int minH = 0;
			int totalW = 0;
			int totalH = 0;
			for (int i = 0; i < container.children.size(); i++) {
				Component c = (Component) container.children.elementAt(i);
				// nested containers are laid out first so that their sizes are known
				if (c instanceof Container) {
					((Container) c).layout.layoutChildren((Container) c);
				}
				int sz[] = c.getFixedSize();

				if (sz == null) {
					sz = c.getPreferredSize();

				}

				if (sz != null) {
					int w = sz[0];
					int h = sz[1];

					if (w > minW) {
						minW = w;
					}
					if (h > minH) {
						minH = h;
					}
					totalW += w;
					totalH += h;
				}
			}
			int[] minSize = new int[] { totalW, totalH };

			if (mode == 0) {
				minSize[1] = minH;
			} else if (mode == 1) {
				minSize[0] = minW;
			}
			int[] borderSize = container.getFixedSize();

			if (borderSize == null) {
				borderSize = container.getPreferredSize();
				if (minSize[0] > borderSize[0]) {
					borderSize[0] = minSize[0];
				}
				if (minSize[1] > borderSize[1]) {
					borderSize[1] = minSize[1];
				}
			}
			int w = borderSize[0];
			int h = borderSize[1];
			container.width = w;
			container.height = h;
			int minH1 = 0;
			int maxW = 0;
			int flexibleCount = 0;
			for (int index = 0; index < container.children.size(); index++) {
				Component c = (Component) container.children
						.elementAt(index);
				int wh[] = c.getFixedSize();

				if (wh == null) {
					wh = c.getPreferredSize();
					flexibleCount++;
				}
				if (wh != null) {
					minH1 += wh[1];
					if (wh[0] > maxW) {
						maxW = wh[0];
					}
				}
			}
			int scale = 0;
			int extraHeight = 0;
			if (minH1 > h) {
				scale = h * 1000 / minH1;
			} else if (minH1 < h) {
				if (flexibleCount == 0) {
					flexibleCount = 1;
				}
				extraHeight = (h - minH1) / flexibleCount;
			}
			if (maxW > w || maxW == 0) {
				maxW = w;
			}
			int x = (w - maxW) / 2;
			int y = 0;
			for (int index = 0; index < container.children.size(); index++) {
				Component c = (Component) container.children.elementAt(index);
				int wh[] = c.getFixedSize();

				if (wh != null) {
					int calch = wh[1];
					if (scale != 0) {
						c.height = calch * scale / 1000;
					} else {
						c.height = calch;
					}
				} else {
					wh = c.getPreferredSize();
					int calch = extraHeight;
					if (wh != null) {
						calch += wh[1];
					}
					c.height = calch;
				}

				c.width = maxW;
				c.x = x;
				c.y = y;
				y += c.height;
			}
			if (container.children.size() > 0) {
				Component c = (Component) container.children
						.elementAt(container.children.size() - 1);
				if (c.y + c.height < h) {
					c.height = h - c.y;
				}
			}
			break;
		}
		}

	}

	/**
	 * Scans every record for one whose leading UTF string equals imageName. It then reads the
	 * width, the height, a skipped long, a pixel count and that many ints, and builds an image
	 * that ignores alpha. Returns null if nothing matches or any read fails. Opening with create
	 * set to true means a missing store is read as an empty one.
	 */
	public static Image loadImage(String storeName, String imageName) {
		RecordStore rstore = null;
		Image image = null;

		try {
			rstore = RecordStore.openRecordStore(storeName, true);

			RecordEnumeration enumeration = rstore.enumerateRecords(null, null,
					true);
			int n = enumeration.numRecords();

			for (int i = 0; i < n; i++) {
				int id = enumeration.nextRecordId();
				byte record[] = rstore.getRecord(id);
				ByteArrayInputStream bais = new ByteArrayInputStream(record);
				DataInputStream dis = new DataInputStream(bais);
				String key = dis.readUTF();
				if (key.equals(imageName)) {
					int w = dis.readInt();
					int h = dis.readInt();
					dis.readLong();
					int l = dis.readInt();
					int[] rgb = new int[w * h];
					// the pixel loop reuses the record counter i
					for (i = 0; i < l; i++) {
						rgb[i] = dis.readInt();
					}
					image = Image.createRGBImage(rgb, w, h, false);
					dis.close();
					bais.close();
				}
			}
		} catch (InvalidRecordIDException e) {
		} catch (Exception e) {
		} finally {
			// Closing happens in finally, so the store is released whether or not the scan failed;
			// errors on close are ignored.
			try {
				if (rstore != null) {
					rstore.closeRecordStore();
				}
			} catch (Exception e) {
			}
		}
		return image;
	}

	/**
	 * Removes the named store and ignores any error, such as the store not existing or still being
	 * open.
	 */
	public static void deleteRecordStore(String storeName) {
		try {
			RecordStore.deleteRecordStore(storeName);
		} catch (Exception ex) {
		}
	}

}
