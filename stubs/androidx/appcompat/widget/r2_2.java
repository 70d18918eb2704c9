// Stand-in for appcompat's PopupMenu.OnMenuItemClickListener under its shrunk name.
package androidx.appcompat.widget;

public interface r2_2 extends PopupMenu.OnMenuItemClickListener {
}
