package androidx.databinding;

/**
 * Stands in for androidx.databinding's DataBindingComponent, which the data binding compiler
 * generates to hand instance binding adapters to the bindings. The app's adapters are all static,
 * so the component holds nothing; the bindings only pass it on.
 */
public interface DataBindingComponent {
}
