package defaultpackage;

import io.reactivex.disposables.Disposable;

/**
 * Handle of a running subscription; disposing it stops further callbacks.
 */
public class TaskDisposable {

    private final Disposable disposable;

    public TaskDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    public boolean isDisposed() {
        return disposable.isDisposed();
    }

    /**
     * After this, no further onNext or onError callbacks reach the subscriber.
     */
    public void dispose() {
        disposable.dispose();
    }
}
