// Stand-in for a composition runtime's composable function type.
package unnamed;

public interface ComposableContent {
    /**
     * Emits content through composer; changed carries the caller's flags.
     */
    Object invoke(Composer composer, int changed);
}
