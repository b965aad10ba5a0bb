/*
 * Pairs a Context with a FontRequestSpec in two final fields; it loads nothing itself.
 */
package unnamed;

import android.content.Context;

public class FontRequestLoader {
    public final Context context;
    public final FontRequestSpec request;

    public FontRequestLoader(Context context, FontRequestSpec request) {
        this.context = context;
        this.request = request;
    }
}
