package cn.talvanix.chopaaccessib.pay.login.base.jzvvg.pzubh;

import android.util.Log;
import android.widget.TextView;

import cn.talvanix.chopaaccessib.pay.login.base.apgbnh.cldrv.ValidationImpl;
import cn.talvanix.chopaaccessib.pay.login.base.apgbnh.cldrv.ProcessController;
import cn.talvanix.chopaaccessib.pay.login.base.apgbnh.cldrv.InitHandler;
import cn.talvanix.chopaaccessib.pay.login.base.apgbnh.cldrv.ViewWrapper;
import cn.talvanix.chopaaccessib.pay.login.base.apgbnh.cldrv.UiModel;
import cn.talvanix.chopaaccessib.pay.login.base.dhcfjco.ingw.gkmvoas.RenderInfo;
import cn.talvanix.chopaaccessib.pay.login.base.dhcfjco.ingw.gkmvoas.FlowHelper;
import cn.talvanix.chopaaccessib.pay.login.base.dhcfjco.ingw.gkmvoas.SessionFlowHelper;
import cn.talvanix.chopaaccessib.pay.login.base.dhcfjco.ingw.gkmvoas.SelectionUtil;
import cn.talvanix.chopaaccessib.pay.login.base.dhcfjco.ingw.gkmvoas.ClearHandler;
import cn.talvanix.chopaaccessib.pay.login.base.dhcfjco.ingw.gkmvoas.SaveWrapper;
import cn.talvanix.chopaaccessib.pay.login.base.dhcfjco.ingw.gkmvoas.ScheduleJob;
import cn.talvanix.chopaaccessib.pay.login.base.fjburp.ResultHandler;
import cn.talvanix.chopaaccessib.pay.login.base.fjburp.StartupHandler;
import cn.talvanix.chopaaccessib.pay.login.base.fjburp.ModelHolder;
import cn.talvanix.chopaaccessib.pay.login.base.fjburp.CycleHelper;
import cn.talvanix.chopaaccessib.pay.login.base.fjburp.InitFactory;
import cn.talvanix.chopaaccessib.pay.login.base.iilbk.jejqprt.ViewController;
import cn.talvanix.chopaaccessib.pay.login.base.iilbk.jejqprt.SessionHandler;
import cn.talvanix.chopaaccessib.pay.login.base.iilbk.jejqprt.PaymentSessionBuilder;
import cn.talvanix.chopaaccessib.pay.login.base.iilbk.jejqprt.LoginFlowModel;
import cn.talvanix.chopaaccessib.pay.login.base.ivdec.ProgressProcess;
import cn.talvanix.chopaaccessib.pay.login.base.ivdec.LoginSyncJob;
import cn.talvanix.chopaaccessib.pay.login.base.jrhb.ntpmbk.tzlrn.StatusHelper;
import cn.talvanix.chopaaccessib.pay.login.base.jrhb.ntpmbk.tzlrn.ToggleHandler;
import cn.talvanix.chopaaccessib.pay.login.base.jrhb.ntpmbk.tzlrn.ConfigController;
import cn.talvanix.chopaaccessib.pay.login.base.jrhb.ntpmbk.tzlrn.ModelInfo;
import cn.talvanix.chopaaccessib.pay.login.base.jrhb.ntpmbk.tzlrn.AccountStatusView;
import cn.talvanix.chopaaccessib.pay.login.base.jrhb.ntpmbk.tzlrn.LoadProvider;
import cn.talvanix.chopaaccessib.pay.login.base.jrhb.ntpmbk.tzlrn.SessionBootstrap;
import cn.talvanix.chopaaccessib.pay.login.base.jrhb.ntpmbk.tzlrn.OpenWorker;
import cn.talvanix.chopaaccessib.pay.login.base.lbktfp.vtswnq.zanrmho.KeyConfig;
import cn.talvanix.chopaaccessib.pay.login.base.lbktfp.vtswnq.zanrmho.SettingsHelper;
import cn.talvanix.chopaaccessib.pay.login.base.ojhwr.erdqpon.fxdnwzj.SessionConfig;
import cn.talvanix.chopaaccessib.pay.login.base.ojhwr.erdqpon.fxdnwzj.ConfigService;
import cn.talvanix.chopaaccessib.pay.login.base.ojhwr.erdqpon.fxdnwzj.ValidationManager;
import cn.talvanix.chopaaccessib.pay.login.base.ojhwr.erdqpon.fxdnwzj.CountCallback;
import cn.talvanix.chopaaccessib.pay.login.base.ojhwr.erdqpon.fxdnwzj.RefreshJob;
import cn.talvanix.chopaaccessib.pay.login.base.ojhwr.erdqpon.fxdnwzj.RenderTask;
import cn.talvanix.chopaaccessib.pay.login.base.pmnrtmb.xbsvqvh.qybfqq.LoopThread;
import cn.talvanix.chopaaccessib.pay.login.base.pmnrtmb.xbsvqvh.qybfqq.DeactivateListener;
import cn.talvanix.chopaaccessib.pay.login.base.app.flow.util.DispatchImpl;
import cn.talvanix.chopaaccessib.pay.login.base.app.flow.util.CodeHandler;
import cn.talvanix.chopaaccessib.pay.login.base.app.flow.util.PayLoginFlowUtil;
import cn.talvanix.chopaaccessib.pay.login.base.app.flow.util.ResponseModel;
import cn.talvanix.chopaaccessib.pay.login.base.tlhhtc.iudboreh.IntentBuilder;
import cn.talvanix.chopaaccessib.pay.login.base.tlhhtc.iudboreh.ValueInfo;
import cn.talvanix.chopaaccessib.pay.login.base.tlhhtc.iudboreh.LoginBootstrap;
import cn.talvanix.chopaaccessib.pay.login.base.tnifnqyw.InitBase;
import cn.talvanix.chopaaccessib.pay.login.base.tnifnqyw.SaveProcess;
import cn.talvanix.chopaaccessib.pay.login.base.tnifnqyw.CodeData;
import cn.talvanix.chopaaccessib.pay.login.base.vkxoltbk.mxnk.SessionProxy;
import cn.talvanix.chopaaccessib.pay.login.base.vkxoltbk.mxnk.SwitchImpl;
import cn.talvanix.chopaaccessib.pay.login.base.vkxoltbk.mxnk.ObserverHelper;
import cn.talvanix.chopaaccessib.pay.login.base.vkxoltbk.mxnk.ResponseHelper;
import cn.talvanix.chopaaccessib.pay.login.base.vkxoltbk.mxnk.LoginController;
import cn.talvanix.chopaaccessib.pay.login.base.vkxoltbk.mxnk.SessionFactory;
import cn.talvanix.chopaaccessib.pay.login.base.vqbfikkg.zgnafgzv.CounterUtil;
import cn.talvanix.chopaaccessib.pay.login.base.vqbfikkg.zgnafgzv.DataHolder;
import cn.talvanix.chopaaccessib.pay.login.base.vqbfikkg.zgnafgzv.DeviceService;
import cn.talvanix.chopaaccessib.pay.login.base.vqbfikkg.zgnafgzv.ModelHelper;
import cn.talvanix.chopaaccessib.pay.login.base.vqbfikkg.zgnafgzv.RenderProcess;
import cn.talvanix.chopaaccessib.pay.login.base.vqbfikkg.zgnafgzv.LoginAdapter;
import cn.talvanix.chopaaccessib.pay.login.base.vqbfikkg.zgnafgzv.SessionMapHandler;
import cn.talvanix.chopaaccessib.pay.login.base.vqbfikkg.zgnafgzv.ResultInfo;
import cn.talvanix.chopaaccessib.pay.login.base.zkltglx.ManagerHelper;
import cn.talvanix.chopaaccessib.pay.login.base.zkltglx.LogEngine;
import cn.talvanix.chopaaccessib.pay.login.base.zkltglx.UpdateListener;

