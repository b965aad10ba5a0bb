/*
 * Checks a block's function type by arity: null always passes, and any arity above 2 rejects every
 * non-null block with a ClassCastException.
 */
package unnamed;

public final class TypeChecks {
    public static void checkArity(int arity, Object block) {
        Class<?> type = arity == 0 ? Func0.class : arity == 1 ? Func1.class : arity == 2 ? Func2.class : null;
        if (block != null && (type == null || !type.isInstance(block))) {
            throw new ClassCastException(block.getClass().getName() + " cannot be cast to a function of arity " + arity);
        }
    }
}
