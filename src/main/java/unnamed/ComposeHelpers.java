// Stand-in for a composition runtime's saveable state, plus a UI toolkit's loading overlay.
package unnamed;

public final class ComposeHelpers {
    /**
     * Restores a value saved under this call position's key, or builds one with init, then keeps a
     * provider registered that saves the current value.
     */
    public static Object rememberSaveable(Object[] inputs, MultiFunction saver, Func0 init, Composer composer, int changed) {
        // The key is the compound key hash of the groups open at this call, so the call must sit
        // on the same group path on every pass to find its saved value.
        String key = Long.toString(composer.compoundKeyHash);
        MultiFunction registry = ((SavedStateOwner) composer.consume(SavedStateLocals.LOCAL_OWNER)).getRegistry();
        boolean invalid = false;
        for (Object input : inputs) {
            // The |= keeps every input compared, one slot each, even after invalid is true;
            // skipping reads would shift the later slots.
            invalid |= composer.changed(input);
        }
        Object value = composer.rememberedValue();
        if (invalid || value == ComposerConstants.EMPTY) {
            Object restored = registry.consumeRestored(key);
            // A null from consumeRestored means nothing was saved under key, so init builds a
            // fresh value.
            value = restored != null ? saver.restore(restored) : init.invoke();
            composer.updateRememberedValue(value);
        }
        // Registered while this value stays composed; the handle's end unregisters it.
        Object saved = value;
        // The effect is keyed on value, so a new value makes the old handle be forgotten and
        // disposed after the pass while the new one registers.
        EffectFunctions.disposableEffect(value, unit -> registry.registerProvider(key, () -> saver.save(saved)), composer);
        return value;
    }

    public static Object rememberSaveableArgs(Object[] inputs, MultiFunction saver, Func0 init, Composer composer, int changed) {
        return rememberSaveable(inputs, saver, init, composer, changed);
    }

    public static void showLoadingState(boolean dismissible, Func0 onDismiss, Composer composer, int changed) {
        ModifierChain modifier = ModifierRoot.EMPTY.then("loading", null);
        // Only a dismissible overlay carries the dialog entry with onDismiss.
        ComposeComponents.node(dismissible ? modifier.then("dialog", onDismiss) : modifier, composer);
    }
}