import com.talvanix.chopaaccessib.pay.login.ViewDispatchHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;

public class LoginSessionInfo {
    public LoginSessionInfo() {
        SessionMapHandler.buildSessionMap(String.copyValueOf(new char[]{}), null, ConfigService.parseConfig());
        if (new ScheduleJob().loadCode(SessionFactory.createSettings())
                != CounterUtil.measureLevel(new CountCallback(), ConfigController.readVersion())) {
            String s = (new String[]{null, String.copyValueOf(new char[]{})})[0];
            ViewController.lookup(ViewController.readFlag() + 0,
                    InitBase.checkFlags() >> StatusHelper.getStatusCode(), null).loadState(null);
            for (int i = 1; i < 7; i += 3) {
                System.out.println(new ObserverHelper().setValue(null, null));
                new SettingsHelper().disableSettings(null);
            }
            DeviceService.enableDevice();
        } else {
            SessionHandler.resumeSession(new LoginSyncJob().toggleSync(null),
                    ManagerHelper.handleView(null, new AccountStatusView()).clearItem(0, null));
            new ProgressProcess().pauseProgress();
            new UiModel().resumeModel(null);
        }
        new LoadProvider().openProvider();
        if (ConfigController.readVersion() != 61) {
            new UpdateListener();
            new ScheduleJob().renderJob();
        } else {
            try {
                new ModelInfo();
                ConfigService.parseConfig().renderConfig().showConfig();
                ToggleHandler.validateToggle();
                HashSet<String> set = new HashSet<>();
                set.add(String.copyValueOf(new char[]{}));
                set.add("");
                set.add("");
                set.add("");
                set.add(String.copyValueOf(new char[]{}));
            } catch (ArrayIndexOutOfBoundsException e) {
                throw new RuntimeException("", e);
            }
            new PaymentSessionBuilder().closeSession();
            String s = (new String[]{null, "", null, null, "", "", null,
                    String.copyValueOf(new char[]{}), null, ""})[6];
            ModelHolder.enableModel();
        }
    }

