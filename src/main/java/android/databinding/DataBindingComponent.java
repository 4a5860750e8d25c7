package android.databinding;

/**
 * The app's generated binding component: the app declares no instance binding adapters, so it
 * has no members.
 */
public interface DataBindingComponent {
}
