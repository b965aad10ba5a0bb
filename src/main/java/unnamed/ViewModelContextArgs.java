// Stand-in for a view-model library: what a view model's constructor is given.
package unnamed;

public class ViewModelContextArgs {
    public final HostActivity activity;
    /**
     * When null, createViewModel uses the state's no-argument constructor; otherwise the exact
     * class of this value picks the constructor.
     */
    public final Object args;
    /**
     * Supplies the view-model store and the lifecycle that createViewModel binds to.
     */
    public final ParentComponent owners;
    public final MultiFunction registry;

    public ViewModelContextArgs(HostActivity activity, Object args, ParentComponent owners, MultiFunction registry) {
        this.activity = activity;
        this.args = args;
        this.owners = owners;
        this.registry = registry;
    }
}
