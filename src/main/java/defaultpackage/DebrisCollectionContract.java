package defaultpackage;

/**
 * 金币碎片页 presenter 的约定（DebrisCollectionPresenter 实现它）。
 */
public interface DebrisCollectionContract {
}
