package defaultpackage;

import com.lorvitec.king.bean.db.DrinkingWaterRecordBean;

/**
 * View of DrinkWaterPresenter: shows today's water record.
 */
public interface DrinkWaterView {
    void showRecord(DrinkingWaterRecordBean bean);
}
