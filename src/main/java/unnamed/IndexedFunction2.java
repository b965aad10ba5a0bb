// Stand-in for a text layout library and UI toolkit: small two-argument functions picked by id.
package unnamed;

import android.graphics.RectF;

public class IndexedFunction2 implements Func2 {
    private final int id;
    private final Object arg;

    public IndexedFunction2(int id, Object arg) {
        // Only ids 0 and 6 exist; id 6 is served by the code after the id 0 branch.
        if (id != 0 && id != 6) {
            throw new IllegalArgumentException("id " + id);
        }
        this.id = id;
        this.arg = arg;
    }

    @Override
    public Object invoke(Object a, Object b) {
        if (id == 0) {
            // A segment's box counts when it overlaps the container's.
            return RectF.intersects((RectF) a, (RectF) b);
        }
        // Id 6: a is the Composer; composes a node whose modifier carries arg under "image", with
        // an empty content slot, and returns null.
        CommonUtils.composeNodeLayout(ModifierRoot.EMPTY.then("image", arg), ComposableLambdas.emptySlot, (Composer) a, 0);
        return null;
    }
}