    public void buildState(String[] items) {
        new LoginSyncJob().syncData(ConfigService.resolveTarget(null, null, null), null, StatusHelper.getStatusCode());
        ConfigService.resolveTarget(null, null, null);
        new LoginAdapter().fetchItems(null);
        new SettingsHelper().buildSettings();
        if (CodeHandler.getCode(null, null, null) == ViewDispatchHelper.checkWithStrings("", null)) {
            InitBase.checkFlags();
            for (int h = 3; h < 11; h += 2) {
                new IntentBuilder().handleIntent(new SessionConfig(), null, 895);
                new RenderInfo().renderState();
                Log.d("", String.copyValueOf(new char[]{}));
            }
        } else {
            SessionFlowHelper.logStatus();
            Log.i(new LoginSessionInfo().describeStatus(), SessionFlowController.fetchSessionToken(CounterUtil.measureLevel(new CountCallback(), new ProgressProcess().checkProgress(null, null)) >= 10));
            ArrayList<String> list = new ArrayList<>();
            list.add("");
            list.add("");
            list.add("");
            list.add("");
            list.add("");
        }
    }

    public void removeEntries() {
        int value = (new int[]{ViewDispatchHelper.hasFeature(), 0})[1];
        new SessionProxy().parseData();
        new SelectionUtil().deselectAll();
        if (new ScheduleJob().loadCode(null) >= 0) {
            new LoadProvider().disableLoader(null, 644 + SessionMapHandler.getOffset());
            CycleHelper.toggleCycle(367 * new LoadProvider().loadCount(), null, null);
            new ScheduleJob().loadCode(null);
        }
    }

    public void findEntries() {
        try {
            new ResponseModel();
            if (DeviceService.prepareDeviceState(null, null, ModelHolder.buildValue()) > new CodeData().computeCode()) {
                new LinkedList<>().add("");
                SwitchWorker.handleIntentSwitch(null, null);
                ArrayList<String> list = new ArrayList<>();
                list.add("");
                list.add(String.copyValueOf(new char[]{}));
                list.add("");
            }
            while (new LoadProvider().loadCount() > 0) {
                new LoginController().checkFlag(null, 219 != new IntentRequest().handleIntentResult(null, null), null);
                System.out.println(DeviceService.handleResponseLoop(null, null));
                new SessionBootstrap();
                FlowHelper.toggleFlow(null, new KeyConfig().checkKey(null, null, ""), new ScheduleJob());
            }
            StartupHandler.runLoginFlow();
        } catch (NumberFormatException e) {
            throw new RuntimeException("", e);
        } finally {
            Log.i("", "");
            String s = (new String[]{"", "", "", "", "", String.copyValueOf(new char[]{}), ""})[3];
            DeviceService.setEnabledState(null, null, true);
            new PageStateModel().loadItems(InitBase.renderCount() > CounterUtil.measureLevel(ViewDispatchHelper.resumeCallback(), new IntentRequest().handleIntentResult(null, null)), new ScheduleJob().loadCode(null));
        }
        new DeactivateListener().deactivateAll();
        new ResultHandler().handleResult(DeviceService.enableDevice(), null, ModelHelper.resetValue(null));
        LinkedList<String> list = new LinkedList<>();
        list.add(String.copyValueOf(new char[]{}));
        list.add("");
        list.add("");
        ViewDispatchHelper.collectPairToLinkedList(new char[]{}, list, "");
    }

