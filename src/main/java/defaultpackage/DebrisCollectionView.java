/*
 * Four display callbacks, one for each kind of result: the list of DebrisItem cells, the replies
 * to finding a fragment and to a luck draw, and the debris section of the config.
 */
package defaultpackage;

import com.lorvitec.king.bean.response.ConfigResponse;
import com.lorvitec.king.bean.response.FindFragmentResponse;
import com.lorvitec.king.bean.response.LuckResponse;

import java.util.List;

/**
 * 金币碎片页的 view，DebrisCollectionPresenter 把结果交给它显示。
 */
public interface DebrisCollectionView {

    void showDebrisList(List<DebrisItem> list, boolean refresh);

    void showFindFragment(FindFragmentResponse response);

    void showDebrisConfig(ConfigResponse.DebrisCfgBean config);

    void showLuck(LuckResponse response);
}
