package defaultpackage;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The step service's binder interface (AIDL shape): today's step count.
 */
public interface StepServiceInterface extends IInterface {

    int getCurrentStep() throws RemoteException;

    /**
     * Binder base for the service side. The service runs in the app's own process, so a client gets
     * the service object itself back from asInterface.
     */
    abstract class Stub extends Binder implements StepServiceInterface {
        /**
         * Must be the same on the service and client sides for the lookup to match.
         */
        public static final String DESCRIPTOR = "defaultpackage.StepServiceInterface";

        public Stub() {
            // Registers this object so queryLocalInterface finds it under DESCRIPTOR.
            attachInterface(this, DESCRIPTOR);
        }

        public static StepServiceInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A binder from another process has no local interface, so the result is then null;
            // there is no proxy.
            return (StepServiceInterface) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override public IBinder asBinder() {
            return this;
        }
    }
}
