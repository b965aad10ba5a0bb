// Stand-in for a composition runtime: a tree of keyed groups with positional slots, replayed on every pass.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Records each pass as a tree of Groups. Slots hold remembered values in read order, and anything
 * not reached in a pass is forgotten, with its handles disposed afterwards. Every open needs its
 * matching close, and reads must follow the same order on every pass so values line up.
 */
public class Composer {
    /**
     * True inside a group created in this pass, which has no slots from earlier passes.
     */
    public boolean inserting;
    /**
     * open rotates left by 3 and xors the key, and close undoes this exactly; keys 5 then 7 give
     * 5, then 40^7 = 47, and closing 7 returns to 5.
     */
    public long compoundKeyHash;
    public final NodeApplier applier;
    /**
     * Queued by sideEffect and run once in end, before any disposals and starts.
     */
    final List<Func0> sideEffects = new ArrayList<>();
    private final List<EffectHandle> remembered = new ArrayList<>();
    private final List<EffectHandle> forgotten = new ArrayList<>();
    private final LocalMap locals;
    /**
     * The applier's current node at construction; each pass clears its children and rebuilds them.
     */
    private final LayoutNode rootNode;
    private final Group root = new Group(0);
    /**
     * The group now open; slot reads and writes go to it.
     */
    private Group group;

    private static final class Group {
        final int key;
        List<Object> slots = new ArrayList<>();
        List<Group> children = new ArrayList<>();
        RestartScope scope;
        LayoutNode node;
        // Pass state while the group is open: parent, next slot, next previous-pass child, children visited.
        Group parent;
        int slot, cursor;
        List<Group> next;
        boolean isNew = true;

        Group(int key) {
            this.key = key;
        }
    }

    public Composer(LocalMap locals, NodeApplier applier) {
        this.locals = locals;
        this.applier = applier;
        // Captured once, so the applier must point at the root node when the composer is built.
        this.rootNode = applier.current;
    }

    public void compose(ComposableContent content) {
        begin();
        content.invoke(this, 0);
        end();
    }

    /**
     * Reruns only the update blocks in restart scopes of root's direct children; root children
     * that are not reopened are kept by skipToGroupEnd.
     */
    public void recompose() {
        begin();
        for (Group g : root.children) {
            if (g.scope != null && g.scope.updateBlock != null) {
                g.scope.updateBlock.invoke(this, 1);
            }
        }
        // Carries over root's children that no update block reopened, together with their nodes,
        // so close does not forget them.
        skipToGroupEnd();
        end();
    }

    private void begin() {
        root.slot = root.cursor = 0;
        root.next = new ArrayList<>();
        group = root;
        inserting = root.isNew;
        compoundKeyHash = 0;
        // The node tree is rebuilt on each pass; createNode, useNode and skipToGroupEnd attach
        // nodes again under the current node.
        rootNode.children.clear();
        applier.current = rootNode;
    }

    private void end() {
        close();
        root.isNew = false;
        // The lists are copied and cleared before running, so anything queued while effects run
        // waits for the next end.
        List<Func0> effects = new ArrayList<>(sideEffects);
        List<EffectHandle> gone = new ArrayList<>(forgotten), added = new ArrayList<>(remembered);
        sideEffects.clear();
        forgotten.clear();
        remembered.clear();
        // Order: side effects first, then disposal of forgotten handles, then starts of new ones,
        // so a replaced handle ends before its successor starts.
        for (Func0 effect : effects) {
            effect.invoke();
        }
        for (EffectHandle handle : gone) {
            handle.dispose();
        }
        for (EffectHandle handle : added) {
            handle.start(this);
        }
    }

    // Reuses the first previous-pass child with this key from the cursor on; children skipped over are dropped at close.
    private void open(int key) {
        Group p = group, g = null;
        // Searching from the cursor keeps the order; for previous keys [1,2,1], opening 1 and 1
        // reuses indexes 0 and 2, and the group keyed 2 is forgotten at close.
        for (int i = p.cursor; g == null && i < p.children.size(); i++) {
            if (p.children.get(i).key == key) {
                g = p.children.get(i);
                g.isNew = false;
                p.cursor = i + 1;
            }
        }
        if (g == null) {
            g = new Group(key);
        }
        // Recording the visit in the parent's next keeps this group when the parent closes.
        p.next.add(g);
        g.parent = p;
        g.slot = g.cursor = 0;
        g.next = new ArrayList<>();
        group = g;
        inserting = g.isNew;
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
    }

