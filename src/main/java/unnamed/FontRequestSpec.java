/*
 * Holds the provider authority, package name, query and certificate list of a font request in
 * final fields, set once by the constructor.
 */
package unnamed;

import java.util.List;

// A request for a downloadable font from a provider.
public class FontRequestSpec {
    public final String authority;
    public final String packageName;
    public final String query;
    /**
     * A raw List, kept by reference as the caller passed it, so later changes made by the caller
     * show through here.
     */
    public final List certificates;

    // The last two are optional settings that no caller gives.
    public FontRequestSpec(String authority, String packageName, String query, List certificates, Object unused,
            Object unused2) {
        this.authority = authority;
        this.packageName = packageName;
        this.query = query;
        this.certificates = certificates;
    }
}
