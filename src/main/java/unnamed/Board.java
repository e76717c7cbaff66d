package unnamed;

import java.util.Vector;

/**
 * Checkers on the 32 dark squares of an 8x8 board, 4 a row, numbered 0 to 31 from the top row
 * down. Side 1 owns the even pieces (men 2, kings 4) and moves up the board; side 2 owns the odd
 * ones (men 1, kings 3) and moves down.
 */
public final class Board {
	public int[] squares = new int[32];

	// the side to move
	public int turn = 1;

	public Board() {
		for (int i = 0; i < 12; i++) {
			squares[i] = 1;
			squares[31 - i] = 2;
		}
	}

	public Board copy() {
		Board b = new Board();
		System.arraycopy(squares, 0, b.squares, 0, 32);
		b.turn = turn;
		return b;
	}

	/**
	 * The legal moves of the side to move, followed by a null. Captures are compulsory.
	 */
	public Move[] getMoves() {
		Vector moves = new Vector();
		for (int i = 0; i < 32; i++) {
			int piece = squares[i];
			if (isOwn(piece)) {
				// lifted, so that a chain may pass its start again
				squares[i] = 0;
				addJumps(moves, new int[] { i }, piece);
				squares[i] = piece;
			}
		}
		boolean mustJump = !moves.isEmpty();
		for (int i = 0; i < 32 && !mustJump; i++) {
			for (int d = 0; d < 4; d++) {
				int to = target(i, d, 1);
				if (isOwn(squares[i]) && goes(squares[i], d) && to >= 0
						&& squares[to] == 0) {
					moves.addElement(new Move(new int[] { i, to }));
				}
			}
		}
		Move[] result = new Move[moves.size() + 1];
		moves.copyInto(result);
		return result;
	}

	/**
	 * Returns a new board with the move played and the other side to move.
	 */
	public Board applyMove(Move move) {
		Board b = copy();
		int[] path = move.squares;
		int piece = squares[path[0]];
		b.squares[path[0]] = 0;
		for (int i = 1; i < path.length; i++) {
			int from = path[i - 1];
			int to = path[i];
			// a jump removes the piece between its squares
			if (Math.abs(to / 4 - from / 4) == 2) {
				b.squares[square((from / 4 + to / 4) / 2,
						(column(from) + column(to)) / 2)] = 0;
			}
		}
		int end = path[path.length - 1];
		b.squares[end] = isCrowned(piece, end) ? piece + 2 : piece;
		b.turn = 3 - turn;
		return b;
	}

	public boolean isGameOver() {
		return getMoves()[0] == null;
	}

	// Adds the chains of jumps that go on from the last square of path, each jumping on while
	// it can.
	private void addJumps(Vector moves, int[] path, int piece) {
		int at = path[path.length - 1];
		boolean last = true;
		for (int d = 0; d < 4 && !isCrowned(piece, at); d++) {
			int over = target(at, d, 1);
			int to = target(at, d, 2);
			if (goes(piece, d) && to >= 0 && squares[to] == 0
					&& squares[over] != 0 && !isOwn(squares[over])) {
				int[] next = new int[path.length + 1];
				System.arraycopy(path, 0, next, 0, path.length);
				next[path.length] = to;
				int taken = squares[over];
				squares[over] = 0;
				addJumps(moves, next, piece);
				squares[over] = taken;
				last = false;
			}
		}
		if (last && path.length > 1) {
			moves.addElement(new Move(path));
		}
	}

	private boolean isOwn(int piece) {
		return piece != 0 && piece % 2 != turn % 2;
	}

	// Directions 0 and 1 lead up the board, 2 and 3 down; men go forward only.
	private static boolean goes(int piece, int d) {
		return piece > 2 || (piece == 2) == (d < 2);
	}

	// a man on the far row becomes a king
	private static boolean isCrowned(int piece, int square) {
		return piece <= 2 && square / 4 == (piece == 2 ? 0 : 7);
	}

	// The square n steps from square from in direction d, or -1 off the board.
	private static int target(int from, int d, int n) {
		return square(from / 4 + (d < 2 ? -n : n), column(from)
				+ (d % 2 == 0 ? -n : n));
	}

	private static int column(int square) {
		return 2 * (square % 4) + 1 - square / 4 % 2;
	}

	// The dark square at row and column, or -1 off the board.
	static int square(int row, int column) {
		if (row < 0 || row > 7 || column < 0 || column > 7) {
			return -1;
		}
		return row * 4 + column / 2;
	}
}
