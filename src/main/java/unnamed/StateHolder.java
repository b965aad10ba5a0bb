// Stand-in for a UI toolkit's scroll behaviour.
package unnamed;

public final class StateHolder {
    public final SaveableHolder state;
    /**
     * Both fields are stored as given; canScroll is never called here.
     */
    public final Func0 canScroll;

    public StateHolder(SaveableHolder state, Func0 canScroll) {
        this.state = state;
        this.canScroll = canScroll;
    }
}
