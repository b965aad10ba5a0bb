// Stand-in for a UI toolkit's components: each emits a layout node with its slots as children.
package unnamed;

/**
 * Each component becomes one layout node; the modifier names the component, and the slots become
 * its children in a fixed order.
 */
public final class ComposeComponents {
    public static MutableValueState mutableStateOf(Object value) {
        // States built here compare their values with Objects.equals.
        return new MutableValueState(value, EqualityPolicy.DEFAULT);
    }

    public static void text(String s, Composer composer) {
        // The string travels in the modifier, and the node has no children.
        node(ModifierRoot.EMPTY.then("text", s), composer);
    }

    public static void listItem(ComposableContent headline, ModifierChain modifier, ComposableContent supporting,
            ComposableContent leading, ComposableContent trailing, Object colors, Composer composer, int changed) {
        // The children come in the order leading, headline, supporting, trailing, whatever the
        // parameter order; a null modifier starts from the empty chain.
        node((modifier != null ? modifier : ModifierRoot.EMPTY).then("listItem", null), composer,
                leading, headline, supporting, trailing);
    }

    public static void scaffold(ModifierChain modifier, ComposableContent topBar, ComposableContent bottomBar,
            ComposableContent snackbarHost, ComposableContent fab, int fabPosition, long containerColor,
            long contentColor, Object insets, ComposableContent content, Composer composer, int changed, int defaults) {
        // Unlike listItem, modifier must not be null here, or calling then throws
        // NullPointerException.
        node(modifier.then("scaffold", null), composer, topBar, bottomBar, snackbarHost, fab, content);
    }

    // A node whose children are the given slots in order; null slots are skipped.
    static void node(ModifierChain modifier, Composer composer, ComposableContent... slots) {
        // Each slot runs with changed 0 inside this node's content, so everything it emits becomes
        // this node's children, in array order.
        CommonUtils.composeNodeLayout(modifier, (c, changed) -> {
            for (ComposableContent slot : slots) {
                if (slot != null) {
                    slot.invoke(c, 0);
                }
            }
            return null;
        }, composer, 0);
    }
}
