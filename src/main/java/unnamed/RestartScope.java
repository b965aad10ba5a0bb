// Stand-in for a composition runtime's restart scope.
package unnamed;

public class RestartScope {
    /**
     * Public and never set by this class; callers assign and invoke it.
     */
    public Func2 updateBlock;
}
