package androidx.databinding;

/**
 * The app's binding component: it would list the instance binding adapters that layouts use. The
 * app's layouts use none, so it has no methods; bindings receive null or a component of this type.
 */
public interface DataBindingComponent {
}
