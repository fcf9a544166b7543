package defaultpackage;

import com.lorvitec.king.bean.db.DrinkingWaterRecordBean;

/**
 * View of DrinkWaterPresenter: shows today's water record.
 */
public interface DrinkPresenterView {
    void showRecord(DrinkingWaterRecordBean bean);
}