    private void close() {
        Group g = group;
        // Slots past the read position were not reached in this pass; for example, 3 stored slots
        // with 2 read means the third is forgotten and removed.
        List<Object> unread = g.slots.subList(g.slot, g.slots.size());
        unread.forEach(this::forget);
        unread.clear();
        for (Group c : g.children) {
            // Children missing from next were not opened in this pass, so their slots and
            // descendants are forgotten.
            if (!g.next.contains(c)) {
                forget(c);
            }
        }
        g.children = g.next;
        compoundKeyHash = Long.rotateRight(compoundKeyHash ^ g.key, 3);
        group = g.parent;
        // Back in the parent, inserting reflects the parent's own state; after closing root, group
        // is null.
        inserting = group != null && group.isNew;
    }

    /**
     * Recurses through dropped groups so every EffectHandle beneath them is queued for disposal;
     * other values are simply dropped.
     */
    private void forget(Object value) {
        if (value instanceof EffectHandle) {
            forgotten.add((EffectHandle) value);
        } else if (value instanceof Group) {
            ((Group) value).slots.forEach(this::forget);
            ((Group) value).children.forEach(this::forget);
        }
    }

    public Object rememberedValue() {
        Group g = group;
        // Reading past the end appends EMPTY, which marks a slot first reached in this pass.
        if (g.slot == g.slots.size()) {
            g.slots.add(ComposerConstants.EMPTY);
        }
        return g.slots.get(g.slot++);
    }

    public void updateRememberedValue(Object value) {
        // Writes the slot just read, so it must directly follow rememberedValue; the replaced
        // value is forgotten.
        forget(group.slots.set(group.slot - 1, value));
        if (value instanceof EffectHandle) {
            remembered.add((EffectHandle) value);
        }
    }

    public boolean changed(Object value) {
        return store(value, true);
    }

    public boolean changedInstance(Object value) {
        return store(value, false);
    }

    // Reads the next slot; stores the value unless the slot holds an equal one (or the same one).
    private boolean store(Object value, boolean byEquals) {
        Object old = rememberedValue();
        // An EMPTY slot always counts as changed, so the first pass reports true and stores the
        // value.
        if (old != ComposerConstants.EMPTY && (byEquals ? Objects.equals(old, value) : old == value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    public boolean changedFloat(float value) {
        // Boxed Float.equals treats NaN as equal to NaN, and 0.0 and -0.0 as different.
        return changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public void startRestartGroup(int key) {
        open(key);
    }

    /**
     * The scope is created once and kept across passes, so callers can set the updateBlock that
     * recompose uses.
     */
    public RestartScope endRestartGroup() {
        Group g = group;
        if (g.scope == null) {
            g.scope = new RestartScope();
        }
        close();
        return g.scope;
    }

    public void startReplaceGroup(int key) {
        open(key);
    }

    public void startReplaceableGroup(int key) {
        open(key);
    }

    public void startDefaults() {
        // Defaults use one fixed key, so they match a previous defaults group by position among
        // their siblings.
        open(-127);
    }

    public void endDefaults() {
        close();
    }

    public void endGroup(boolean isNode) {
        if (isNode) {
            // A node group moves the applier back to the parent node before the group closes.
            applier.moveUp();
        }
        close();
    }

    public boolean getDefaultsInvalid() {
        return false;
    }

    public boolean shouldExecute(int force, boolean changed) {
        return true;
    }

    // Keeps the unread slots and unvisited children; their nodes stay children of the current node.
    public void skipToGroupEnd() {
        Group g = group;
        // Children from the cursor onward are kept in order, and their nodes are attached again
        // under the current node.
        for (Group c : g.children.subList(g.cursor, g.children.size())) {
            g.next.add(c);
            attachNodes(c);
        }
        g.cursor = g.children.size();
        // Marking every slot as read keeps close from forgetting them.
        g.slot = g.slots.size();
    }

    /**
     * Stops at the first node on each path, because that node keeps its own children attached.
     */
    private void attachNodes(Group g) {
        if (g.node != null) {
            attach(g.node);
        } else {
            g.children.forEach(this::attachNodes);
        }
    }

    private void attach(LayoutNode node) {
        node.parent = applier.current;
        applier.current.children.add(node);
    }

    public Object consume(Object key) {
        return locals.get(key);
    }

    public LocalMap currentLocalMap() {
        return locals;
    }

    public void startReusableNode() {
        open(125);
    }

    public void createNode(NodeFactory factory) {
        // useNode later depends on this node; if none was created, group.node is null and useNode
        // throws.
        group.node = factory.create();
        attach(group.node);
        applier.down(group.node);
    }

    public void useNode() {
        // The children are cleared because the content below emits them again in this pass.
        group.node.children.clear();
        attach(group.node);
        applier.down(group.node);
    }
}
