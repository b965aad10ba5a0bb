// Stand-in for a UI toolkit's surface: a node with shape, background and border around its content.
package unnamed;

public final class SurfaceComponents {
    /**
     * Adds shape, background and border to the caller's modifier in that order, then composes the
     * content inside a single node.
     */
    public static void surface(ModifierChain modifier, RoundedShape shape, long color, long borderColor, float elevation,
            ComposableContent content, Composer composer, int changed, int defaults) {
        ComposeComponents.node(modifier.then("shape", shape).then("background", color).then("border", borderColor),
                composer, content);
    }
}
