// Stand-in for the androidx.databinding runtime (not served by the registries): the component type
// that generated bindings take. The app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
