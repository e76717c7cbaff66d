package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ScoreEvaluatorTest {
	@Test
	public void countsOnlyTheEvaluatingSidesPieces() {
		// side 2: 8 men and 2 kings; side 1: 3 men and 1 king
		Board b = BoardTest.position(1, new int[] { 0, 1, 1, 1, 2, 1, 3, 1, 4, 1, 5, 1, 6, 1,
				7, 1, 8, 3, 9, 3, 28, 2, 29, 2, 30, 2, 31, 4 });
		assertEquals(114, new ScoreEvaluator(b, 2).evaluate(b));
		assertEquals(47, new ScoreEvaluator(b, 1).evaluate(b));
	}

	@Test
	public void theComputerPlaysALegalMove() {
		Board b = new Board();
		b = b.applyMove(b.getMoves()[0]);
		String move = BoardTest.path(new ScoreEvaluator(b, 2).bestMove());
		assertTrue(move, (" " + BoardTest.moves(b) + " ").indexOf(" " + move + " ") >= 0);
	}

	@Test
	public void theComputerKeepsItsPiecesAndCapturesWhenItMust() {
		// 13-16 gives a man to 20; 0-4, 0-5 and 13-17 keep them all
		Board b = BoardTest.position(2, new int[] { 0, 1, 13, 1, 20, 2 });
		assertFalse(BoardTest.path(new ScoreEvaluator(b, 2).bestMove()).equals("13-16"));
		b = BoardTest.position(2, new int[] { 0, 1, 13, 1, 17, 2 });
		assertEquals("13-22", BoardTest.path(new ScoreEvaluator(b, 2).bestMove()));
	}

	@Test
	public void theComputerWeighsEveryReplyToItsFirstMove() {
		// both moves give a man to 12, but after 13-16 the man on 20 can take two
		Board b = BoardTest.position(2, new int[] { 8, 1, 12, 2, 13, 1, 20, 2 });
		for (int i = 0; i < 10; i++) {
			assertEquals("13-17", BoardTest.path(new ScoreEvaluator(b, 2).bestMove()));
		}
		// 20-24 loses the king, though its first reply only takes the man on 13
		b = BoardTest.position(2, new int[] { 13, 1, 16, 2, 20, 3, 21, 4 });
		for (int i = 0; i < 10; i++) {
			assertEquals("13-17", BoardTest.path(new ScoreEvaluator(b, 2).bestMove()));
		}
	}

	@Test
	public void theComputerTakesAMoveThatEndsTheGame() {
		// 9-18-27 takes both pieces; 19-26 takes one
		Board b = BoardTest.position(2, new int[] { 9, 3, 14, 2, 19, 1, 23, 4 });
		assertEquals("9-18-27", BoardTest.path(new ScoreEvaluator(b, 2).bestMove()));
	}
}
