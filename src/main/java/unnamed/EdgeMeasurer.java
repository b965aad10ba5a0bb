/*
 * Measures an EdgeKey and returns the result as a float.
 */
package unnamed;

public interface EdgeMeasurer {
    float measure(EdgeKey edge);
}
