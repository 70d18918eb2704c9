// Compile-level stand-in for Lottie's LottieFrameInfo (library internals reached only by merged library cases).
package frames;

public class FrameInfo {
    public float startFrame;
    public float endFrame;
    public Object startValue;
    public Object endValue;
    public float linearProgress;
    public float interpolatedProgress;
    public float overallProgress;
}
