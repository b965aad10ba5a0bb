// Stand-in for a composition runtime's readable state.
package unnamed;

public interface ValueState {
    /**
     * There is no setter here; callers that change state use MutableValueState.
     */
    Object getValue();
}
