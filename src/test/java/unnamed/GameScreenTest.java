/*
 * Drives the emulated game screen through its key handler, checking first a pick that is dropped,
 * then a played move followed by the computer's answer.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class GameScreenTest {
	private GameScreen screen;

	private void press(int action) {
		screen.keyPressed(screen.getKeyCode(action));
	}

	@Test
	public void playsAMoveAndTheComputerAnswers() throws Exception {
		screen = Phone.start();
		Board start = screen.view.board;

		// 20 to 12 is no legal move: the pick is dropped
		press(Canvas.FIRE);
		// The cursor starts at place 40, which is square 20. Two steps up reach place 24, which is
		// square 12, so FIRE there matches no move and clears the pick.
		press(Canvas.UP);
		press(Canvas.UP);
		press(Canvas.FIRE);
		assertArrayEquals(start.squares, screen.view.board.squares);
		assertEquals(-1, screen.view.picked);

		// 20 to 16
		press(Canvas.DOWN);
		press(Canvas.DOWN);
		press(Canvas.FIRE);
		press(Canvas.UP);
		press(Canvas.RIGHT);
		press(Canvas.FIRE);
		Board board = screen.view.board;
		assertEquals(0, board.squares[20]);
		assertEquals(2, board.squares[16]);
		assertEquals(1, board.turn);
		int men = 0;
		// Side 2's men start on squares 0 to 11 and are worth 1 each, so a sum of 11 shows that
		// exactly one of them left those squares.
		for (int i = 0; i < 12; i++) {
			men += board.squares[i];
		}
		assertEquals("one of the computer's men has left its row", 11, men);
	}
}
