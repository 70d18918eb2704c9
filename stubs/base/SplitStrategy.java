// Stand-in for Guava's Splitter.Strategy, the type the merged Splitter in BottomSheetController
// takes; the strategies themselves do the splitting.
package base;

public interface SplitStrategy {
}
