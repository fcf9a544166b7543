package defaultpackage;

import com.lorvitec.king.bean.db.HealthyDietBean;

/**
 * View of HealthyDietPresenter: shows today's diet record.
 */
public interface FoodCheckListener {
    void showDiet(HealthyDietBean bean);
}
