package sorting;

import java.util.Comparator;

import com.galnonia.beenlovememory.models.CategoryModel;

/**
 * Orders list items for a screen; kind 7 puts categories in name order (case ignored), the order
 * the category table is read in. Items without a name go last.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;
    public final Object owner;

    public SortComparator(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public int compare(Object a, Object b) {
        // Items of any kind are cast to CategoryModel; anything else throws ClassCastException.
        String first = ((CategoryModel) a).getCategoryName();
        String second = ((CategoryModel) b).getCategoryName();
        if (first == null || second == null) {
            // A null name sorts after every name; two nulls are equal.
            return first == null ? (second == null ? 0 : 1) : -1;
        }
        // Names differing only in case compare as equal.
        return first.compareToIgnoreCase(second);
    }
}
