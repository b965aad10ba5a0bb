// Stand-in for a composition runtime's effect functions.
package unnamed;

public final class EffectFunctions {
    public static ModifierChain materializeModifier(Composer composer, ModifierChain modifier) {
        return modifier;
    }

    public static void sideEffect(Func0 effect, Composer composer) {
        // Queued to run when the current pass ends, and queued again on every pass that calls
        // this.
        composer.sideEffects.add(effect);
    }

    public static void disposableEffect(Object key, Func1 effect, Composer composer) {
        remember(composer, key, new EffectHandle(effect, null));
    }

    public static void launchedEffect(Composer composer, Func2 task, Object key) {
        remember(composer, key, new EffectHandle(null, task));
    }

    // The handle is renewed when the key changed; the composer starts and disposes handles after the pass.
    private static void remember(Composer composer, Object key, EffectHandle handle) {
        // The non-short-circuit | reads both slots, key then handle, on every pass; with || a
        // changed key would skip the second read and shift the later slots.
        if (composer.changed(key) | composer.rememberedValue() == ComposerConstants.EMPTY) {
            composer.updateRememberedValue(handle);
        }
    }
}
