// Compile-level stand-in for AndroidX WindowInsetsCompat as the insets listeners read it (library internals reached only by merged library cases).
package insets;

public class WindowInsetsData {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public WindowInsetsData(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeftInset() {
        return left;
    }

    public int getTopInset() {
        return top;
    }

    public int getRightInset() {
        return right;
    }

    public int getBottomInset() {
        return bottom;
    }
}
