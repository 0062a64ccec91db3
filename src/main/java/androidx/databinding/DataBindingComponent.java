package androidx.databinding;

/**
 * The app's binding-adapter component, which the data-binding compiler generates; the app has no
 * binding adapters of its own, so it declares none.
 */
public interface DataBindingComponent {
}
