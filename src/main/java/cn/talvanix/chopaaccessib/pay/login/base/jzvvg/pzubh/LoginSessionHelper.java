/*
 * Builds many helper objects and calls their methods in fixed sequences, mostly passing null,
 * empty strings or empty char arrays, while keeping a few numeric and flag fields. loadView picks
 * one of four branches from a single StatusHelper.showStatus() reading and then returns the view
 * from a fresh ViewSettings.checkView(), whatever branch ran. selectItem runs nested status loops,
 * a guarded delete, a conditional block with a finally step and a fixed loop, and on a normal
 * return it gives an empty string. Only openRatio, resumeValue, stopFlag and processCode are
 * rewritten, and the shown code needs no order between the public methods.
 */
package cn.talvanix.chopaaccessib.pay.login.base.jzvvg.pzubh;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import cn.talvanix.chopaaccessib.pay.login.base.core.impl.ValidatorImpl;
import cn.talvanix.chopaaccessib.pay.login.base.core.impl.SelectionImpl;
import cn.talvanix.chopaaccessib.pay.login.base.apgbnh.cldrv.StartupCore;
import cn.talvanix.chopaaccessib.pay.login.base.core.impl.StateHandler;
import cn.talvanix.chopaaccessib.pay.login.base.core.impl.ItemModel;
import cn.talvanix.chopaaccessib.pay.login.base.data.common.util.LevelUtil;
import cn.talvanix.chopaaccessib.pay.login.base.data.common.util.RatioWrapper;
import cn.talvanix.chopaaccessib.pay.login.base.dhcfjco.ingw.gkmvoas.ScheduleJob;
import cn.talvanix.chopaaccessib.pay.login.base.data.common.util.OffsetHelper;
import cn.talvanix.chopaaccessib.pay.login.base.config.OpenHandler;
import cn.talvanix.chopaaccessib.pay.login.base.fjburp.StartupHandler;
import cn.talvanix.chopaaccessib.pay.login.base.config.FlowModel;
import cn.talvanix.chopaaccessib.pay.login.base.config.UpdateHelper;
import cn.talvanix.chopaaccessib.pay.login.base.config.SyncManager;
import cn.talvanix.chopaaccessib.pay.login.base.config.ViewSettings;
import cn.talvanix.chopaaccessib.pay.login.base.control.callback.BannerController;
import cn.talvanix.chopaaccessib.pay.login.base.control.callback.RefreshHandler;
import cn.talvanix.chopaaccessib.pay.login.base.control.callback.CloseCallback;
import cn.talvanix.chopaaccessib.pay.login.base.iilbk.jejqprt.LoginFlowModel;
import cn.talvanix.chopaaccessib.pay.login.base.control.callback.DeleteEngine;
import cn.talvanix.chopaaccessib.pay.login.base.process.ViewProcess;
import cn.talvanix.chopaaccessib.pay.login.base.jrhb.ntpmbk.tzlrn.StatusHelper;
import cn.talvanix.chopaaccessib.pay.login.base.ui.status.view.ResumeController;
import cn.talvanix.chopaaccessib.pay.login.base.jrhb.ntpmbk.tzlrn.AccountStatusView;
import cn.talvanix.chopaaccessib.pay.login.base.ui.status.view.ReloadWorker;
import cn.talvanix.chopaaccessib.pay.login.base.task.config.loader.LoopConfig;
import cn.talvanix.chopaaccessib.pay.login.base.task.config.loader.CreateTask;
import cn.talvanix.chopaaccessib.pay.login.base.service.job.manager.DeleteConfig;
import cn.talvanix.chopaaccessib.pay.login.base.service.job.manager.HideService;
import cn.talvanix.chopaaccessib.pay.login.base.service.job.manager.ValidationManager;
import cn.talvanix.chopaaccessib.pay.login.base.service.job.manager.RefreshJob;
import cn.talvanix.chopaaccessib.pay.login.base.service.job.manager.RenderTask;
import cn.talvanix.chopaaccessib.pay.login.base.pmnrtmb.xbsvqvh.qybfqq.LoginFlowHelper;
import cn.talvanix.chopaaccessib.pay.login.base.flow.thread.proxy.CreateThread;
import cn.talvanix.chopaaccessib.pay.login.base.decor.response.util.HideDecorator;
import cn.talvanix.chopaaccessib.pay.login.base.app.flow.util.PayLoginFlowUtil;
import cn.talvanix.chopaaccessib.pay.login.base.decor.response.util.SyncResponse;
import cn.talvanix.chopaaccessib.pay.login.base.builder.params.SetupBuilder;
import cn.talvanix.chopaaccessib.pay.login.base.builder.params.LoadBuilder;
import cn.talvanix.chopaaccessib.pay.login.base.builder.params.ToggleParams;
import cn.talvanix.chopaaccessib.pay.login.base.builder.params.SwitchBuilder;
import cn.talvanix.chopaaccessib.pay.login.base.tlhhtc.iudboreh.LoginBootstrap;
import cn.talvanix.chopaaccessib.pay.login.base.response.observer.TargetProxy;
import cn.talvanix.chopaaccessib.pay.login.base.response.observer.LoginStartImpl;
import cn.talvanix.chopaaccessib.pay.login.base.response.observer.DeselectObserver;
import cn.talvanix.chopaaccessib.pay.login.base.response.observer.ObserverResponse;
import cn.talvanix.chopaaccessib.pay.login.base.vkxoltbk.mxnk.LoginController;
import cn.talvanix.chopaaccessib.pay.login.base.response.observer.ProcessFactory;
import cn.talvanix.chopaaccessib.pay.login.base.adapter.model.EnableService;
import cn.talvanix.chopaaccessib.pay.login.base.adapter.model.SettingModel;
import cn.talvanix.chopaaccessib.pay.login.base.adapter.model.ParseProcess;
import cn.talvanix.chopaaccessib.pay.login.base.adapter.model.ProcessAdapter;
import cn.talvanix.chopaaccessib.pay.login.base.adapter.model.OffsetInfo;

