// Stand-in for a UI toolkit's "may scroll" lambda.
package unnamed;

public final class IndexedSupplier implements Func0 {
    public IndexedSupplier(int id) {
        if (id != 0) {
            throw new IllegalArgumentException("id " + id);
        }
    }

    @Override
    public Object invoke() {
        // Always true; any id but 0 already failed at construction.
        return Boolean.TRUE;
    }
}
