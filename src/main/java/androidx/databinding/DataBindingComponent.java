package androidx.databinding;

/** Normally generated into the app by the data-binding compiler; the runtime AAR does not ship it. */
public interface DataBindingComponent {
}
