// Stand-in for the mobile ads SDK's AdRequest.Builder, merged by R8 into a typed class (type 24)
// (play-services-ads is not served): z holds the request data the AdRequest is built from.
package za;

public class c_2 {
    public final int type;
    public final Object z;

    public c_2(int type) {
        this.type = type;
        this.z = new e6.b2_2();
    }
}
