/*
 * Anything that can go back; HostActivity does so by finishing itself.
 */
package unnamed;

public interface Navigator {
    void goBack();
}
