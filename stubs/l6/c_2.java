// Stand-in for the mobile ads SDK's NativeAd under its shrunk name (play-services-ads is not served):
// the assets of a loaded native ad (the SDK's implementation, internal.ads.en, is the one kind).
package l6;

public interface c_2 {
    /** destroy */
    void a();

    /** getAdvertiser */
    String b();

    /** getBody */
    String c();

    /** getCallToAction */
    String d();

    /** getHeadline */
    String e();

    /** getPrice */
    String f();

    /** getStarRating */
    Double g();

    /** getStore */
    String h();
}
