// Stand-in for a composition runtime's composition locals, by key.
package unnamed;

import java.util.HashMap;

/**
 * Keys match by equals, so equal string keys share one slot.
 */
public class LocalMap extends HashMap<Object, Object> {
}
