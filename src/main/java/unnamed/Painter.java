// Stand-in for a UI toolkit's painter: it holds the drawable and draws nothing.
package unnamed;

import android.graphics.drawable.Drawable;

public final class Painter {
    public final Drawable drawable;

    public Painter(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public String toString() {
        // Shows only whether a drawable is present; a modifier element holding one prints as
        // name=icon or name=empty.
        return drawable != null ? "icon" : "empty";
    }
}
