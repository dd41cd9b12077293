/*
 * Stand-in for the obfuscated name of the data binding component in the original build; the app's
 * androidx.databinding.DataBindingComponent extends it, so the generated-style bindings keep taking it.
 */
package p.l;

public interface c {
}