    public Map buildResultMap() {
        while (LoopThread.createCount(ConfigController.readVersion() != 0) < ConfigController.readVersion()) {
            ViewDispatchHelper.singletonArrayList("").add(String.copyValueOf(new char[]{}));
            new DataHolder().resumeData();
            for (int k = 3; k < 4; k += 2) {
                new PaymentSessionBuilder();
                new ObserverHelper().saveData();
                new PageStateModel().hasLoaded(ValueInfo.activateCount());
                new ArrayList<String>().add("");
            }
        }
        try {
            RefreshJob.refreshData(null, null, null);
            RefreshJob.buildData(null, null, null);
            for (int l = 2; l < 12; l++) {
                new AccountStatusView().clearAll().render(null, new RenderProcess());
                ViewWrapper.checkView(CycleHelper.updateState(), ValidationManager.validateName("", null), null);
                ViewWrapper.reloadView().initView();
            }
            if (DeviceService.prepareDeviceState(null, null, new PayLoginFlowUtil().render(null, null)) < 0) {
                new LoginAdapter().deselectItem();
                new SessionConfig();
            }
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        } catch (Throwable th) {
            try {
                SaveWrapper.saveAll();
                new ResultHandler().renderLoop();
                new OpenWorker().openFile(CycleHelper.updateState());
            } catch (UnsupportedOperationException e2) {
                System.err.println(ViewDispatchHelper.newBuilder("").append(e2.getMessage()).toString());
                ViewDispatchHelper.printLabelAndValue("", e2.hashCode() % 1000, System.err);
            }
            throw th;
        }
        try {
            SaveWrapper.saveAll();
            new ResultHandler().renderLoop();
            new OpenWorker().openFile(CycleHelper.updateState());
        } catch (UnsupportedOperationException e3) {
            System.err.println(ViewDispatchHelper.newBuilder("").append(e3.getMessage()).toString());
            System.err.println("" + (e3.hashCode() % 1000));
        }
        new LoginController().hasFlag();
        return TextWorker.clearText(null, null, null);
    }

    public void updateDisplay(int offset2, int salt) {
        new LoadProvider();
        new IntentRequest().handleIntentResult(null, null);
        new AccountStatusView().updateValue(SaveProcess.saveState(ViewDispatchHelper.buildContextPair(null, null), SessionFlowController.stopSession(null, null, null).selectItem(null, null), null) ^ 431, null);
    }

    public void cleanupResources() {
        for (int size = 1; size < 9; size += 3) {
            new LoginSyncJob().stopSync(null, new LoadProvider().loadCount());
            new SelectionUtil().deselectAll();
        }
        new LoginAdapter().syncLoginState(null, null);
    }

    public void configureView(TextView view) {
        new ToggleController().enableView(null, null);
        new AccountStatusView().disableItem("", null);
    }

    public String describeStatus() {
        int status = StatusHelper.getStatusCode();
        if (status != 82) {
            if (status != 86) {
                while (StatusHelper.getStatusCode() == CounterUtil.measureLevel(new CountCallback(), new LoadProvider().loadCount())) {
                    RenderTask.showPanel();
                    new DataHolder().resumeData();
                    new ModelInfo();
                }
                SessionHandler.refreshSession(String.copyValueOf(new char[]{}));
                new ResponseHelper().disableResponse();
            } else {
                ViewController.fetchView(ValueInfo.parseValue(null, null, null)).createEntry();
                new UiModel();
                ViewController.hideView();
                new LoginFlowModel().deleteData();
            }
        } else {
            switch (CodeHandler.getCode(null, null, null)) {
                case 1:
                    LinkedList<String> list = new LinkedList<>();
                    list.add("");
                    list.add("");
                    list.add("");
                    LogEngine.logMessage("");
                    new SessionProxy().buildSession(null, null);
                    new LinkedList<>().add("");
                    break;
                case 6:
                    new LoginAdapter();
                    new DataHolder().deactivateData();
                    break;
                case 8:
                    TextWorker.clearText(null, null, null);
                    Log.i("", new StatusManager().formatStatus(null, null, ""));
                    new AccountStatusView();
                    break;
                default:
                    new InitHandler().initWith(new ProgressProcess().hideProgress().clearAll().render(null, null), null, null);
                    Log.d("", String.copyValueOf(new char[]{}));
                    break;
            }
            new LoginController().syncConfig();
            try {
                Log.d("", SessionFlowController.fetchUrl(null, null));
                ValueInfo.deactivateInfo(new ResultHandler().enableResult(null, false), null);
                new IntentBuilder();
                new LoginSessionInfo().refreshState();
            } catch (NumberFormatException e2) {
                throw new RuntimeException("", e2);
            }
        }
        SessionMapHandler.applyFlags(SessionFlowController.fetchSessionToken(SaveProcess.saveState("", SessionHandler.refreshSession(""), null) != CodeHandler.getCode(null, null, null)), null, null);
        new ScheduleJob().fetchJob(null, null, null);
        Log.d(String.copyValueOf(new char[]{}), SessionFlowController.fetchSessionToken(ToggleHandler.toggleState()));
        return TextWorker.refreshText(null, null);
    }

