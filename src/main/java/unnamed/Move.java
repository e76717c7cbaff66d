package unnamed;

/**
 * The squares the moving piece stands on, in order: its start, then each landing square.
 */
public final class Move {
	public int[] squares;

	public Move(int[] squares) {
		this.squares = squares;
	}
}
