/*
 * Loads an installed package's icon into a state holder: invoking the task looks up the
 * application icon for source through the PackageManager and writes it into image, which tells the
 * write observers when the value changes. Any id but 1 throws at construction.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class ImageLoadTask implements Func2 {
    private final ValueState image;
    private final Context context;
    private final String source;

    // completion belongs to the suspend-lambda shape; this task finishes without suspending.
    public ImageLoadTask(ValueState image, Context context, String source, Continuation completion, int id) {
        if (id != 1) {
            throw new IllegalArgumentException("id " + id);
        }
        this.image = image;
        this.context = context;
        this.source = source;
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        try {
            ((MutableValueState) image).setValue(context.getPackageManager().getApplicationIcon(source));
        } catch (PackageManager.NameNotFoundException e) {
            // No such package: the image stays null.
        }
        // Finishes in one call and returns null whether or not the icon was found.
        return null;
    }
}
