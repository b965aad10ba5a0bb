/*
 * Gives each view model its own tag store, created with the instance.
 */
package unnamed;

public class ViewModelTags {
    public final TagStore tagStore = new TagStore();
}
