// Stand-in for a UI toolkit's dialog properties.
package unnamed;

public final class IndexedProperties {
    /**
     * A bit set of options, stored as given.
     */
    public final int flags;

    public IndexedProperties(int flags) {
        this.flags = flags;
    }
}
