// Stand-in in part: the coroutine interceptor key and a view-model factory, plus the language pick.
package unnamed;

import android.content.Context;
import java.util.Locale;

public final class SharedHelpers {
    public static final Object interceptorKey = "ContinuationInterceptor";
    public static final SharedObject chineseLanguage = new SharedObject(3);
    public static final SharedObject englishLanguage = new SharedObject(1);

    public static SharedObject resolveLanguage(Context context) {
        // Only the first configured locale's language is compared, so every Chinese region or
        // script gets the same pick, and every other language falls back to English.
        String language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        return Locale.CHINESE.getLanguage().equals(language) ? chineseLanguage : englishLanguage;
    }

    /** The store's view model under key, else a new one (state from args when given), stored there. */
    public static ViewModelBase createViewModel(Class<?> vmClass, Class<?> stateClass, ViewModelContextArgs context, String key) {
        TagStore store = context.owners.storeOwner.getViewModelStore();
        ViewModelBase model;
        // The lock covers both lookup and creation, so two callers with one key get the same
        // model.
        synchronized (store.lock) {
            model = (ViewModelBase) store.tags.get(key);
            if (model == null) {
                try {
                    // getConstructor matches the args' exact runtime class, so String args need a
                    // state constructor that takes a String; null args use the no-argument
                    // constructor.
                    Object state = context.args != null
                            ? stateClass.getConstructor(context.args.getClass()).newInstance(context.args)
                            : stateClass.getConstructor().newInstance();
                    model = (ViewModelBase) vmClass.getConstructor(stateClass, ViewModelContextArgs.class).newInstance(state, context);
                } catch (ReflectiveOperationException e) {
                    // A missing constructor and an exception thrown inside one both arrive here
                    // and are rethrown unchecked.
                    throw new IllegalStateException("Cannot create " + vmClass.getName(), e);
                }
                model.tagStore.tags.put("androidx.lifecycle.savedstate.vm.tag", new SavedStateController());
                store.tags.put(key, model);
            }
        }
        // Runs on every call, for found and new models alike, outside the store lock.
        CommonUtils.bindClosableTag(model, context.registry, context.owners.lifecycleOwner.getLifecycle());
        return model;
    }
}
