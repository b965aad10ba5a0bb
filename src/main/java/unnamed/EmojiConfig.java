/*
 * Wraps a FontRequestLoader in an immutable configuration object.
 */
package unnamed;

public class EmojiConfig {
    public final FontRequestLoader loader;

    public EmojiConfig(FontRequestLoader loader) {
        this.loader = loader;
    }
}