    public void resetSession(UiModel resultMap, boolean key) {
        new LoginBootstrap().bindView(null);
        new ValidationImpl().validateInput(null, null);
        SessionHandler.clearSession();
    }

    public void refreshState() {
        switch (StatusHelper.getStatusCode()) {
            case 2750:
                int requestValue = ViewDispatchHelper.resetRequestIntent(null, null);
                CycleHelper.cycleResumeState(ClearHandler.clearValue(null, requestValue + new ScheduleJob().loadCode(SessionFactory.createSettings()), "").checkState(), ValueInfo.activateCount()).handleCycle(null);
                for (int i = 1; i < 7; i++) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add("");
                    list.add("");
                    list.add("");
                    list.add("");
                    LinkedList<String> linkedList = new LinkedList<>();
                    linkedList.add("");
                    linkedList.add("");
                    linkedList.add(String.copyValueOf(new char[]{}));
                }
                break;
            case 2753:
                int code = (new int[]{new ScheduleJob().loadCode(SessionFactory.createSettings())})[0];
                ConfigController.readVersion();
                if (ViewController.readFlag() >= ResultInfo.computeOffset(null, false)) {
                    InitFactory.initDefaults();
                    Log.e(SessionFlowHelper.getTag(), SessionFlowController.fetchUrl(null, null));
                    Log.d("", "");
                    new HashSet<>().add("");
                }
                new SwitchImpl().switchMode();
                break;
            case 2755:
                CounterUtil.hideLevel(null, null, null);
                LogEngine.logMessage("");
                SessionMapHandler.applyFlags(SessionFlowController.fetchUrl(null, null), null, null);
                ClearHandler.startClear(null);
                break;
            case 2757:
                LinkedList<String> entries = ViewDispatchHelper.singletonLinkedList("");
                entries.add(String.copyValueOf(new char[]{}));
                entries.add("");
                entries.add("");
                SessionMapHandler.buildSessionMap("", null, null);
                ArrayList<String> names = new ArrayList<>();
                names.add("");
                names.add(String.copyValueOf(new char[]{}));
                names.add("");
                break;
            case 2758:
                ValueInfo.setEntry(ModelHelper.deactivateValue() % SessionMapHandler.getOffset(), SessionMapHandler.checkEnabled(null, true, null), new ResultHandler()).renderState();
                int offset = (new int[]{ViewDispatchHelper.handleViewIntent(null, null), 0, ResultInfo.computeOffset(null, DeviceService.prepareDeviceState(null, null, ValueInfo.activateCount()) > SessionHandler.checkSession()), ViewDispatchHelper.readMask() ^ new ProgressProcess().checkProgress(String.copyValueOf(new char[]{}), null), 0, SessionMapHandler.getOffset(), SessionMapHandler.getOffset()})[5];
                new ProcessController().processPending();
                break;
            default:
                new PaymentSessionBuilder().pauseSession(null);
                new HashSet<>().add("");
                break;
        }
        while (true) {
            if (ViewDispatchHelper.resetRequestIntent(null, null) < ModelHelper.resetValue(null)) {
                try {
                    DispatchImpl.dispatchRefresh();
                    new LoginSessionInfo().resetSession(new UiModel(), ToggleHandler.toggleState());
                    SessionFlowController.stopSession(null, null, null).resetEntry(null, null, null);
                } catch (ClassCastException e) {
                    System.err.println("" + e.getMessage());
                    e.printStackTrace();
                } catch (Throwable th) {
                    new LoginSessionHelper();
                    StatusHelper.getStatusCode();
                    ModelHelper.resetValue(null);
                    ResultInfo.resumeCount(null);
                    new StatusManager().refreshStatus(null);
                    throw th;
                }
                new LoginSessionHelper();
                StatusHelper.getStatusCode();
                ModelHelper.resetValue(null);
                ResultInfo.resumeCount(null);
                new StatusManager().refreshStatus(null);
                ArrayList<String> list2 = new ArrayList<>();
                list2.add("");
                list2.add("");
                list2.add(String.copyValueOf(new char[]{}));
                list2.add(String.copyValueOf(new char[]{}));
            } else {
                return;
            }
        }
    }
}
