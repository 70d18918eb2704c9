// Stand-in for Glide's RequestOptions under its shrunk name (see a_2 for the shrunk calls).
package l4;

public class g_2 extends a_2 {
}
