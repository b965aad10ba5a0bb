// Stands for the UI toolkit's Android composition locals: keys looked up in the composition's LocalMap.
package androidx.compose.ui.platform;

public class AndroidCompositionLocals_androidKt {
    /**
     * A plain string here, while the toolkit's locals are CompositionLocal objects.
     */
    public static final Object b = "LocalContext";
    public static final Object c = "LocalResources";
    public static final Object f = "LocalView";
}
