// Stand-in for a UI toolkit's layout coordinates.
package unnamed;

/**
 * A marker type with no members of its own.
 */
public interface CoordinatesRef {
}
