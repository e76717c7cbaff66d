/*
 * Scores a board for one side by counting only that side's pieces.
 */
package unnamed;

public final class ScoreEvaluator
		extends Searcher {
	public ScoreEvaluator(Board position, int side) {
		board = position.copy();
		player = side;
	}

	// men are worth 10, kings 17
	public final int evaluate(Board position) {
		int coinCount = 0;
		int kingCount = 0;

		// Player 2 owns piece codes 1 and 3, and any other player owns 2 and 4. For example, 3 men
		// and 2 kings give 30 + 34 = 64.
		if (player == 2) {
			for (int i = 0; i <= 31; i++) {
				if (position.squares[i] == 1) {
					coinCount++;
				}
			}
			for (int i = 0; i <= 31; i++) {
				if (position.squares[i] == 3) {
					kingCount++;
				}
			}
		} else {
			for (int i = 0; i <= 31; i++) {
				if (position.squares[i] == 2) {
					coinCount++;
				}
			}
			for (int i = 0; i <= 31; i++) {
				if (position.squares[i] == 4) {
					kingCount++;
				}
			}
		}
		return coinCount * 10 + kingCount * 17;
	}
}
