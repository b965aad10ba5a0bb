// Stand-in for a composition runtime's remembered composable lambdas.
package unnamed;

public final class ComposableLambdas {
    /**
     * A slot that emits nothing.
     */
    public static final ComposableContent emptySlot = (composer, changed) -> null;

    /**
     * Keeps one Lambda in the current slot so its identity survives across passes, while block is
     * replaced on every call with the newest capture.
     */
    public static ComposableContent rememberLambda(int key, Func2 block, Composer composer) {
        Object cached = composer.rememberedValue();
        if (cached == ComposerConstants.EMPTY) {
            cached = new Lambda(key);
            composer.updateRememberedValue(cached);
        }
        ((Lambda) cached).block = block;
        return (ComposableContent) cached;
    }

    public static void dialog(Func0 onDismissRequest, IndexedProperties properties, ComposableContent content, Composer composer, int changed) {
        // The dismiss callback and the properties travel as modifier entries of a single node; the
        // flags passed on are always 0.
        CommonUtils.composeNodeLayout(ModifierRoot.EMPTY.then("dialog", onDismissRequest).then("properties", properties), content, composer, 0);
    }

    private static final class Lambda implements ComposableContent {
        final int key;
        Func2 block;

        Lambda(int key) {
            this.key = key;
        }

        public Object invoke(Composer composer, int changed) {
            // Wrapping block in a group keyed by key keeps its slots apart from the caller's;
            // endGroup(false) closes the group without moving the applier up.
            composer.startReplaceGroup(key);
            block.invoke(composer, changed);
            composer.endGroup(false);
            return null;
        }
    }
}
