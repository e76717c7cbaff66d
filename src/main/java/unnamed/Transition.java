package unnamed;

/**
 * Animates the change from one component to another. When it stops running, the screen shows
 * the component that it leads to.
 */
public abstract class Transition
		extends Component {
	public Component target;

	public Transition(Component target) {
		this.target = target;
	}

	/**
	 * Returns whether a frame was taken.
	 */
	public abstract boolean advanceFrame();

	public abstract boolean isRunning();
}
