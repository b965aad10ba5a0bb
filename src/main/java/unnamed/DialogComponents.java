// Stand-in for a UI toolkit's alert dialog: a node holding its slots.
package unnamed;

public final class DialogComponents {
    public static void alertDialog(Func0 onDismissRequest, ComposableContent confirmButton, ModifierChain modifier,
            ComposableContent dismissButton, ComposableContent title, ComposableContent text, Object shape,
            long containerColor, long iconColor, long titleColor, long textColor, Object properties,
            Composer composer, int changed, int defaults) {
        // One node whose modifier carries onDismissRequest; its children are title, text,
        // confirmButton, dismissButton, with null slots skipped, and a null modifier starts from
        // the empty chain.
        ComposeComponents.node((modifier != null ? modifier : ModifierRoot.EMPTY).then("dialog", onDismissRequest),
                composer, title, text, confirmButton, dismissButton);
    }
}
