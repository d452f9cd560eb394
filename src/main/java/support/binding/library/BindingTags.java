package support.binding.library;

/**
 * View tag keys of the data-binding library (its R.id), under the name the generated bindings use.
 */
public final class BindingTags {
    /** Tag under which a root view keeps its ViewDataBinding. */
    public static final int dataBinding = androidx.databinding.library.R.id.dataBinding;

    private BindingTags() {
    }
}
