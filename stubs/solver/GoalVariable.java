// Compile-level stand-in for ConstraintLayout solver's goal variable (library internals reached only by merged library cases).
package solver;

public class GoalVariable {
    public final float[] weights = new float[9];
    public String name;

    @Override
    public String toString() {
        return String.valueOf(name);
    }
}
