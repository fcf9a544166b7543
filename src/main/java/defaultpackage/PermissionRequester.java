package defaultpackage;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.concurrent.CountDownLatch;

/**
 * Asks for runtime permissions on behalf of a page and emits, on the main thread, whether all of
 * them were granted. Already granted permissions emit true at once; otherwise a headless child
 * page asks the system and waits for the answer.
 */
public class PermissionRequester {

    private static final int REQUEST_CODE = 1;
    private static final String TAG = "PermissionRequester";

    private final Fragment fragment;

    public PermissionRequester(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * An empty list counts as all granted and gives true.
     */
    public Observable<Boolean> request(String... permissions) {
        if (allGranted(permissions)) {
            // Already granted: no child page is added and no dialog is shown.
            return Observable.just(true);
        }
        final ResultFragment holder = new ResultFragment();
        // commitNow attaches the holder before requestPermissions runs, and requestPermissions
        // needs an attached fragment.
        fragment.getChildFragmentManager().beginTransaction().add(holder, TAG).commitNow();
        // The request goes out now, when this method is called, not when the result is subscribed
        // to.
        holder.requestPermissions(permissions, REQUEST_CODE);
        // await blocks, so it runs on an io thread; the answer arrives on the main thread, which
        // must stay free to deliver it.
        return Observable.fromCallable(holder::await)
                .subscribeOn(SchedulerProvider.get().io())
                .observeOn(MainScheduler.getScheduler());
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Receives the system's answer; leaving without one counts as a refusal.
     */
    public static class ResultFragment extends Fragment {

        /**
         * Released once, by the system's answer or by the holder's destruction, whichever comes
         * first.
         */
        private final CountDownLatch answered = new CountDownLatch(1);
        /**
         * Written on the main thread and read by the waiting io thread.
         */
        private volatile boolean granted;

        boolean await() throws InterruptedException {
            answered.await();
            return granted;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // An empty result, as for a cancelled request, counts as refused.
            boolean all = grantResults.length > 0;
            for (int result : grantResults) {
                all &= result == PackageManager.PERMISSION_GRANTED;
            }
            granted = all;
            answered.countDown();
            // Allows state loss because the answer may arrive after the host has saved its state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Releases a waiter with granted still false if the page goes without an answer; a
            // second countDown does nothing.
            answered.countDown();
        }
    }
}
