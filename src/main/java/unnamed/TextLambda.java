/*
 * Composes a fixed text on every invoke; the constructor accepts only id 1 and throws for any
 * other.
 */
package unnamed;

// Id 1: the text.
public class TextLambda implements Func2 {
    private final String text;

    public TextLambda(String text, int id) {
        if (id != 1) {
            throw new IllegalArgumentException("id " + id);
        }
        this.text = text;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeComponents.text(text, (Composer) composer);
        return null;
    }
}
