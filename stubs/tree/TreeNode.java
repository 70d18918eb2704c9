// Compile-level stand-in for the Realtime Database's TreeNode (library internals reached only by merged library cases).
package tree;

import java.util.HashMap;
import java.util.Map;

public class TreeNode {
    public final Map children = new HashMap();
    public Object value;

    public String describe(String prefix) {
        StringBuilder sb = new StringBuilder(prefix).append("<value>: ").append(value).append("\n");
        if (!children.isEmpty()) {
            for (Object entry : children.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                sb.append(prefix).append(e.getKey()).append(":\n").append(((TreeNode) e.getValue()).describe(prefix + "\t")).append("\n");
            }
        }
        return sb.toString();
    }
}
