// Stand-in for the measurement library's component base class: holds the owning core object,
// which InitializableService reads as owner.
package base;

public abstract class ComponentHolder {

    public final Object owner;

    public ComponentHolder(Object owner) {
        this.owner = owner;
    }
}
