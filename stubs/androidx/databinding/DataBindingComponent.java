package androidx.databinding;

/**
 * Stand-in for the androidx data-binding runtime's DataBindingComponent, which no registry serves.
 * The app never supplies one: it is only passed through (always null).
 */
public interface DataBindingComponent {
}
