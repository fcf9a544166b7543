/*
 * An immutable value for one cell; getDebrisList builds them with a 0-based index and collected
 * set when the index is below the stored count.
 */
package defaultpackage;

/**
 * 一个金币碎片格子：第 index 个碎片，collected 表示是否已集到。
 */
public class DebrisItem {

    public final int index;
    public final boolean collected;

    public DebrisItem(int index, boolean collected) {
        this.index = index;
        this.collected = collected;
    }
}
