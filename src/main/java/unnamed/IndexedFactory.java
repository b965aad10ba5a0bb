// Stand-in for a UI toolkit's state factory lambda.
package unnamed;

public final class IndexedFactory implements Func0 {
    public IndexedFactory(int id) {
        if (id != 1) {
            throw new IllegalArgumentException("id " + id);
        }
    }

    @Override
    public Object invoke() {
        // A fresh holder each call, first value -Float.MAX_VALUE and the others zero;
        // MultiFunction id 1 saves the three in this order.
        return new SaveableHolder(-Float.MAX_VALUE, 0.0F, 0.0F);
    }
}
