// Stand-in for a composition runtime's saver.
package unnamed;

/**
 * save turns a value into a saved form, and restore rebuilds a value from it.
 */
public interface ArgSaver {
    Object save(Object value);

    Object restore(Object saved);
}