import com.talvanix.chopaaccessib.pay.login.ViewDispatchHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public class LoginSessionHelper {

    /**
     * Replaced by the RenderTask.run result only when selectItem enters its checkWithStrings
     * branch; otherwise it keeps this initial value.
     */
    private long resumeValue = 1385187144L;

    private double activateValue = 0.8801079125981327;

    private long validateValue = 933673596L;

    /**
     * Set to 205 on each of the five passes of selectItem's last loop, so after a normal
     * selectItem return it holds 205.
     */
    private int processCode = 505;

    /**
     * Written only in selectItem's finally block, so it changes only when that method's
     * checkWithStrings branch runs.
     */
    private boolean stopFlag = false;

    /**
     * Overwritten with RatioWrapper.getRatio(...) when loadView takes case 5.
     */
    private double openRatio = 0.7240654794067793;

    private SyncManager syncManager = new SyncManager();

    /**
     * The HashSet is built and dropped. StopController().stop() runs for every instance, including
     * the extra instance loadView builds in case 4's else branch.
     */
    public LoginSessionHelper() {
        new HashSet<String>().add("");
        new StopController().stop();
    }

    /**
     * The three parameters are not read. Each call runs the steps below in order and discards the
     * local list at the end.
     */
    public void closeSession(String[] args, boolean frag, Intent intent) {
        // Java evaluates formatStatus before enable is called, and only then evaluates
        // hide().stopTimer() as the argument to toggle.
        ToggleParams.enable(null, new StatusManager().formatStatus(null, null, null))
                .toggle(new ViewProcess().hide().stopTimer(), null);
        RefreshHandler.refresh(SessionFlowController.getSession(null, null));
        new SelectionImpl().select("");
        new AccountStatusView().clear();
        List<String> list = new ArrayList<>();
        list.add("");
    }


    /**
     * A null or thrown result from any helper call aborts the method before the final checkView,
     * since nothing here catches exceptions.
     */
    public View loadView() {
        // showStatus() is read once for the switch: 3, 4 and 5 pick their cases and any other
        // value goes to default.
        switch (StatusHelper.showStatus()) {
            case 3:
                // Re-reads showStatus() on each pass and leaves only when it equals
                // ResumeController.resume(). Each mismatching pass reopens a ReloadWorker and
                // resets LoginFlowHelper, and the loop has no other exit.
                while (true) {
                    int cond = StatusHelper.showStatus();
                    if (cond == ResumeController.resume()) break;
                    new ReloadWorker().open(UpdateHelper.update());
                    LoginFlowHelper.reset();
                }
                // cond1 is 173 minus the chained update result, so an update result of 3 gives
                // 170.
                int cond1 = 173 - ViewDispatchHelper.stopTaskConfig()
                        .runMainLoop(null, null, FlowModel.start()).
                        update(EnableService.handleResponseLoop(null, null));
                // Java uses only the low five bits of an int shift count, so an offset of 33
                // shifts by 1 and gives 676.
                int cond2 = 338 << OffsetInfo.computeOffset(new OffsetHelper(),
                        new ScheduleJob().loadCode(ProcessFactory.process()) > ViewDispatchHelper.loadPendingCount());
                // Zero shifted by any amount stays 0, but the LoopConfig calls still run for their
                // effects.
                int cond3 = 0 >> new LoopConfig().runMainLoop(null, null, true)
                        .update("");
                // The trailing & 0 makes cond4 0 whatever is returned, yet every nested call still
                // runs. 38 / CreateTask.create(null) throws ArithmeticException if create returns
                // 0.
                int cond4 = ViewDispatchHelper.saveFileWithHandler(ViewDispatchHelper.stopTaskConfig()
                        .runMainLoop(null, null, ViewDispatchHelper.hideOverlayView().updateValue(
                                38 / CreateTask.create(null), null) <=
                            ViewDispatchHelper.loadThreshold()).init(), String.copyValueOf(new char[]{})) & 0;
                // Index 1 picks cond2. None of cond1 to cond5 is read after the break.
                int cond5 = new int[] {cond1, cond2, cond3, cond4}[1];
                break;
            case 4:
                // Case 4 runs one of two branches picked by comparing LevelUtil.queryState() with
                // ViewDispatchHelper.queryFlagStatus(), then runs two fixed loops.
                SettingModel.set(new SyncResponse().sync(null), null);
                LevelUtil levelUtil = new LevelUtil();
                int cond7 = levelUtil.queryState();
                if (cond7 != ViewDispatchHelper.queryFlagStatus()) {
                    CloseCallback.close(null, null);
                    FlowModel.resume();
                    AccountStatusView accountStatusView = new AccountStatusView();
                    Log.d(accountStatusView.stopTimer(), "");
                } else {
                    SetupBuilder setupBuilder = new SetupBuilder();
                    setupBuilder.build();
                    ValidatorImpl validatorImpl = new ValidatorImpl();
                    validatorImpl.validate(null, null);
                    // Building a helper here reruns the constructor, so StopController().stop()
                    // runs again.
                    new LoginSessionHelper();
                }
                // i takes 3 and 6, so the body runs twice.
                for (int i = 3; i < 9; i += 3) {
                    System.out.println("");
                    SwitchBuilder switchBuilder = new SwitchBuilder();
                    switchBuilder.switchState();
                    LoginFlowModel loginFlowModel = new LoginFlowModel();
                    loginFlowModel.select(null, true, true);
                    LoginStartImpl loginStartImpl = new LoginStartImpl();
                    loginStartImpl.beginLogin(String.copyValueOf(new char[]{}),
                            String.copyValueOf(new char[]{}), false);
                    List<String> list1 = new LinkedList<>();
                    list1.add("");
                    list1.add("");
                    list1.add("");
                }
                // Runs once, with i = 3.
                for (int i = 3; i < 4; i += 1) {
                    List<String> list1 = new ArrayList<>();
                    list1.add(String.copyValueOf(new char[]{}));
                    list1.add("");
                    list1.add("");
                    ObserverResponse observerResponse = new ObserverResponse();
                    DeselectObserver deselectObserver = new DeselectObserver();
                    Log.i("", observerResponse.deselect(null, deselectObserver));
                }
                break;
            case 5:
                new ViewSettings().checkView();
                // i takes 0 and 3, giving two passes.
                for (int i = 0; i < 5; i += 3) {
                    new ItemModel();
                    DeleteEngine.delete(null, null);
                    // RefreshWorker.refresh runs first because it is an argument to
                    // HideService.hide, and refresh() is then called on hide's result.
                    HideService.hide(null, null, RefreshWorker.refresh(null, null)).refresh();
                }
                new LoopConfig().runMainLoop(null, null, new PayLoginFlowUtil().render(null, null))
                        .deselect(new StartupCore());
                // This is the only place in loadView that changes a field.
                openRatio = RatioWrapper.getRatio(new OpenHandler(), null);
                break;
            default:
                SwitchBuilder switchBuilder2 = new SwitchBuilder();
                switchBuilder2.sync();
                // i takes 3, 5, 7, 9 and 11, giving five passes.
                for (int i = 3; i < 12; i += 2) {
                    // Integer division throws ArithmeticException if loadCount() returns 0, which
                    // ends loadView before the final return.
                    int cond8 = 84 / new StopController().loadCount();
                    int cond9 = StatusHelper.showStatus();
                    int cond10 = ViewDispatchHelper.handleViewIntent(null, null);
                    int cond11 = CreateThread.create(false);
                    int cond12 = ViewDispatchHelper.resetRequestIntent(null, null);
                    // 0 divided by a nonzero load result is 0, and a zero result throws
                    // ArithmeticException.
                    int cond13 = 0 / new LoadBuilder().load(new TargetProxy().
                            resolveTarget(null, null), null, null);
                    int cond14 = ValidationManager.validate("", StartupHandler.runLoginFlow());
                    int cond15 = 0;
                    // Index 4 picks cond12, the resetRequestIntent result.
                    int cond16 = new int[] {cond8, cond9, cond10, cond11, cond12, cond13, cond14, cond15}[4];
                    List<String> list2 = new LinkedList<>();
                    list2.add("");
                    list2.add("");
                    list2.add("");
                    list2.add("");
                    list2.add(String.copyValueOf(new char[]{}));
                }
                break;
        }
        // Runs after every case that reaches its break, before the returned view is made.
        BannerController.fetch("").toggle();
        // The view comes from a new ViewSettings and does not depend on which case ran.
        return new ViewSettings().checkView();
    }


    /**
     * The result of process.parse() is passed as the third argument to RefreshJob.refresh. The
     * other calls run in sequence and their results are dropped.
     */
    public void parseInput() {
        ReloadWorker worker = new ReloadWorker();
        worker.reload();
        LoginController loginController = new LoginController();
        loginController.hasSettings();
        ParseProcess process = new ParseProcess();
        RefreshJob.refresh(null, null, process.parse());
        ViewProcess viewProcess = new ViewProcess();
        viewProcess.applyToView(null, null);
    }


    /**
     * Whatever the loops and branches do, a normal return yields the empty string built at the
     * end. Unchecked exceptions other than the two caught types pass to the caller.
     */
    public String selectItem(String keyword, int paySourcePropId, String[] couponOrderNos) {
        // Both loop conditions are rechecked on each pass. The inner loop repeats while
        // hasFeature() is at least loadThreshold(), and the outer loop while showStatus() is at
        // least BannerController.validate().
        while (StatusHelper.showStatus() >= BannerController.validate()) {
            while (ViewDispatchHelper.hasFeature() >= ViewDispatchHelper.loadThreshold()) {
                // The log tag comes from the ProcessAdapter chain and the message from the
                // stopSession(...).formatStatus(...) result. The tag chain is evaluated first.
                Log.d(new ProcessAdapter()
                                .process(FlowModel.processState(), new AccountStatusView().clear().render(), null)
                                .hide(new ItemModel()),
                        SessionFlowController.stopSession(null, null, null).formatStatus(null, null, ""));
                LoginBootstrap bootstrap = new LoginBootstrap();
                bootstrap.check(null, null, null);

                EnableService.enable();
            }
            SessionFlowController.stopSession(null, null, null).refreshStatus(null);
            new HideDecorator();
        }

        // Only IllegalArgumentException is caught, and it is rethrown wrapped in a
        // RuntimeException with an empty message. Other exceptions pass through unchanged.
        try {
            DeleteConfig config = new DeleteConfig();
            ProcessAdapter adapter = new ProcessAdapter();
            int cond6 = new LevelUtil().queryState();
            // The boolean argument is true when queryState() returns 17 or less, for example true
            // for 5 and false for 18.
            config.delete(adapter.process(17 >= cond6, new ViewProcess().hide().stopTimer(), null).
                    update(null, null, null), null);
            LevelUtil levelUtil2 = new LevelUtil();
            // saveState runs only if the delete chain finishes without throwing.
            levelUtil2.saveState();
        } catch (IllegalArgumentException e) {
            throw new RuntimeException("", e);
        }

        // This block runs only when checkWithStrings gives a smaller number than
        // ValidationManager.validate.
        if (ViewDispatchHelper.checkWithStrings("", null) < ValidationManager.validate(String.copyValueOf(new char[]{}), StartupHandler.runLoginFlow())) {
            // i starts at 2 and the next value, 4, fails the test, so this body runs once.
            for (int i = 2; i < 3; i += 2) {
                LinkedList list = ViewDispatchHelper.singletonLinkedList("");
                ViewDispatchHelper.collectPairToLinkedList(new char[0], list, "");
                list.add(String.copyValueOf(new char[0]));
                list.add("");
                List<String> list2 = new ArrayList<String>();
                list2.add(String.copyValueOf(new char[0]));
                list2.add(String.copyValueOf(new char[0]));
                list2.add("");
                DeselectObserver logoutUtil = new DeselectObserver();
                logoutUtil.deselect();
                // Here resumeValue gets the RenderTask.run result.
                resumeValue = RenderTask.run(SettingModel.deselect(null), new OffsetHelper().checkValue(null));
            }
            new StateHandler();

            try {
                BannerController.deactivate();
                ProcessAdapter processAdapter = new ProcessAdapter();
                processAdapter.process(true, SessionFlowController.getSession(null, null), null);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } finally {
                // The finally block runs whether process succeeded or threw.
                boolean cond18 = StatusHelper.showStatus() < ViewDispatchHelper.resetRequestIntent(null, null);
                // OR with false leaves the value unchanged, so stopFlag equals cond18.
                stopFlag = cond18 | false;
                StopController controller = new StopController();
                controller.stop().reportLoadFailure();
                HideDecorator hideDecorator = new HideDecorator();
                hideDecorator.hide(null);
                ObserverResponse observerResponse2 = new ObserverResponse();
                DeselectObserver logoutUtil2 = new DeselectObserver();
                Log.i("", observerResponse2.deselect(null, logoutUtil2));
            }
        }
        // i takes 3, 5, 7, 9 and 11, giving five passes, each making a new OpenHandler and set.
        for (int i = 3; i < 13; i += 2) {
            OpenHandler openHandler = new OpenHandler();
            openHandler.open();
            HashSet set = new HashSet<String>();
            ViewDispatchHelper.collectTripletToSet(new char[0], set, "", "");
            ViewDispatchHelper.collectPairToSet(new char[0], set, "");
            // The same constant is written on each pass, so the result does not depend on the pass
            // count.
            processCode = 205;
        }
        // String.copyValueOf of an empty char array is an empty string.
        return String.copyValueOf(new char[]{});
    }
}
