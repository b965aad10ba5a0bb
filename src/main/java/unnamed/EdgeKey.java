package unnamed;

// An edge that an EdgeMeasurer measures.
public class EdgeKey {
}
