package defaultpackage;

import com.lorvitec.king.bean.db.HealthyDietBean;

/**
 * View of HealthyDietPresenter: shows today's diet record.
 */
public interface HealthyDietView {
    /**
     * Gets today's record, which the presenter creates first if none exists yet.
     */
    void showDiet(HealthyDietBean bean);
}
