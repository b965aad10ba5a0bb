/*
 * Holds one pointer change's integer type code.
 */
package unnamed;

public class PointerChange {
    public final int type;

    public PointerChange(int type) {
        this.type = type;
    }
}
