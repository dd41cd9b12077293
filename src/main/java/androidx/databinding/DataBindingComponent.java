package androidx.databinding;

/**
 * The app's binding component. The data binding compiler generates this interface per app (one
 * getter per class that declares instance binding adapters); this app declares none, so it is
 * empty. The runtime AAR refers to it but does not ship it.
 */
public interface DataBindingComponent extends p.l.c {
}
