/*
 * Names three lazy-initialisation modes, in the order SYNCHRONIZED, PUBLICATION, NONE.
 */
package unnamed;

public enum LazyMode {
    SYNCHRONIZED, PUBLICATION, NONE
}
