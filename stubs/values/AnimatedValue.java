// Compile-level stand-in for Lottie's animatable value holder (library internals reached only by merged library cases).
package values;

public class AnimatedValue {
    public Object value;

    public AnimatedValue(Object value) {
        this.value = value;
    }
}
