// Stand-in for a composition runtime's node updaters: setters run on applier.current.
package unnamed;

public final class Updaters {
    /**
     * Only values the composer reports as changed reach the setter.
     */
    public static void set(Composer composer, Func2 setter, Object value) {
        if (composer.changed(value)) {
            setter.invoke(composer.applier.current, value);
        }
    }

    public static void setCompositeKey(Composer composer, int keyHash, Func2 setter) {
        set(composer, setter, keyHash);
    }

    public static void applyUpdate(Composer composer, Func2 update) {
        // Unlike set, runs every time, with a null value.
        update.invoke(composer.applier.current, null);
    }
}
