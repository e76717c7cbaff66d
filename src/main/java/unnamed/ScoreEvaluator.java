package unnamed;

/**
 * Scores a position by material only.
 */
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

		// For player 2 the squares holding 1 and 3 are counted, otherwise 2 and 4. For example, 8
		// men and 2 kings score 114.
		if (player == 2) {
			Board b = position;

			int ccount = 0;
			for (int i = 0; i <= 31; i++) {
				if (b.squares[i] == 1) {
					ccount++;
				}
			}
			coinCount = ccount;

			b = position;
			int kcount = 0;
			for (int i = 0; i <= 31; i++) {
				if (b.squares[i] == 3) {
					kcount++;
				}
			}
			kingCount = kcount;
		} else {
			Board b = position;

			int ccount = 0;
			for (int i = 0; i <= 31; i++) {
				if (b.squares[i] == 2) {
					ccount++;
				}
			}
			coinCount = ccount;

			b = position;
			int kcount = 0;
			for (int i = 0; i <= 31; i++) {
				if (b.squares[i] == 4) {
					kcount++;
				}
			}
			kingCount = kcount;
		}
		int score = coinCount * 10 + kingCount * 17;
		return score;
	}
}
