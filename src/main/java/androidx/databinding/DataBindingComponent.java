package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler would generate. No layout of this
 * app binds through instance binding adapters, so it declares no getters; bindings receive it (or
 * null) from DataBindingUtil and pass it on to ViewDataBinding.
 */
public interface DataBindingComponent {
}
