/*
 * Runs a fixed sequence of helper calls in each public method, branching on integer codes returned
 * by helpers (feature, lock, network and schedule codes) and repeating blocks a fixed number of
 * times or until two helper values match or differ. The only shared state is the switchState flag,
 * which several methods overwrite, so its value reflects whichever of them ran last. The
 * constructor runs its own state-matching loop, and fetchConfig builds new LoginAdapter instances
 * inside a loop, so each of those passes runs that constructor loop again before refreshPage is
 * called. processEnter always runs its finally block, then sets switchState once more when no
 * exception escapes.
 */
package cn.talvanix.chopaaccessib.pay.login.base.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talvanix.chopaaccessib.pay.login.base.flow.request.FlowController;
import cn.talvanix.chopaaccessib.pay.login.base.flow.request.CallbackWrapper;
import cn.talvanix.chopaaccessib.pay.login.base.flow.request.RequestModel;
import cn.talvanix.chopaaccessib.pay.login.base.core.session.helper.ResetInfo;
import cn.talvanix.chopaaccessib.pay.login.base.dhcfjco.ingw.gkmvoas.SessionFlowHelper;
import cn.talvanix.chopaaccessib.pay.login.base.core.session.helper.StateUtil;
import cn.talvanix.chopaaccessib.pay.login.base.core.session.helper.LookupHandler;
import cn.talvanix.chopaaccessib.pay.login.base.core.session.helper.ReadyWrapper;
import cn.talvanix.chopaaccessib.pay.login.base.dhcfjco.ingw.gkmvoas.ScheduleJob;
import cn.talvanix.chopaaccessib.pay.login.base.core.session.helper.ConnectionHelper;
import cn.talvanix.chopaaccessib.pay.login.base.engine.task.runtime.SdkEngine;
import cn.talvanix.chopaaccessib.pay.login.base.engine.task.runtime.WorkerThread;
import cn.talvanix.chopaaccessib.pay.login.base.fjburp.StartupHandler;
import cn.talvanix.chopaaccessib.pay.login.base.loginmanager.NoticeModel;
import cn.talvanix.chopaaccessib.pay.login.base.loginmanager.PreferenceHelper;
import cn.talvanix.chopaaccessib.pay.login.base.loginmanager.CacheManager;
import cn.talvanix.chopaaccessib.pay.login.base.loginmanager.UserSettings;
import cn.talvanix.chopaaccessib.pay.login.base.sync.state.SyncController;
import cn.talvanix.chopaaccessib.pay.login.base.sync.state.FormatHandler;
import cn.talvanix.chopaaccessib.pay.login.base.sync.state.CloseCallback;
import cn.talvanix.chopaaccessib.pay.login.base.iilbk.jejqprt.LoginFlowModel;
import cn.talvanix.chopaaccessib.pay.login.base.sync.state.RenderEngine;
import cn.talvanix.chopaaccessib.pay.login.base.sync.state.SyncResponse;
import cn.talvanix.chopaaccessib.pay.login.base.process.LockProcess;
import cn.talvanix.chopaaccessib.pay.login.base.jrhb.ntpmbk.tzlrn.StatusHelper;
import cn.talvanix.chopaaccessib.pay.login.base.status.view.provider.RetryHandler;
import cn.talvanix.chopaaccessib.pay.login.base.status.view.provider.StateController;
import cn.talvanix.chopaaccessib.pay.login.base.status.view.provider.UsageInfo;
import cn.talvanix.chopaaccessib.pay.login.base.jrhb.ntpmbk.tzlrn.AccountStatusView;
import cn.talvanix.chopaaccessib.pay.login.base.status.view.provider.StatusProvider;
import cn.talvanix.chopaaccessib.pay.login.base.status.view.provider.ExecWorker;
import cn.talvanix.chopaaccessib.pay.login.base.jzvvg.pzubh.PageStateModel;
import cn.talvanix.chopaaccessib.pay.login.base.page.worker.PageProvider;
import cn.talvanix.chopaaccessib.pay.login.base.page.worker.ResultWorker;
import cn.talvanix.chopaaccessib.pay.login.base.jzvvg.pzubh.SessionFlowController;
import cn.talvanix.chopaaccessib.pay.login.base.page.worker.QueueWorker;
import cn.talvanix.chopaaccessib.pay.login.base.page.worker.FormRequest;
import cn.talvanix.chopaaccessib.pay.login.base.page.worker.FormatManager;
import cn.talvanix.chopaaccessib.pay.login.base.jzvvg.pzubh.LoginSessionHelper;
import cn.talvanix.chopaaccessib.pay.login.base.page.worker.NetworkController;
import cn.talvanix.chopaaccessib.pay.login.base.jzvvg.pzubh.LoginSessionInfo;
import cn.talvanix.chopaaccessib.pay.login.base.task.queue.dispatch.MessageTask;
import cn.talvanix.chopaaccessib.pay.login.base.config.callback.local.LocalConfig;
import cn.talvanix.chopaaccessib.pay.login.base.config.callback.local.ResultCallback;
import cn.talvanix.chopaaccessib.pay.login.base.thread.listener.event.ShiftThread;
import cn.talvanix.chopaaccessib.pay.login.base.thread.listener.event.ThreadListener;
import cn.talvanix.chopaaccessib.pay.login.base.response.handler.util.DataImpl;
import cn.talvanix.chopaaccessib.pay.login.base.response.handler.util.QueueHandler;
import cn.talvanix.chopaaccessib.pay.login.base.app.flow.util.PayLoginFlowUtil;
import cn.talvanix.chopaaccessib.pay.login.base.response.handler.util.ParseResponse;
import cn.talvanix.chopaaccessib.pay.login.base.builder.params.ViewBuilder;
import cn.talvanix.chopaaccessib.pay.login.base.builder.params.LoginBuilder;
import cn.talvanix.chopaaccessib.pay.login.base.builder.params.BusController;
import cn.talvanix.chopaaccessib.pay.login.base.builder.params.LoginParams;
import cn.talvanix.chopaaccessib.pay.login.base.tlhhtc.iudboreh.LoginBootstrap;
import cn.talvanix.chopaaccessib.pay.login.base.builder.params.RequestHandler;
import cn.talvanix.chopaaccessib.pay.login.base.tnifnqyw.InitBase;
import cn.talvanix.chopaaccessib.pay.login.base.init.EnableProcess;
import cn.talvanix.chopaaccessib.pay.login.base.init.InitData;
import cn.talvanix.chopaaccessib.pay.login.base.proxy.factory.SessionProxy;
import cn.talvanix.chopaaccessib.pay.login.base.proxy.factory.LoginImpl;
import cn.talvanix.chopaaccessib.pay.login.base.proxy.factory.TextObserver;
import cn.talvanix.chopaaccessib.pay.login.base.vkxoltbk.mxnk.LoginController;
import cn.talvanix.chopaaccessib.pay.login.base.proxy.factory.SourceFactory;
import cn.talvanix.chopaaccessib.pay.login.base.listener.ViewManager;
import cn.talvanix.chopaaccessib.pay.login.base.listener.MapEngine;
import cn.talvanix.chopaaccessib.pay.login.base.listener.RecycleListener;

