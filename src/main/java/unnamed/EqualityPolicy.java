// Stand-in for a composition runtime's state equality policy.
package unnamed;

import java.util.Objects;

public interface EqualityPolicy {
    /**
     * The default compares with Objects.equals, so two nulls count as equivalent.
     */
    EqualityPolicy DEFAULT = Objects::equals;

    boolean equivalent(Object a, Object b);
}
