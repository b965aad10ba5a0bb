// Stand-in for a composition runtime's slot table writer: a flat group table walked by position.
package unnamed;

public class SlotWriter {
    /**
     * groupSizes[g] counts group g and everything nested in it, so group g ends just before g +
     * groupSizes[g]; group 0 is the root.
     */
    private final int[] groupSizes;
    private final boolean[] nodeGroups;
    private final int[] parents;
    private int depth;
    public int parent;
    public int currentGroup = 1;
    public int currentGroupEnd;

    public SlotWriter(int[] groupSizes, boolean[] nodeGroups) {
        this.groupSizes = groupSizes;
        this.nodeGroups = nodeGroups;
        this.parents = new int[groupSizes.length];
        this.currentGroupEnd = groupSizes[0];
    }

    public void startGroup() {
        parents[depth++] = parent;
        parent = currentGroup++;
        // With sizes {5,4,3,2,1}, entering group 1 gives parent 1, currentGroup 2 and
        // currentGroupEnd 5.
        currentGroupEnd = parent + groupSizes[parent];
    }

    public void skipToGroupEnd() {
        // Skips every remaining child of the current parent.
        currentGroup = currentGroupEnd;
    }

    public void endGroup() {
        if (depth == 0) {
            throw new IllegalStateException("the root group has no parent");
        }
        // Moves past the whole finished group before popping its parent.
        currentGroup = parent + groupSizes[parent];
        parent = parents[--depth];
        currentGroupEnd = parent + groupSizes[parent];
    }

    public boolean isNode(int group) {
        return nodeGroups[group];
    }
}
