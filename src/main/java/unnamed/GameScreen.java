package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game: the board above a status line, in a column. The person plays side 1 and moves
 * first; the computer answers as side 2.
 */
public final class GameScreen
		extends Canvas {
	// the game's container, or the transition to a new game's
	private Component shown;

	BoardView view;

	private StatusLine status;

	public GameScreen() {
		shown = newGame();
	}

	private Container newGame() {
		status = new StatusLine();
		view = new BoardView(getWidth(), getHeight()
				- status.getPreferredSize()[1]);
		Container game = new Container(new LinearLayout(1));
		game.children.addElement(view);
		game.children.addElement(status);
		game.width = getWidth();
		game.height = getHeight();
		game.layout.layoutChildren(game);
		showTurn();
		return game;
	}

	private void showTurn() {
		Board board = view.board;
		if (board.isGameOver()) {
			status.text = board.turn == 1 ? "The computer won" : "You won";
		} else {
			status.text = board.turn == 1 ? "Your move" : "The computer's move";
		}
	}

	protected void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		shown.paint(g);
	}

	protected void keyPressed(int keyCode) {
		int action = getGameAction(keyCode);
		int cursor = view.cursor;
		if (action == UP && cursor >= 8) {
			view.cursor -= 8;
		} else if (action == DOWN && cursor < 56) {
			view.cursor += 8;
		} else if (action == LEFT && cursor % 8 > 0) {
			view.cursor--;
		} else if (action == RIGHT && cursor % 8 < 7) {
			view.cursor++;
		} else if (action == FIRE) {
			fire();
		}
		repaint();
	}

	// Picks a square, plays the move from the picked square to this one, or starts a new game
	// when this one is over.
	private void fire() {
		Board board = view.board;
		int square = BoardView.squareAt(view.cursor);
		if (board.isGameOver()) {
			Transition slide = new SlideTransition(shown, newGame(), 0);
			shown = slide;
			while (slide.isRunning()) {
				repaint();
				serviceRepaints();
				slide.advanceFrame();
			}
			shown = slide.target;
		} else if (view.picked < 0) {
			view.picked = square;
		} else {
			Move[] moves = board.getMoves();
			for (int i = 0; moves[i] != null; i++) {
				int[] path = moves[i].squares;
				if (path[0] == view.picked && path[path.length - 1] == square) {
					view.board = board.applyMove(moves[i]);
					showTurn();
					repaint();
					serviceRepaints();
					if (!view.board.isGameOver()) {
						view.board = view.board.applyMove(new ScoreEvaluator(
								view.board, 2).bestMove());
					}
					showTurn();
					break;
				}
			}
			view.picked = -1;
		}
	}
}
