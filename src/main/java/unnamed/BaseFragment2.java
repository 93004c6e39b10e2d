/*
 * A base fragment that loads its content lazily. onCreateView returns a FrameLayout container that
 * is built once and then reused. The real layout is inflated later by inflateContent, once the
 * view exists, the activity is created and the content is not yet loaded. Whichever of
 * onActivityCreated or setUserVisibleHint meets these conditions first starts the load.
 * inflateContent swaps in the subclass layout, runs loadData and then initView, and sets
 * isContentLoaded so later triggers skip it. Lifecycle and visibility callbacks are also forwarded
 * to FragmentTrackHelper, and many methods time their own work with TimingLogger.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseFragment2 extends Fragment {
    /**
     * Set to true by onCreateView. Both load triggers require it, because content can only be
     * inflated once the container exists.
     */
    public boolean isViewCreated;
    /**
     * Set to true by onActivityCreated, so that setUserVisibleHint does not load before the
     * activity is ready.
     */
    public boolean isActivityCreated;
    /**
     * Set to true at the end of inflateContent. Nothing in this class clears it, so the automatic
     * triggers load content at most once per instance.
     */
    public boolean isContentLoaded;
    /**
     * Created on the first onCreateView and kept afterwards. findViewById and inflateContent both
     * work through it rather than through the fragment's own root view.
     */
    public ViewGroup contentContainer;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The outer timer spans the whole method, including the super call. The inner timer
        // (start1) covers only the load decision and the load itself.
        long start = System.currentTimeMillis();
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
        long start1 = System.currentTimeMillis();
        // Only the first arrival after the view is created can load. If content is already loaded,
        // this whole block is skipped.
        if (isViewCreated && !isContentLoaded) {
            boolean visible;
            long start2 = System.currentTimeMillis();
            visible = getUserVisibleHint();
            long spend = System.currentTimeMillis() - start2;
            if (spend > 1793199078712L) {
                TimingLogger.log(spend, "", System.out);
            }
            // If the fragment is not visible yet, loading is left to a later setUserVisibleHint
            // call, which will find both created flags set.
            if (visible) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                this.getClass().getSimpleName();
                inflateContent();
                long start3 = System.currentTimeMillis();


                getPageName();
                if (!TextUtils.isEmpty(null)) {
                    if (!TextUtils.isEmpty(null)) {
                        AdEventReporter.reportError(null);
                    }
                    AdEventReporter reporter = AdEventReporter.create(getContext());
                    getPageName();
                    long start4 = System.currentTimeMillis();
                    try {
                        JSONObject event = new JSONObject();
                        event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        // The pending extra is consumed once: it is copied into this event and
                        // then cleared, so the next event does not carry it.
                        if (!TextUtils.isEmpty(AdEventReporter.pendingExtra)) {
                            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdEventReporter.pendingExtra);
                            AdEventReporter.pendingExtra = null;
                        }
                        reporter.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
                        EventTracker.getInstance()
                                .track(reporter.source, StringDecoder.decode(new byte[]{}, new byte[]{}), event);
                    } catch (JSONException e) {
                        // A JSON failure only prints the stack trace and drops the report. The
                        // content has already been inflated by this point.
                        e.printStackTrace();
                    }
                    long spend4 = System.currentTimeMillis() - start4;
                    if (spend4 > 1793199077734L) {
                        TimingLogger.log(spend4, "", System.out);
                    }
                }
                long spend2 = System.currentTimeMillis() - start3;
                if (spend2 > 1793199078712L) {
                    TimingLogger.log(spend2, "", System.out);
                }
            }
        }
        long spend1 = System.currentTimeMillis() - start1;
        if (spend1 > 1793199078712L) {
            TimingLogger.log(spend1, "", System.out);
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1793199078712L) {
            TimingLogger.log(spend, "", System.out);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        // The container is built only when it is null, so an already inflated layout is returned
        // again when the view is recreated.
        if (contentContainer == null) {
            // With a null inflater, the context comes from the ConfigInfo registered in
            // ServiceLocator instead.
            Context context = inflater != null ? inflater.getContext() : ServiceLocator.get(ConfigInfo.class).getContext();
            contentContainer = new FrameLayout(context);
        }
        isViewCreated = true;
        ViewGroup viewGroup = contentContainer;
        long spend = System.currentTimeMillis() - start;
        if (spend > 1793199078712L) {
            TimingLogger.log(spend, "", System.out);
        }
        return viewGroup;
    }

    @Override
    public void onDestroy() {
        long start = System.currentTimeMillis();
        super.onDestroy();
        long spend = System.currentTimeMillis() - start;
        if (spend > 1793199078712L) {
            TimingLogger.log(spend, "", System.out);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long start = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        // All three checks must pass. The value of isVisibleToUser is not tested, so any call made
        // after the view and the activity exist loads content that is still missing.
        if (isViewCreated) {
            if (isActivityCreated) {
                if (!isContentLoaded) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    inflateContent();
                }
            }
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1793199078712L) {
            TimingLogger.log(spend, "", System.out);
        }
        // Tracking runs after any loading, and it receives the new hint value.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Searches contentContainer only. It returns null before onCreateView has run, and it finds
     * nothing until inflateContent has added the layout.
     */
    public <T extends View> T findViewById(int id) {
        long start = System.currentTimeMillis();
        T t;
        if (contentContainer != null) {
            t = contentContainer.findViewById(id);
            long spend = System.currentTimeMillis() - start;
            if (spend > 1793199078712L) {
                TimingLogger.log(spend, "", System.out);
            }
            return t;
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1793199078712L) {
            TimingLogger.log(spend, "", System.out);
        }
        return null;
    }

    public void inflateContent() {
        long start;
        long start1 = System.currentTimeMillis();
        start = System.currentTimeMillis();
        if (contentContainer != null) {
            // Clearing the container first means a direct repeat call replaces the layout instead
            // of stacking a second copy.
            contentContainer.removeAllViews();
            // Passing true attaches the inflated layout straight into the container, so nothing
            // needs to be added by hand.
            LayoutInflater.from(contentContainer.getContext()).inflate(getLayoutResId(), contentContainer, true);
        }
        long spend1 = System.currentTimeMillis() - start;
        if (spend1 > 1793199078712L) {
            TimingLogger.log(spend1, "", System.out);
        }
        // loadData runs before initView and after inflation. If the container is null, both still
        // run and the flag is still set, but no layout exists.
        loadData();
        initView();
        isContentLoaded = true;
        long spend = System.currentTimeMillis() - start1;
        if (spend > 1793199078712L) {
            TimingLogger.log(spend, "", System.out);
        }
    }

    /**
     * Returns null in this class.
     */
    public String getPageName() {
        long start = System.currentTimeMillis();
        long spend = System.currentTimeMillis() - start;
        if (spend > 1793199078712L) {
            TimingLogger.log(spend, "", System.out);
        }
        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Layout resource that inflateContent places inside contentContainer.
     */
    public abstract int getLayoutResId();

    /**
     * Called by inflateContent after inflation and before initView.
     */
    public abstract void loadData();

    public abstract void initView();
}