import com.talvanix.chopaaccessib.pay.login.ViewDispatchHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LoginAdapter {

    /**
     * Starts false; syncLoginState, deselectPage, fetchConfig and processEnter each assign it, and
     * each assignment replaces the previous value rather than combining with it.
     */
    private boolean switchState = false;

    public LoginAdapter() {
        // Both sides are evaluated again on every pass, so the loop ends only once currentState
        // and syncState return different values; if they differ on entry the body is skipped and
        // only the closing steps below run.
        while (StateController.currentState() == SyncController.syncState()) {
            QueueHandler.stopQueue(PageProvider.fetchAdapter(null), null);
            PageProvider.fetchAdapter(null);
            // intFlag takes 2, 4, 6, 8 and 10, giving five passes, each with its own
            // RequestHandler, RequestModel and PageStateModel.
            for (int intFlag = 2; intFlag < 11; intFlag += 2) {
                RequestHandler requestInfo = new RequestHandler();
                // The state is refreshed first and its resolved value becomes the third argument,
                // so each pass sends whatever refreshState returns at that moment.
                requestInfo.startRequest(null, new RequestModel(), StateController.refreshState().resolveValue());
                Log.i("", String.copyValueOf(new char[]{}));
                PageStateModel pageState = new PageStateModel();
                pageState.showPage();
                CallbackWrapper.handleIntent(null, null);
            }
            // Picks a branch from the feature code: 2006 and 2002 have their own steps, and every
            // other value falls to the default.
            int loginCode = ViewDispatchHelper.hasFeature();
            switch (loginCode) {
                case 2006:
                    RenderEngine.render(null, new InitData().toggleFlag());
                    QueueWorker.switchQueue();
                    break;
                case 2002:
                    LoginParams.enableParam(null, String.copyValueOf(new char[]{}));
                    new SessionProxy().buildSession(null, null);
                    break;
                // The list built here stays local to this branch and holds four entries, three of
                // them literal empty strings.
                default:
                    new StatusProvider().validateStatus(null);
                    List<String> ls = new LinkedList<>();
                    ls.add("");
                    ls.add(String.copyValueOf(new char[]{}));
                    ls.add("");
                    ls.add("");
                    break;

            }
            // Runs after the switch on every pass, whichever case was taken: the cleared entry
            // from the attached view feeds fetchSync, and refreshSync is called on that result.
            SyncController.fetchSync(ViewManager.attachView(null, new AccountStatusView()).clearEntry(0, null))
                    .refreshSync();
        }
        // Runs once, after the loop has ended or been skipped.
        AccountStatusView summaryView = new AccountStatusView();
        Log.d(summaryView.stopTimer(), new TextObserver().resolveIntentText(null, null));
        LinkedList<String> strs = new LinkedList<>();
        // Both calls pass the same arguments and the same list, so strs receives whatever each
        // call adds, once per call.
        ViewDispatchHelper.collectPairToLinkedList(new char[]{}, strs, "");
        ViewDispatchHelper.collectPairToLinkedList(new char[]{}, strs, "");
    }

    public void syncLoginState(Context context, Intent intent) {

        List<String> data = new ArrayList<>();
        data.add("");
        data.add("");
        data.add("");
        NetworkController disController = new NetworkController();
        int netStatus = disController.loadNetStatus();
        ConnectionHelper connectionManager = new ConnectionHelper();
        int login = ViewDispatchHelper.loadPendingCount();
        BusController busManager = new BusController();
        int bus = busManager.updateBus(QueueWorker.refreshQueue(null, null));
        // The block runs when netStatus is at least the computed offset; the offset gets the
        // connection helper plus whether the pending count equals the bus value, e.g. netStatus 5
        // against an offset of 3 enters the block, against 6 it does not.
        if (netStatus >= OffsetInfo.computeOffset(connectionManager, login == bus)) {
            // intFlag takes 2, 5 and 8, so activation, settings loading and logging repeat three
            // times.
            for (int intFlag = 2; intFlag < 10; intFlag += 3) {
                ActivationBase.activate();
                QueueHandler.loadSettings(null, null, null);
                Log.i(SessionFlowController.getTag(null, null), new TextObserver().resolveIntentText(null, null));
            }
            LoginController loginManager = new LoginController();
            loginManager.runMainFlow();
            // The logged token is looked up with a flag that is true when the built load result
            // differs from showStatus.
            Log.e(InitBase.initTag(),
                    SessionFlowController.fetchSessionToken(ViewDispatchHelper.buildLoadResult(new LoginBuilder(),
                    ViewDispatchHelper.createEngineForViews(null, null), null) != StatusHelper.showStatus()));
            // True only when renderLevel is strictly below currentState, e.g. 1 against 2 gives
            // true, 2 against 2 gives false.
            switchState = InitBase.renderLevel() < StateController.currentState();
        }
        // Both sides are recomputed each pass with a new LoginBuilder, so the loop continues while
        // the load result stays at or below the offset; if it is false on the first check,
        // switchState keeps the value set above.
        while (ViewDispatchHelper.buildLoadResult(new LoginBuilder(), ViewDispatchHelper.createEngineForViews(null, null), null) <= ActivationBase.refreshOffset(ViewDispatchHelper.resumeCallback(), new StateUtil().queryState())) {
            // Set on each pass, so after at least one pass the flag is true when the loop ends.
            switchState = true;
            StatusProvider statusUtil = new StatusProvider();
            statusUtil.asyncUpdate(StatusViewModel.obtain().createStatus(), new StateUtil(), new StatusProvider().loadState());
        }
    }

    public void deselectPage() {
        // intFlag takes 0, 2 and 4, so the lock code is re-read and dispatched three times.
        for (int intFlag = 0; intFlag < 5; intFlag += 2) {
            LockProcess lockHelper = new LockProcess();
            // The code comes from checkLock using the mode of a newly built LoginController; 3, 5,
            // 8 and 9 have their own branches.
            int c = lockHelper.checkLock(new LoginController().getMode(), null);
            switch (c) {
                case 3:
                    UsageInfo usageManager = new UsageInfo();
                    Log.d(usageManager.activateUsage(null), "");
                    StatusViewModel.obtain().enableStatus(null, "");
                    new LoginBootstrap().bindView(null);
                    break;
                case 5:
                    // In this case switchState takes the value updateFlag returns.
                    switchState = PreferenceHelper.updateFlag();
                    // Index 0 of the array is always 130; renderLevel is still called while the
                    // array is built.
                    int integer = new int[]{130, InitBase.renderLevel()}[0];
                    break;
                case 9:
                    LockProcess feedbackHelper = new LockProcess();
                    // The value from renderState is overwritten by the false assignment below, so
                    // after this case switchState is always false.
                    switchState = feedbackHelper.hideLock().clearStatus().renderState(null, null);
                    LockProcess screenshotHelper = new LockProcess();
                    screenshotHelper.hideLock();
                    LocalConfig localManager = new LocalConfig();
                    localManager.parseLocal(null, new CacheManager());
                    switchState = false;
                    break;
                case 8:
                    List<String> strs = new LinkedList<>();
                    strs.add(String.copyValueOf(new char[]{}));
                    strs.add("");
                    LoginBuilder loginBuilder = new LoginBuilder();
                    loginBuilder.validateLogin(null, null);
                    break;

                // Reached for any lock code other than 3, 5, 8 or 9.
                default:
                    ResetInfo cs = new ResetInfo();
                    cs.resetFlow(null, new LoginFlowModel(), "");
                    System.out.println(String.copyValueOf(new char[]{}));
                    break;
            }
            SdkEngine sdkHelper = new SdkEngine();
            // The second argument is a bitwise OR of the two levels, e.g. 4 | 1 gives 5 and 4 | 4
            // gives 4.
            DataImpl.closeData(null, InitBase.renderLevel() | SyncController.syncState());
            StateController.refreshState();
            MessageTask.disableMessage(null, ViewManager.attachView(null, null));
        }
        // Runs once, after all three passes; the overlay update receives resetCount minus 519,
        // e.g. 520 gives 1, and the built sync then hides the notice.
        SyncController.buildSync(ActivationBase.refreshOffset(null, 0),
                ViewDispatchHelper.hideOverlayView().updateOverlay(StatusViewModel.resetCount(null) - 519, null), null)
                .hideNotice(new SdkEngine().fetchResult(null, null, 0), SessionFlowHelper.hideSession(""));
        RecycleListener recycleManager = new RecycleListener();
        // The third argument is whatever checkConnection returns for a new ConnectionHelper.
        recycleManager.deleteEntry("", null, new ConnectionHelper().checkConnection(null));

    }

    public Map refreshPage() {
        // XOR with 0 leaves the saved value unchanged, e.g. 7 ^ 0 is 7, so clearEntry receives
        // exactly what saveFileWithHandler returned.
        String callback = ViewManager.attachView(null, new AccountStatusView())
                .clearEntry(ViewDispatchHelper.saveFileWithHandler(new LoginSessionInfo().describeStatus(), "") ^ 0, null);
        Log.d(String.copyValueOf(new char[]{}), callback);
        StatusViewModel.deselect();
        // Returns the raw Map that buildMap produces for an empty key.
        return MapEngine.buildMap("");
    }


    public void fetchConfig(String[] configs) {
        try {
            // intFlag runs 3 to 6, four passes; each constructs a new LoginAdapter, running its
            // constructor loop, before calling refreshPage on it.
            for (int intFlag = 3; intFlag < 7; intFlag++) {
                ScheduleJob statusHelper = new ScheduleJob();
                Log.i(statusHelper.renderTag(), StartupHandler.saveState());
                ExecWorker execHelper = new ExecWorker();
                execHelper.switchExec();
                LookupHandler.findEntry();
                LoginAdapter screenshotHelper = new LoginAdapter();
                screenshotHelper.refreshPage();
            }
            ScheduleJob core = new ScheduleJob();
            int code = core.loadCode(null);
            // The schedule code selects one of four cases, 1719, 1723, 1726 or 1727, or the
            // default.
            switch (code) {
                case 1719:
                    ResumeData willModel = new ResumeData();
                    willModel.resume();
                    SessionFlowController.switchSession(null);
                    CloseCallback.closeAll();
                    break;
                case 1723:
                    // The retry count is the computed offset plus 449, e.g. an offset of 1 gives
                    // 450.
                    RetryHandler.runRetryLoop(OffsetInfo.computeOffset(new ConnectionHelper(), new InitData().computeCode() > StatusViewModel.resetCount(null)) + 449);
                    PageProvider.fetchAdapter(null);
                    // This case resets switchState to false regardless of its earlier value.
                    switchState = false;
                    String value1 = new String[]{null, null, ""}[2];
                    break;
                case 1726:
                    ResumeData willModel1 = new ResumeData();
                    willModel1.resume();
                    ThreadListener ks = new ThreadListener();
                    // The first element is loadCode plus refreshOffset, whose second argument is
                    // 444 minus an offset, e.g. an offset of 4 passes 440; every element is
                    // computed even though only one is read.
                    int[] ints2 = new int[]{new ScheduleJob().loadCode(SourceFactory.processSource()) + ActivationBase.refreshOffset(new ResultCallback(), 444 - OffsetInfo.computeOffset(null, PreferenceHelper.updateFlag())), StatusHelper.showStatus(), new FormRequest().handleIntentResult(null, null), SyncController.syncState() ^ 0, InitBase.checkInit(), 0, 0};
                    // Index 4 holds the checkInit result.
                    int liveFrom = ints2[4];
                    InitBase.renderLevel();
                    break;
                case 1727:
                    System.out.println("");
                    StateUtil serviceFactory1 = new StateUtil();
                    serviceFactory1.queryState();
                    LoginController adView = new LoginController();
                    adView.showPanel();
                    // Index 8 is the last element, which is null.
                    String value3 = new String[]{null, String.copyValueOf(new char[]{}),
                            String.copyValueOf(new char[]{}), "",
                            "", "", String.copyValueOf(new char[]{}),
                            "", null}[8];
                    break;
                default:
                    ConnectionHelper mirrorConfig = new ConnectionHelper();
                    mirrorConfig.reloadConfig(new ScheduleJob());
                    LoginSessionInfo dlForLisener = new LoginSessionInfo();
                    System.out.println(FormatHandler.refreshText(dlForLisener.describeStatus()));
                    LoginImpl mApiCalls = new LoginImpl();
                    mApiCalls.beginLogin("", "", SyncResponse.runSync()).closeLogin();
                    // Index 2 selects an empty string built from a zero-length char array.
                    String value0 = new String[]{String.copyValueOf(new char[]{}), null,
                            String.copyValueOf(new char[]{}), null, null, ""}[2];
                    break;

            }
            // intFlag takes 2, 4, 6, 8 and 10, five login attempts after the switch.
            for (int intFlag = 2; intFlag < 11; intFlag += 2) {
                LoginImpl loginManager = new LoginImpl();
                // The third argument is true when the computed offset is at most showStatus.
                loginManager.beginLogin("", new FormatManager().formatStatus(null, null, null), OffsetInfo.computeOffset(null, PreferenceHelper.updateFlag()) <= StatusHelper.showStatus());
                FlowController listener = new FlowController();
                String value4 = new String[]{null, "", String.copyValueOf(new char[]{})}[2];
                MessageTask.createMessage(null);
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        System.out.println("");
    }

    public void processEnter() {

        List<String> data = new ArrayList<>();
        data.add("");
        data.add("");
        try {
            int netStatus = new NetworkController().loadNetStatus();
            // Network codes 179, 176, 173 and 170 each have their own steps; anything else goes to
            // the default.
            switch (netStatus) {
                case 179:
                    new ExecWorker().reloadExec();
                    ModeHandler.buildStatusView();
                    break;
                case 176:
                    // In this case switchState takes the connection check result.
                    switchState = new ConnectionHelper().checkConnection(null);
                    EventService.onEvent(null, null);
                    break;
                case 173:
                    new ExecWorker().processStatusLoop();
                    FormRequest formHelper = new FormRequest();
                    formHelper.shutdown(null, null, false);
                    break;
                case 170:
                    RenderEngine.render(null, new InitData().toggleFlag());
                    ParseResponse feedbackHelper = new ParseResponse();
                    feedbackHelper.parse();
                    break;
                default:
                    new WorkerThread();
                    // switchState takes resetFlag from one fresh view, while resumeStatus runs on
                    // a second view with a new network status reading.
                    switchState = new AccountStatusView().clearStatus().resetFlag();
                    new AccountStatusView().clearStatus()
                            .resumeStatus(null, new NetworkController().loadNetStatus());
                    // Index 4 selects null.
                    String value = new String[]{null, "",
                            String.copyValueOf(new char[]{}), null, null,
                            "", "", "",
                            String.copyValueOf(new char[]{})}[4];
                    break;
            }
            // Runs only when the switch finished without throwing.
            PageProvider.fetchAdapter(null);
            new ScheduleJob().hideJob(null);
        } catch (SecurityException e) {
            System.err.println("" + e.getMessage());
            // hashCode can be negative, so the remainder lies between -999 and 999.
            int hashCode = e.hashCode() % 1000;
            System.err.println("" + hashCode);
        }
        finally {
            // Runs once on every exit path, including rethrown failures.
            for (int intFlag = 1; intFlag < 2; intFlag++) {
                int ok = InitBase.checkInit();
                // True only when checkInit returns a negative value; zero or positive gives false.
                switchState = ok < 0;

                LoginImpl loginManager = new LoginImpl();
                // 0 % x is 0 for any nonzero x, so processBatch receives 0; a syncState of 0
                // throws ArithmeticException from inside finally, which replaces any exception
                // already propagating.
                int bus = 0 % SyncController.syncState();
                loginManager.processBatch(bus);

                UserSettings user = new UserSettings();
                user.hideSetting();
            }
            LoginSessionHelper updateListener = new LoginSessionHelper();
            // The second argument is true when the updated request value is at least the schedule
            // code for the processed source.
            updateListener.closeSession(null, PageProvider.fetchAdapter(null)
                    .buildRequest(new PayLoginFlowUtil().resetFlag(), "", null)
                    .updateRequest(SessionFlowHelper.disableSession(), null, null)
                    >= new ScheduleJob().loadCode(SourceFactory.processSource()), null);
            System.out.println("");
            // Waits by calling waitUntilReady on each pass until updateTextWithContext matches
            // currentState; both are re-read every time.
            while (ViewDispatchHelper.updateTextWithContext("", null, null) != StateController.currentState()) {
                ReadyWrapper.waitUntilReady();
                String s = new String[]{String.copyValueOf(new char[]{}), null,
                        String.copyValueOf(new char[]{}), null, "",
                        String.copyValueOf(new char[]{})}[0];
            }
        }
        // Reached only when no exception escaped the try and finally blocks.
        Log.i(ModeHandler.toggleMode(new ScheduleJob().renderTag(), null, null), ResultWorker.processLoginResult(null));
        // switchState is true when refreshOffset, given 729 minus showStatus (e.g. 9 gives 720),
        // is at least the bus value from the dispatched notice.
        switchState = ActivationBase.refreshOffset(new ResultCallback(), 729 - StatusHelper.showStatus()) >= ViewDispatchHelper.getDispatcher().dispatch(null, null, NoticeModel.buildNotice()).updateBus("");
    }

    public RequestHandler buildRequest(boolean enabled, String cid, TextView view) {
        // Binds a status view built with a shift created from false, then starts its asynchronous
        // bind.
        StatusViewModel.bindStatusView(null, ShiftThread.createShift(false), null).asyncBind();
        EnableProcess.enable(null, null);
        PreferenceHelper.handleStartIntent(null);
        // Builds a fresh request on every call.
        RequestHandler requestModel = new RequestHandler();
        return requestModel;
    }

    public double calculateScale(Context context, ImageView iv) {
        RequestHandler object = new RequestHandler();
        object.switchMode();
        ViewBuilder object2 = new ViewBuilder();
        object2.enableView(null);
        // The state value is shifted left by the created shift amount and widened to double, e.g.
        // 3 shifted by 2 gives 12.0; for an int left operand Java uses only the low five bits of
        // the distance, so 33 acts like 1.
        return new StateUtil().queryState() << ShiftThread.createShift(new PageStateModel()
                .hasState(103 < ViewDispatchHelper.updateTextWithContext("", null, null)));
    }

    public void syncWrapper(CallbackWrapper runCallback, String config) {
        PageStateModel object2 = new PageStateModel();
        object2.startPage();
        // startPage runs before the try, so its exceptions propagate; inside, only
        // ArrayIndexOutOfBoundsException is caught and reported, and other exceptions leave the
        // method.
        try {
            SessionFlowController.handleSession(null, null);
            LoginSessionInfo object = new LoginSessionInfo();
            object.configureView(null);
        } catch (ArrayIndexOutOfBoundsException e) {
            System.err.println(ViewDispatchHelper.newStringBuilder("").append(e.getMessage()).toString());
            e.printStackTrace();
        }
    }
}
