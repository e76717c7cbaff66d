package unnamed;

import java.util.Random;

public abstract class Searcher {
	public abstract int evaluate(Board position);

	public final Move bestMove() {
		return negamax(board, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE)
				.getMove();
	}

	// alpha-beta search two plies deep; equally scored moves are picked at random
	private SearchResult negamax(Board b, int depth, int alpha, int beta) {
		if (b.isGameOver() || depth == 2) {
			// evaluate scores for player, who is not the side to move one ply down
			int score = depth == 1 ? -evaluate(b) : evaluate(b);
			return new SearchResult(score, null);
		}
		Move bestMove = null;
		int bestScore = Integer.MIN_VALUE;

		int cnt = 0;
		Move moves[] = new Move[48];

		Move legalMoves[] = b.getMoves();

		for (int i = 0; legalMoves[i] != null; i++) {
			Board cb = b.applyMove(legalMoves[i]);

			int childAlpha = alpha;
			// Narrows the child window to just below the best score found so far, so that a
			// tie is scored exactly.
			if (childAlpha < bestScore) {
				childAlpha = bestScore - 1;
			}
			SearchResult childResult = negamax(cb, depth + 1, -beta, -childAlpha);
			int score = -childResult.getScore();
			if (score == bestScore) {
				moves[cnt] = legalMoves[i];
				cnt++;
			} else if (score > bestScore) {
				bestMove = legalMoves[i];
				bestScore = score;

				moves = new Move[48];
				cnt = 0;

				moves[cnt] = legalMoves[i];
				cnt++;
			}
			// On a cutoff the first move that reached the score is returned, not a random tie.
			if (bestScore >= beta) {
				return new SearchResult(bestScore, bestMove);
			}
		}
		if (cnt != -1) {
			Random rng = new Random();
			// nextInt may be negative, so the remainder is made non-negative.
			int index = Math.abs(rng.nextInt() % cnt);
			bestMove = moves[index];
		}
		Runtime.getRuntime().gc();
		return new SearchResult(bestScore, bestMove);
	}

	public Board board;

	public int player;
}
