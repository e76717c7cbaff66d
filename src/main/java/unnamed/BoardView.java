package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Paints a board, the cursor and the picked square. Its fixed size is the largest square that
 * fits the room it is given.
 */
public final class BoardView
		extends Component {
	public Board board = new Board();

	// 0 to 63, row by row over the whole board
	public int cursor = 40;

	// the picked square of Board.squares, or -1
	public int picked = -1;

	private int size;

	public BoardView(int width, int height) {
		size = Math.min(width, height);
	}

	public int[] getFixedSize() {
		return new int[] { size, size };
	}

	/**
	 * The square of Board.squares at place 0 to 63 of the whole board, or -1 on a light one.
	 */
	public static int squareAt(int place) {
		return (place / 8 + place % 8) % 2 == 1 ? Board.square(place / 8, place % 8) : -1;
	}

	public void paint(Graphics g) {
		int cell = Math.min(width, height) / 8;
		for (int i = 0; i < 64; i++) {
			int x = i % 8 * cell;
			int y = i / 8 * cell;
			int square = squareAt(i);
			g.setColor(square < 0 ? 0xEEDDBB : 0x886644);
			g.fillRect(x, y, cell, cell);
			int piece = square < 0 ? 0 : board.squares[square];
			if (piece != 0) {
				// side 1's pieces are white, side 2's black; a king has a ring
				g.setColor(piece % 2 == 0 ? 0xFFFFFF : 0x000000);
				g.fillArc(x + 2, y + 2, cell - 4, cell - 4, 0, 360);
				if (piece > 2) {
					g.setColor(0xCC0000);
					g.drawArc(x + cell / 4, y + cell / 4, cell / 2, cell / 2, 0, 360);
				}
			}
			if (square >= 0 && square == picked) {
				g.setColor(0x00CC00);
				g.drawRect(x + 1, y + 1, cell - 3, cell - 3);
			}
			if (i == cursor) {
				g.setColor(0x0000FF);
				g.drawRect(x, y, cell - 1, cell - 1);
			}
		}
	}
}
