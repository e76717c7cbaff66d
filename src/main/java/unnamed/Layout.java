package unnamed;

/**
 * Places the children of a container.
 */
public interface Layout {
	void layoutChildren(Container container);
}
