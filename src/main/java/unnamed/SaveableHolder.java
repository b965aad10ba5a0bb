// Stand-in for a UI toolkit's saveable scroll state.
package unnamed;

public final class SaveableHolder {
    public static final MultiFunction SAVER = new MultiFunction(1, null, null);
    /**
     * All three offsets are mutable. A freshly remembered holder starts with this limit at
     * -Float.MAX_VALUE, and a changed heightOffset survives save and restore.
     */
    public float heightOffsetLimit;
    public float heightOffset;
    public float contentOffset;

    public SaveableHolder(float heightOffsetLimit, float heightOffset, float contentOffset) {
        this.heightOffsetLimit = heightOffsetLimit;
        this.heightOffset = heightOffset;
        this.contentOffset = contentOffset;
    }
}
