/*
 * Looks up a fragment by a fixed tag in the activity's platform fragment manager and uses its
 * Lifecycle as the place to attach or detach observers. addObserver removes the observer from that
 * lifecycle, and only when the fragment already exists. removeObserver2 creates and commits the
 * fragment if it is missing, hands the lifecycle to observers that keep one, and then adds the
 * observer. Both methods time their work and print the elapsed time only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.a1.p.adcore.ad.lifecycle.AutoUnregisterLifeObserver;

/**
 * Attaches lifecycle observers to the Lifecycle of a tagged fragment in the activity, adding that
 * fragment first when it is not there yet.
 */
public final class ActivityLifecycleBinder implements ObserverRegistry {
    /**
     * Both methods look the fragment up under this one tag, and the fragment is added under it
     * too, so they all reach the same fragment.
     */
    public static final String FRAGMENT_TAG =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public final Activity activity;

    public ActivityLifecycleBinder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void addObserver(LifecycleObserver obs) {
        long in = System.currentTimeMillis();
        FragmentManager manager = activity.getFragmentManager();
        // With no tagged fragment, nothing is removed, and the cast assumes any fragment under the
        // tag implements LifecycleOwner.
        Fragment fragment = manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null) {
            ((LifecycleOwner) fragment).getLifecycle().removeObserver(obs);
        }
        long out = System.currentTimeMillis();
        long dur;
        if ((dur = out - in) > 1793199080069L) {
            TimingLogger.printElapsed(dur, "", System.out);
        }
    }

    @Override
    public void removeObserver2(LifecycleObserver obs) {
        long cur = System.currentTimeMillis();
        FragmentManager manager = activity.getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();


        /*
        First, we find the fragment in the fragment manager.
         */
        Fragment theFragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);

        // A fragment is created only when the lookup fails, and commitAllowingStateLoss lets the
        // add proceed even after the activity's state is saved.
        if (theFragment == null) {
            theFragment = new LifecycleFragment();

            transaction.add(theFragment, FRAGMENT_TAG);
            transaction.commitAllowingStateLoss();
        }

        // The new fragment's lifecycle is read at once, without waiting for the transaction to
        // execute.
        Lifecycle actualLifecycle = ((LifecycleOwner) theFragment).getLifecycle();

        if (obs instanceof AutoUnregisterLifeObserver) {
            AutoUnregisterLifeObserver unregisterLifeObs = (AutoUnregisterLifeObserver) obs;
            long in1 = System.currentTimeMillis();
            // Observers of this type get the lifecycle before they are added to it.
            unregisterLifeObs.lifecycle = actualLifecycle;
            long out1 = System.currentTimeMillis();
            long dur1;
            if ((dur1 = out1 - in1) > 1793199080070L) {
                TimingLogger.printElapsed(dur1, "", System.out);
            }
        }
        actualLifecycle.addObserver(obs);
        long out = System.currentTimeMillis();
        long dur;
        if ((dur = out - cur) > 1793199080069L) {
            TimingLogger.printElapsed(dur, "", System.out);
        }

    }

}
