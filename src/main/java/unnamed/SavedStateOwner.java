// Stand-in for a saved-state library: whatever owns a saved-state registry.
package unnamed;

/**
 * A single-method interface, so a lambda returning the registry can serve as owner.
 */
public interface SavedStateOwner {
    MultiFunction getRegistry();
}
