/*
 * Reruns showTitledContent with the saved content and text; invoke's second argument is ignored.
 */
package unnamed;

// Restart of showTitledContent.
public class TitledContentLambda implements Func2 {
    private final Func0 content;
    private final String text;
    private final int changed;

    public TitledContentLambda(Func0 content, String text, int changed) {
        this.content = content;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object unused) {
        // The saved flags are passed with the low bit forced on.
        CommonUtils.showTitledContent(changed | 1, (Composer) composer, content, text);
        return null;
    }
}
