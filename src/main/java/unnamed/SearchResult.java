/*
 * Holds one score together with a move; both are set once and only read.
 */
package unnamed;

public final class SearchResult {
	private int score;

	private Move move;

	public SearchResult(int score, Move move) {
		this.score = score;
		this.move = move;
	}

	public int getScore() {
		return score;
	}

	public Move getMove() {
		return move;
	}
}
