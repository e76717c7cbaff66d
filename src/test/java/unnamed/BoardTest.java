/*
 * Checks how Board lists and plays moves on hand-built positions, comparing moves as text such as
 * "21-14-7". The tests cover forward-only men, compulsory and chained captures, crowning, and a
 * side left with no move.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BoardTest {
	/**
	 * A board holding only the given pieces, as square, piece pairs.
	 */
	static Board position(int turn, int[] pieces) {
		Board b = new Board();
		// A fresh array is needed because the constructor has already placed twelve men for each
		// side.
		b.squares = new int[32];
		for (int i = 0; i < pieces.length; i += 2) {
			b.squares[pieces[i]] = pieces[i + 1];
		}
		b.turn = turn;
		return b;
	}

	static String path(Move m) {
		String text = "" + m.squares[0];
		for (int i = 1; i < m.squares.length; i++) {
			text += "-" + m.squares[i];
		}
		return text;
	}

	static String moves(Board b) {
		Move[] moves = b.getMoves();
		String text = "";
		// getMoves ends its array with null, which is what stops this loop.
		for (int i = 0; moves[i] != null; i++) {
			text += (i == 0 ? "" : " ") + path(moves[i]);
		}
		return text;
	}

	@Test
	public void menMoveOnlyForwardAndKingsBackToo() {
		assertEquals("20-16 21-16 21-17 22-17 22-18 23-18 23-19", moves(new Board()));
		assertEquals("21-16 21-17", moves(position(1, new int[] { 21, 2, 9, 1 })));
		assertEquals("9-13 9-14", moves(position(2, new int[] { 21, 2, 9, 1 })));
		assertEquals("13-8 13-9 13-16 13-17", moves(position(1, new int[] { 13, 4 })));
	}

	@Test
	public void aCaptureIsCompulsoryAndRemovesThePieceJumped() {
		Board b = position(1, new int[] { 21, 2, 28, 2, 17, 1 });
		// The man on 21 (column 2) jumps 17 (row 4, column 3) and lands on 14. The plain move
		// 28-24 is left out because a capture exists.
		assertEquals("21-14", moves(b));
		Board after = b.applyMove(b.getMoves()[0]);
		assertEquals(2, after.squares[14]);
		assertEquals(0, after.squares[17] + after.squares[21]);
		assertEquals(2, after.turn);
		assertEquals("the board played on stays", 1, b.squares[17]);
	}

	@Test
	public void theCapturingPieceJumpsOnWhileItCan() {
		Board b = position(1, new int[] { 21, 2, 17, 1, 10, 1 });
		assertEquals("21-14-7", moves(b));
		Board after = b.applyMove(b.getMoves()[0]);
		assertEquals(2, after.squares[7]);
		assertEquals(0, after.squares[10] + after.squares[17]);
	}

	@Test
	public void aManReachingTheFarRowIsCrownedAndStops() {
		Board b = position(1, new int[] { 10, 2, 6, 1, 5, 1 });
		// 10 jumps 6 and lands on square 1, on row 0, where it is crowned. As a king it could then
		// jump 5 to 8, but the chain ends on crowning.
		assertEquals("10-1", moves(b));
		assertEquals(4, b.applyMove(b.getMoves()[0]).squares[1]);
	}

	@Test
	public void aSideWithNoMoveHasLost() {
		assertFalse(new Board().isGameOver());
		// The man on 4 is blocked by 0, and a jump from 4 would leave the board. Side 2 has no
		// pieces at all.
		assertTrue(position(1, new int[] { 4, 2, 0, 1 }).isGameOver());
		assertTrue(position(2, new int[] { 21, 2 }).isGameOver());
	}
}
