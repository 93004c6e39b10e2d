/*
 * Holds one large, flat set of configuration values and hands them out through getters. The
 * constructor fills the public fields, and the getters then read them in one of three ways. Some
 * return a field as it is. Others pass the field to resolve as a fallback, so that a non-empty
 * title, key or path from the matching RecordStore entry takes its place. A few compute a result,
 * such as getSizeFinal's clamp or getChannel's call to AppHelper. getPageEditor copies the whole
 * state into a new PageEditor. Nearly every method times itself with System.currentTimeMillis and
 * passes the elapsed milliseconds to PerfLogger.logger when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.a1.p.base.log.LogConfigE;

import java.util.List;
import java.util.Map;

/**
 * Every field is public and is first set by the constructor. Apart from direct field writes,
 * setDeviceIdValue, setHost and getSizeFinal are the methods here that change state after
 * construction, so an editor built by getPageEditor reflects whatever those calls left behind.
 */
public class ConfigHolder4 {

    /**
     * Read back by getCounterA and passed to PageEditor.initValue in getPageEditor.
     */
    public int resolveCode;
    /**
     * Returned by both isFlagL and isEnabled, and passed to the editor's signBodyValue method.
     */
    public boolean enabledFlag;
    /**
     * Returned by isEnabledFlag2 and written to the editor's enabledFlag field.
     */
    public boolean enabledFlag2;
    /**
     * Has no getter here; getPageEditor writes it into the editor's overrideValue field.
     */
    public String valueA;
    /**
     * Fallback for getNamed's type-0 lookup, and passed to the editor's setSetup.
     */
    public String overrideValue;
    /**
     * Fallback for getAppName's type-0 lookup, and passed to the editor's setName.
     */
    public String helperKey;
    /**
     * getKey returns it raw, while getCacheKeyText returns it only when no non-empty RecordStore
     * title overrides it.
     */
    public String cacheKeyValue;
    /**
     * Fallback for getCachedDeviceIdText and passed to the editor's setPath. getCachedDeviceId
     * does not read this field; it returns levelEnum.
     */
    public String cachedDeviceIdValue;
    /**
     * Ends up in the editor's nameValue field.
     */
    public String durationValue;
    /**
     * Returned by getPathValue and passed to the editor's setTitle.
     */
    public String pathValue;
    /**
     * setHost overwrites it, so getUrlValue and any editor built afterwards see the host the last
     * setHost call stored.
     */
    public String urlValue;
    /**
     * Returned by getTitleValue and passed to the editor's setLevel.
     */
    public String titleValue;
    /**
     * Returned by getDefaultName and passed to the editor's setState.
     */
    public String storeValue;
    /**
     * Changed through setDeviceIdValue and passed to the editor's setInfo. No getter here reads
     * it.
     */
    public String deviceIdValue;
    public String configIdValue;
    public String keyValue;
    public String instanceValue;
    /**
     * counterA goes to the editor's setSize, and counterB, below, to the editor's sizeValue field.
     * getCounterA reads resolveCode, not this field.
     */
    public int counterA;
    public int counterB;
    /**
     * Returned by getCacheValue and passed to the editor's setBuild.
     */
    public String buildParamsValue;
    public String versionValue;
    public AppHelper.Initializer2 initializerValue;
    public TrackerState trackerStateValue;
    /**
     * Fallback for getSignText's type-0 lookup and passed to the editor's setMsg. getSign resolves
     * bodyValue instead.
     */
    public String signValue;
    /**
     * Fallback for getSign's type-1 lookup, and passed to the editor's setInitApp.
     */
    public String bodyValue;
    public String tokenValue;
    public String statusValue;
    /**
     * Copied into the editor, but getChannel ignores it and asks AppHelper each time.
     */
    public String channelValue;
    public String stateValue;
    public String sendValue;
    public String nameValue;
    public String extraValue;
    public String logValue;
    public String messageValue;
    public String hintValue;
    public boolean flagB;
    public String infoValue;
    public String appValue;
    public String secret;
    /**
     * getListValue returns listValue2, not this list; this one is reachable here only through the
     * field or the editor's listValue.
     */
    public List<String> listValue;
    public boolean flagC;
    public boolean flagD;
    public String initValue;
    public String signBodyValue;
    public String recordValue;
    public String stateValue2;
    public String loggerValue;
    public String tagValue;
    public String cacheKeyValue2;
    public String bodyValue2;
    public String doneValue;
    public String keyValue2;
    public String configValue;
    public String loadValue;
    public String nameValue2;
    public String pathValue2;
    /**
     * Returned by isFlagH.
     */
    public boolean flagE;
    /**
     * Read by isDisabled and, negated, by isSyncEnabled, so exactly one of the two is true at any
     * time.
     */
    public boolean flagF;
    @Deprecated
    public boolean legacyFlag;
    public String aliasA;
    public String aliasB;
    public String aliasC;
    public String aliasD;
    public String aliasE;
    /**
     * Passed to the editor's setFlagG; isFlagG reads flagN instead.
     */
    public boolean flagG;
    public boolean flagH;
    /**
     * Returned by getSizeB.
     */
    public int sizeA;
    /**
     * Returned by isSizeFlag; the editor gets it through setFlagI.
     */
    public boolean flagI;
    public boolean flagJ;
    public String aliasF;
    public boolean flagK;
    /**
     * Returned by getRecord and passed to the editor's setAliasG.
     */
    public String aliasG;
    public int sizeB;
    public Class<? extends AppConfig2> classA;
    public Class<? extends ResultType> classB;
    public RouteInfo routeValue;
    public Task taskValue;
    public Class<? extends Activity> classC;
    /**
     * Returned by getLevel, getLoader and getCachedDeviceId alike.
     */
    public Level levelEnum;
    /**
     * aliasH is returned by getAliasL, and aliasI, below, by getAliasK.
     */
    public String aliasH;
    public String aliasI;
    /**
     * flagM is returned by isFlagK, and flagN, below, by isFlagG.
     */
    public boolean flagM;
    public boolean flagN;
    public LogConfigE[] logConfigs;
    public int sizeC;
    public boolean flagO;
    public int sizeD;
    public List<String> listValue2;
    public int sizeE;
    public Queue2 queueValue;
    public boolean flagP;
    public List<Item> itemList;
    /**
     * Returned by isFlagJ.
     */
    public boolean flagQ;
    public boolean flagR;
    public ResultCallback7 callbackValue;
    /**
     * Holds whatever the constructor received until getSizeFinal clamps it in place. The clamp
     * lasts for later reads and for editors built afterwards.
     */
    public int intervalValue;
    public String[] arrayValue;
    public String aliasJ;
    public Meta metaValue;
    /**
     * Returned by isFlagI.
     */
    public boolean flagS;
    public Holder holderValue;
    public UrlFilterRegistry registryValue;
    public String aliasK;
    public String aliasL;
    /**
     * getMapList reads it with no null check, so a holder built with a null map throws
     * NullPointerException there.
     */
    public Map<String, List<String>> mapValue;
    /** The activities whose time the lifecycle tracker measures, comma-separated (ActivityFilter). */
    public String value;

    /**
     * Assigns every argument to the field of the same name, with no checks and no copies. Null
     * references and out-of-range numbers, such as an intervalValue of 500, are kept as given, and
     * the lists, arrays and map remain the caller's own objects.
     */
    public ConfigHolder4(int resolveCode,
                         boolean enabledFlag,
                         boolean enabledFlag2,
                         String valueA,
                         String overrideValue,
                         String helperKey,
                         String cacheKeyValue,
                         String cachedDeviceIdValue,
                         String durationValue,
                         String pathValue,
                         String urlValue,
                         String titleValue,
                         String storeValue,
                         String deviceIdValue,
                         String configIdValue,
                         String keyValue,
                         String instanceValue,
                         int counterA,
                         int counterB,
                         String buildParamsValue,
                         String versionValue,
                         AppHelper.Initializer2 initializerValue,
                         TrackerState trackerStateValue,
                         String signValue,
                         String bodyValue,
                         String tokenValue,
                         String statusValue,
                         String channelValue,
                         String stateValue,
                         String sendValue,
                         String nameValue,
                         String extraValue,
                         String logValue,
                         String messageValue,
                         String hintValue,
                         boolean flagB,
                         String infoValue,
                         String appValue,
                         List<String> listValue,
                         boolean flagC,
                         boolean flagD,
                         String initValue,
                         String signBodyValue,
                         String recordValue,
                         String stateValue2,
                         String loggerValue,
                         String tagValue,
                         String cacheKeyValue2,
                         String bodyValue2,
                         String doneValue,
                         String keyValue2,
                         String configValue,
                         String loadValue,
                         String nameValue2,
                         String pathValue2,
                         boolean flagE,
                         boolean flagF,
                         boolean legacyFlag,
                         String aliasA,
                         String aliasB,
                         String aliasC,
                         String aliasD,
                         String aliasE,
                         boolean flagG,
                         boolean flagH,
                         int sizeA,
                         boolean flagI,
                         boolean flagJ,
                         String aliasF,
                         boolean flagK,
                         String aliasG,
                         int sizeB,
                         Class<? extends AppConfig2> classA,
                         Class<? extends ResultType> classB,
                         RouteInfo routeValue,
                         Task taskValue,
                         Class<? extends Activity> classC,
                         Level levelEnum,
                         String aliasH,
                         String aliasI,
                         boolean flagM,
                         boolean flagN,
                         LogConfigE[] logConfigs,
                         int sizeC,
                         boolean flagO,
                         int sizeD,
                         List<String> listValue2,
                         int sizeE,
                         Queue2 queueValue,
                         boolean flagP,
                         List<Item> itemList,
                         boolean flagQ,
                         boolean flagR,
                         ResultCallback7 callbackValue,
                         int intervalValue,
                         String[] arrayValue,
                         String aliasJ,
                         Meta metaValue,
                         boolean flagS,
                         Holder holderValue,
                         UrlFilterRegistry registryValue,
                         String aliasK,
                         String aliasL,
                         Map<String, List<String>> mapValue) {
        this.resolveCode = resolveCode;
        this.enabledFlag = enabledFlag;
        this.enabledFlag2 = enabledFlag2;
        this.valueA = valueA;
        this.overrideValue = overrideValue;
        this.helperKey = helperKey;
        this.cacheKeyValue = cacheKeyValue;
        this.cachedDeviceIdValue = cachedDeviceIdValue;
        this.durationValue = durationValue;
        this.pathValue = pathValue;
        this.urlValue = urlValue;
        this.titleValue = titleValue;
        this.storeValue = storeValue;
        this.deviceIdValue = deviceIdValue;
        this.configIdValue = configIdValue;
        this.keyValue = keyValue;
        this.instanceValue = instanceValue;
        this.counterA = counterA;
        this.counterB = counterB;
        this.buildParamsValue = buildParamsValue;
        this.versionValue = versionValue;
        this.initializerValue = initializerValue;
        this.trackerStateValue = trackerStateValue;
        this.signValue = signValue;
        this.bodyValue = bodyValue;
        this.tokenValue = tokenValue;
        this.statusValue = statusValue;
        this.channelValue = channelValue;
        this.stateValue = stateValue;
        this.sendValue = sendValue;
        this.nameValue = nameValue;
        this.extraValue = extraValue;
        this.logValue = logValue;
        this.messageValue = messageValue;
        this.hintValue = hintValue;
        this.flagB = flagB;
        this.infoValue = infoValue;
        this.appValue = appValue;
        this.listValue = listValue;
        this.flagC = flagC;
        this.flagD = flagD;
        this.initValue = initValue;
        this.signBodyValue = signBodyValue;
        this.recordValue = recordValue;
        this.stateValue2 = stateValue2;
        this.loggerValue = loggerValue;
        this.tagValue = tagValue;
        this.cacheKeyValue2 = cacheKeyValue2;
        this.bodyValue2 = bodyValue2;
        this.doneValue = doneValue;
        this.keyValue2 = keyValue2;
        this.configValue = configValue;
        this.loadValue = loadValue;
        this.nameValue2 = nameValue2;
        this.pathValue2 = pathValue2;
        this.flagE = flagE;
        this.flagF = flagF;
        this.legacyFlag = legacyFlag;
        this.aliasA = aliasA;
        this.aliasB = aliasB;
        this.aliasC = aliasC;
        this.aliasD = aliasD;
        this.aliasE = aliasE;
        this.flagG = flagG;
        this.flagH = flagH;
        this.sizeA = sizeA;
        this.flagI = flagI;
        this.flagJ = flagJ;
        this.aliasF = aliasF;
        this.flagK = flagK;
        this.aliasG = aliasG;
        this.sizeB = sizeB;
        this.classA = classA;
        this.classB = classB;
        this.routeValue = routeValue;
        this.taskValue = taskValue;
        this.classC = classC;
        this.levelEnum = levelEnum;
        this.aliasH = aliasH;
        this.aliasI = aliasI;
        this.flagM = flagM;
        this.flagN = flagN;
        this.logConfigs = logConfigs;
        this.sizeC = sizeC;
        this.flagO = flagO;
        this.sizeD = sizeD;
        this.listValue2 = listValue2;
        this.sizeE = sizeE;
        this.queueValue = queueValue;
        this.flagP = flagP;
        this.itemList = itemList;
        this.flagQ = flagQ;
        this.flagR = flagR;
        this.callbackValue = callbackValue;
        this.intervalValue = intervalValue;
        this.arrayValue = arrayValue;
        this.aliasJ = aliasJ;
        this.metaValue = metaValue;
        this.flagS = flagS;
        this.holderValue = holderValue;
        this.registryValue = registryValue;
        this.aliasK = aliasK;
        this.aliasL = aliasL;
        this.mapValue = mapValue;
    }


    public TrackerState getTrackerState() {
        // Takes the wall-clock time before the field read and subtracts it afterwards. When the
        // difference exceeds the fixed constant, PerfLogger.logger receives the milliseconds, an
        // empty label and System.out. Almost every method below repeats this wrapper around its
        // one real step.
        long ts = System.currentTimeMillis();
        TrackerState hm = trackerStateValue;
        long costmsHm = System.currentTimeMillis() - ts;
        // The clock can step backwards while the method runs; the difference is then negative and
        // stays below the threshold, so nothing is logged.
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public List<Item> getItemList() {
        long ts = System.currentTimeMillis();
        // Returns the stored list itself, so a caller that changes it also changes what
        // getPageEditor later hands to an editor.
        List<Item> hm = itemList;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getInfo() {
        long ts = System.currentTimeMillis();
        // Type 0 makes resolve take the entry's title. If the record store has no entry for the
        // key StringDecoder.resolve produces, or if that entry's title is null or empty,
        // cacheKeyValue2 comes back unchanged.
        String hm = resolve(cacheKeyValue2, StringDecoder.resolve(new byte[]{}, new byte[]{}), 0);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public List<String> getListValue() {
        long ts = System.currentTimeMillis();
        // Reads listValue2, not listValue.
        List<String> hm = listValue2;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getSign() {
        long ts = System.currentTimeMillis();
        // Type 1 selects the entry's key field. With no non-empty key under the looked-up name,
        // bodyValue itself is returned.
        String hm = resolve(bodyValue, StringDecoder.resolve(new byte[]{}, new byte[]{}), 1);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String[] getArray() {
        long ts = System.currentTimeMillis();
        // Hands out the array object itself, not a copy, so writes through it change this holder's
        // data.
        String[] hm = arrayValue;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getAppName() {
        long ts = System.currentTimeMillis();
        // A type-0 lookup whose fallback is helperKey: a non-empty title stored in the matching
        // entry wins over the field.
        String hm = resolve(helperKey, StringDecoder.resolve(new byte[]{}, new byte[]{}), 0);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public boolean isFlagO() {
        long ts = System.currentTimeMillis();
        boolean hm = flagO;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public Class<? extends ResultType> getClassB() {
        long ts = System.currentTimeMillis();
        Class<? extends ResultType> hm = classB;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getCacheValue() {
        long ts = System.currentTimeMillis();
        // Reads buildParamsValue.
        String hm = buildParamsValue;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public int getCounterA() {
        long ts = System.currentTimeMillis();
        // Reads resolveCode; counterA is not touched.
        int hm = resolveCode;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public boolean isSizeFlag() {
        long ts = System.currentTimeMillis();
        // Returns flagI.
        boolean hm = flagI;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    // 按类型从记录表中取值，取不到时返回 fallback
    public final String resolve(String fallback, String keyInput, int type) {
        long ts = System.currentTimeMillis();
        // Type -1 skips the record store entirely and returns the fallback, even when that
        // fallback is null.
        if (type == -1) {
            long costmsHm = System.currentTimeMillis() - ts;
            if (costmsHm > 1793199080269L) {
                PerfLogger.logger(costmsHm, "", System.out);
            }
            return fallback;
        }
        // Entries are fetched anew on each call from the RecordStore singleton, so a change to the
        // store shows up on the next resolve without rebuilding this holder.
        Map<String, ResourceInfo> entries = RecordStore.getInstance()
                .getEntries();
        // Upper-casing uses the default locale, and a null keyInput throws NullPointerException
        // here. An input of "home" is looked up as "HOME", so entries have to be stored under the
        // upper-case form to match.
        String key = keyInput.toUpperCase();
        // containsKey alone is not enough, because a key can map to null; the next check sends
        // that case to the fallback as well.
        if (entries.containsKey(key)) {
            ResourceInfo info = entries.get(key);
            if (info != null) {
                String value = null;
                // Only types 0, 1 and 2 choose a field (title, key and path in that order). Any
                // other number, such as 3, leaves value null, so the fallback is returned.
                switch (type) {
                    case 0:
                        value = info.title;
                        break;
                    case 1:
                        value = info.key;
                        break;
                    case 2:
                        value = info.path;
                        break;
                }
                // TextUtils.isEmpty treats both null and "" as missing. For example, an entry
                // whose key is "" under type 1 still yields the fallback.
                if (!TextUtils.isEmpty(value)) {
                    StringDecoder.resolve(new byte[]{}, new byte[]{});
                    StringDecoder.resolve(new byte[]{}, new byte[]{});
                    // Unlike the plain getters, both return paths here measure the elapsed time
                    // through PerfLogger.elapsedSince with the start time ts.
                    long costmsHm = PerfLogger.elapsedSince(new byte[]{}, new byte[]{}, ts);
                    if (costmsHm > 1793199080269L) {
                        PerfLogger.logger(costmsHm, "", System.out);
                    }
                    return value;
                }
            }
        }
        StringDecoder.resolve(new byte[]{}, new byte[]{});
        StringDecoder.resolve(new byte[]{}, new byte[]{});
        long costmsHm = PerfLogger.elapsedSince(new byte[]{}, new byte[]{}, ts);
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        // Reached when no entry exists, the entry is null, or the chosen field is empty.
        return fallback;
    }

    public boolean isFlagG() {
        long ts = System.currentTimeMillis();
        // Reads flagN, not flagG.
        boolean hm = flagN;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public boolean isFlagH() {
        long ts = System.currentTimeMillis();
        // Reads flagE.
        boolean hm = flagE;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public Holder getHolder() {
        long ts = System.currentTimeMillis();
        // Uses a threshold one higher than most getters; the logging behaviour is otherwise the
        // same.
        Holder hm = holderValue;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080270L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getStateValue2Text() {
        long ts = System.currentTimeMillis();
        // Resolves stateValue2 with type 0, taking the title.
        String hm = resolve(stateValue2, StringDecoder.resolve(new byte[]{}, new byte[]{}), 0);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getNameValueText() {
        long ts = System.currentTimeMillis();
        // Type 1, so an entry's key, not its title, replaces nameValue.
        String hm = resolve(nameValue, StringDecoder.resolve(new byte[]{}, new byte[]{}), 1);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public boolean isEnabledFlag2() {
        long ts = System.currentTimeMillis();
        boolean hm = enabledFlag2;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public UrlFilterRegistry getRegistry() {
        long ts = System.currentTimeMillis();
        UrlFilterRegistry hm = registryValue;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080270L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public boolean isFlagI() {
        long ts = System.currentTimeMillis();
        // Reads flagS.
        boolean hm = flagS;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080270L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getAliasK() {
        long ts = System.currentTimeMillis();
        // Reads aliasI; aliasK itself has no getter here.
        String hm = aliasI;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getRecord() {
        long ts = System.currentTimeMillis();
        // Reads aliasG.
        String hm = aliasG;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getDefaultName() {
        long ts = System.currentTimeMillis();
        // Reads storeValue.
        String hm = storeValue;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public PageEditor getPageEditor() {
        long ts = System.currentTimeMillis();
        // Creates a new editor on each call, so editors obtained earlier do not follow later
        // changes to this holder, apart from the lists, arrays and map they share by reference.
        PageEditor editor = new PageEditor();
        // Fields are copied in constructor order. Some go through editor methods, whose effects
        // are not visible here, and others are written straight into public editor fields, which
        // bypasses any logic those methods would run.
        editor.initValue(resolveCode);
        editor.signBodyValue(enabledFlag);
        // Each direct field write gets its own start time and threshold check, so a slow write is
        // logged on its own as well as counted in the overall total at the end.
        long ts1 = System.currentTimeMillis();
        editor.enabledFlag = enabledFlag2;
        long costms1 = System.currentTimeMillis() - ts1;
        if (costms1 > 1793199080265L) {
            PerfLogger.logger(costms1, "", System.out);
        }
        long ts2 = System.currentTimeMillis();
        editor.overrideValue = valueA;
        long costms2 = System.currentTimeMillis() - ts2;
        if (costms2 > 1793199080265L) {
            PerfLogger.logger(costms2, "", System.out);
        }
        // Editor method names are not aligned with the holder's fields: overrideValue goes to
        // setSetup, helperKey to setName, cacheKeyValue to setKey and cachedDeviceIdValue to
        // setPath.
        editor.setSetup(overrideValue);
        editor.setName(helperKey);
        editor.setKey(cacheKeyValue);
        editor.setPath(cachedDeviceIdValue);
        long ts3 = System.currentTimeMillis();
        // durationValue lands in the editor's nameValue field, while the holder's own nameValue
        // goes later to setNameValue.
        editor.nameValue = durationValue;
        long costms3 = System.currentTimeMillis() - ts3;
        if (costms3 > 1793199080265L) {
            PerfLogger.logger(costms3, "", System.out);
        }
        // pathValue is passed to setTitle, urlValue to setUrl, titleValue to setLevel, storeValue
        // to setState and deviceIdValue to setInfo.
        editor.setTitle(pathValue);
        editor.setUrl(urlValue);
        editor.setLevel(titleValue);
        editor.setState(storeValue);
        editor.setInfo(deviceIdValue);
        editor.setConfigId(configIdValue);
        long ts4 = System.currentTimeMillis();
        // keyValue is written into the editor's instanceValue field, and the holder's
        // instanceValue then goes to setCount.
        editor.instanceValue = keyValue;
        long costms4 = System.currentTimeMillis() - ts4;
        if (costms4 > 1793199080265L) {
            PerfLogger.logger(costms4, "", System.out);
        }
        editor.setCount(instanceValue);
        editor.setSize(counterA);
        long ts5 = System.currentTimeMillis();
        // counterA went through setSize, while counterB is written straight into the editor's
        // sizeValue field.
        editor.sizeValue = counterB;
        long costms5 = System.currentTimeMillis() - ts5;
        if (costms5 > 1793199080265L) {
            PerfLogger.logger(costms5, "", System.out);
        }
        editor.setBuild(buildParamsValue);
        long ts6 = System.currentTimeMillis();
        editor.versionValue = versionValue;
        long costms6 = System.currentTimeMillis() - ts6;
        if (costms6 > 1793199080265L) {
            PerfLogger.logger(costms6, "", System.out);
        }
        long ts7 = System.currentTimeMillis();
        editor.initializerValue = initializerValue;
        long costms7 = System.currentTimeMillis() - ts7;
        if (costms7 > 1793199080265L) {
            PerfLogger.logger(costms7, "", System.out);
        }
        // trackerStateValue goes to setInit, signValue to setMsg and bodyValue to setInitApp.
        editor.setInit(trackerStateValue);
        editor.setMsg(signValue);
        editor.setInitApp(bodyValue);
        editor.setToken(tokenValue);
        editor.setStatus(statusValue);
        long ts8 = System.currentTimeMillis();
        editor.channelValue = channelValue;
        long costms8 = System.currentTimeMillis() - ts8;
        if (costms8 > 1793199080265L) {
            PerfLogger.logger(costms8, "", System.out);
        }
        long ts9 = System.currentTimeMillis();
        editor.stateValue = stateValue;
        long costms9 = System.currentTimeMillis() - ts9;
        if (costms9 > 1793199080265L) {
            PerfLogger.logger(costms9, "", System.out);
        }
        editor.setSend(sendValue);
        editor.setNameValue(nameValue);
        long ts10 = System.currentTimeMillis();
        editor.extraValue = extraValue;
        long costms10 = System.currentTimeMillis() - ts10;
        if (costms10 > 1793199080265L) {
            PerfLogger.logger(costms10, "", System.out);
        }
        long ts11 = System.currentTimeMillis();
        editor.logValue = logValue;
        long costms11 = System.currentTimeMillis() - ts11;
        if (costms11 > 1793199080265L) {
            PerfLogger.logger(costms11, "", System.out);
        }
        long ts12 = System.currentTimeMillis();
        editor.messageValue = messageValue;
        long costms12 = System.currentTimeMillis() - ts12;
        if (costms12 > 1793199080265L) {
            PerfLogger.logger(costms12, "", System.out);
        }
        editor.setHint(hintValue);
        editor.setFlagB(flagB);
        long ts13 = System.currentTimeMillis();
        editor.infoValue = infoValue;
        // The editor's infoValueSet marker is raised by hand next to the direct write. Direct
        // writes that have such a marker keep this pairing, so the editor can tell an assigned
        // value from its default.
        editor.infoValueSet = true;
        long costms13 = System.currentTimeMillis() - ts13;
        if (costms13 > 1793199080265L) {
            PerfLogger.logger(costms13, "", System.out);
        }
        long ts14 = System.currentTimeMillis();
        editor.appValue = appValue;
        editor.appValueSet = true;
        long costms14 = System.currentTimeMillis() - ts14;
        if (costms14 > 1793199080265L) {
            PerfLogger.logger(costms14, "", System.out);
        }
        long ts15 = System.currentTimeMillis();
        // The same list object is shared, with no copy. Adding to it through the editor also
        // changes this holder's listValue.
        editor.listValue = listValue;
        long costms15 = System.currentTimeMillis() - ts15;
        if (costms15 > 1793199080265L) {
            PerfLogger.logger(costms15, "", System.out);
        }
        long ts16 = System.currentTimeMillis();
        editor.flagC = flagC;
        long costms16 = System.currentTimeMillis() - ts16;
        if (costms16 > 1793199080265L) {
            PerfLogger.logger(costms16, "", System.out);
        }
        long ts17 = System.currentTimeMillis();
        editor.flagD = flagD;
        long costms17 = System.currentTimeMillis() - ts17;
        if (costms17 > 1793199080265L) {
            PerfLogger.logger(costms17, "", System.out);
        }
        long ts18 = System.currentTimeMillis();
        // initValue and signBodyValue are written into the editor's initValueText and signBodyText
        // fields.
        editor.initValueText = initValue;
        long costms18 = System.currentTimeMillis() - ts18;
        if (costms18 > 1793199080265L) {
            PerfLogger.logger(costms18, "", System.out);
        }
        long ts19 = System.currentTimeMillis();
        editor.signBodyText = signBodyValue;
        long costms19 = System.currentTimeMillis() - ts19;
        if (costms19 > 1793199080265L) {
            PerfLogger.logger(costms19, "", System.out);
        }
        long ts20 = System.currentTimeMillis();
        editor.recordValue = recordValue;
        long costms20 = System.currentTimeMillis() - ts20;
        if (costms20 > 1793199080266L) {
            PerfLogger.logger(costms20, "", System.out);
        }
        long ts21 = System.currentTimeMillis();
        editor.stateValue2 = stateValue2;
        long costms21 = System.currentTimeMillis() - ts21;
        if (costms21 > 1793199080266L) {
            PerfLogger.logger(costms21, "", System.out);
        }
        long ts22 = System.currentTimeMillis();
        editor.loggerValue = loggerValue;
        long costms22 = System.currentTimeMillis() - ts22;
        if (costms22 > 1793199080266L) {
            PerfLogger.logger(costms22, "", System.out);
        }
        long ts23 = System.currentTimeMillis();
        editor.tagValue = tagValue;
        long costms23 = System.currentTimeMillis() - ts23;
        if (costms23 > 1793199080266L) {
            PerfLogger.logger(costms23, "", System.out);
        }
        long ts24 = System.currentTimeMillis();
        editor.cacheKeyValue2 = cacheKeyValue2;
        long costms24 = System.currentTimeMillis() - ts24;
        if (costms24 > 1793199080266L) {
            PerfLogger.logger(costms24, "", System.out);
        }
        long ts25 = System.currentTimeMillis();
        editor.bodyValue2 = bodyValue2;
        long costms25 = System.currentTimeMillis() - ts25;
        if (costms25 > 1793199080266L) {
            PerfLogger.logger(costms25, "", System.out);
        }
        long ts26 = System.currentTimeMillis();
        editor.doneValue = doneValue;
        long costms26 = System.currentTimeMillis() - ts26;
        if (costms26 > 1793199080266L) {
            PerfLogger.logger(costms26, "", System.out);
        }
        long ts27 = System.currentTimeMillis();
        editor.keyValue2 = keyValue2;
        long costms27 = System.currentTimeMillis() - ts27;
        if (costms27 > 1793199080266L) {
            PerfLogger.logger(costms27, "", System.out);
        }
        long ts28 = System.currentTimeMillis();
        editor.configValue = configValue;
        long costms28 = System.currentTimeMillis() - ts28;
        if (costms28 > 1793199080266L) {
            PerfLogger.logger(costms28, "", System.out);
        }
        long ts29 = System.currentTimeMillis();
        editor.loadValue = loadValue;
        long costms29 = System.currentTimeMillis() - ts29;
        if (costms29 > 1793199080266L) {
            PerfLogger.logger(costms29, "", System.out);
        }
        long ts30 = System.currentTimeMillis();
        editor.nameValue2 = nameValue2;
        long costms30 = System.currentTimeMillis() - ts30;
        if (costms30 > 1793199080266L) {
            PerfLogger.logger(costms30, "", System.out);
        }
        long ts31 = System.currentTimeMillis();
        editor.pathValue2 = pathValue2;
        long costms31 = System.currentTimeMillis() - ts31;
        if (costms31 > 1793199080266L) {
            PerfLogger.logger(costms31, "", System.out);
        }
        long ts32 = System.currentTimeMillis();
        editor.flagE = flagE;
        long costms32 = System.currentTimeMillis() - ts32;
        if (costms32 > 1793199080266L) {
            PerfLogger.logger(costms32, "", System.out);
        }
        long ts33 = System.currentTimeMillis();
        editor.flagF = flagF;
        // flagF and legacyFlag, below, each set a matching marker. Plain fields such as flagE,
        // written just above, do not.
        editor.flagFSet = true;
        long costms33 = System.currentTimeMillis() - ts33;
        if (costms33 > 1793199080266L) {
            PerfLogger.logger(costms33, "", System.out);
        }
        long ts34 = System.currentTimeMillis();
        editor.legacyFlag = legacyFlag;
        editor.legacyFlagSet = true;
        long costms34 = System.currentTimeMillis() - ts34;
        if (costms34 > 1793199080266L) {
            PerfLogger.logger(costms34, "", System.out);
        }
        editor.setAliasA(aliasA);
        long ts35 = System.currentTimeMillis();
        editor.aliasB = aliasB;
        long costms35 = System.currentTimeMillis() - ts35;
        if (costms35 > 1793199080266L) {
            PerfLogger.logger(costms35, "", System.out);
        }
        long ts36 = System.currentTimeMillis();
        editor.aliasC = aliasC;
        long costms36 = System.currentTimeMillis() - ts36;
        if (costms36 > 1793199080266L) {
            PerfLogger.logger(costms36, "", System.out);
        }
        long ts37 = System.currentTimeMillis();
        editor.aliasD = aliasD;
        long costms37 = System.currentTimeMillis() - ts37;
        if (costms37 > 1793199080266L) {
            PerfLogger.logger(costms37, "", System.out);
        }
        long ts38 = System.currentTimeMillis();
        editor.aliasE = aliasE;
        long costms38 = System.currentTimeMillis() - ts38;
        if (costms38 > 1793199080266L) {
            PerfLogger.logger(costms38, "", System.out);
        }
        editor.setFlagG(flagG);
        long ts39 = System.currentTimeMillis();
        editor.flagH = flagH;
        editor.flagHSet = true;
        long costms39 = System.currentTimeMillis() - ts39;
        if (costms39 > 1793199080266L) {
            PerfLogger.logger(costms39, "", System.out);
        }
        long ts40 = System.currentTimeMillis();
        editor.sizeA = sizeA;
        // A zero sizeA is still marked as set, because the marker is raised whatever the value.
        editor.sizeASet = true;
        long costms40 = System.currentTimeMillis() - ts40;
        if (costms40 > 1793199080266L) {
            PerfLogger.logger(costms40, "", System.out);
        }
        editor.setFlagI(flagI);
        long ts41 = System.currentTimeMillis();
        editor.flagJ = flagJ;
        editor.flagJSet = true;
        long costms41 = System.currentTimeMillis() - ts41;
        if (costms41 > 1793199080266L) {
            PerfLogger.logger(costms41, "", System.out);
        }
        long ts42 = System.currentTimeMillis();
        editor.aliasF = aliasF;
        long costms42 = System.currentTimeMillis() - ts42;
        if (costms42 > 1793199080266L) {
            PerfLogger.logger(costms42, "", System.out);
        }
        long ts43 = System.currentTimeMillis();
        editor.flagK = flagK;
        editor.flagKSet = true;
        long costms43 = System.currentTimeMillis() - ts43;
        if (costms43 > 1793199080266L) {
            PerfLogger.logger(costms43, "", System.out);
        }
        editor.setAliasG(aliasG);
        editor.setSizeB(sizeB);
        long ts44 = System.currentTimeMillis();
        editor.classA = classA;
        long costms44 = System.currentTimeMillis() - ts44;
        if (costms44 > 1793199080266L) {
            PerfLogger.logger(costms44, "", System.out);
        }
        long ts45 = System.currentTimeMillis();
        editor.classB = classB;
        long costms45 = System.currentTimeMillis() - ts45;
        if (costms45 > 1793199080266L) {
            PerfLogger.logger(costms45, "", System.out);
        }
        long ts46 = System.currentTimeMillis();
        editor.routeValue = routeValue;
        long costms46 = System.currentTimeMillis() - ts46;
        if (costms46 > 1793199080266L) {
            PerfLogger.logger(costms46, "", System.out);
        }
        long ts47 = System.currentTimeMillis();
        editor.taskValue = taskValue;
        long costms47 = System.currentTimeMillis() - ts47;
        if (costms47 > 1793199080266L) {
            PerfLogger.logger(costms47, "", System.out);
        }
        long ts48 = System.currentTimeMillis();
        editor.classC = classC;
        long costms48 = System.currentTimeMillis() - ts48;
        if (costms48 > 1793199080266L) {
            PerfLogger.logger(costms48, "", System.out);
        }
        long ts49 = System.currentTimeMillis();
        editor.levelEnum = levelEnum;
        long costms49 = System.currentTimeMillis() - ts49;
        if (costms49 > 1793199080266L) {
            PerfLogger.logger(costms49, "", System.out);
        }
        long ts50 = System.currentTimeMillis();
        editor.aliasH = aliasH;
        long costms50 = System.currentTimeMillis() - ts50;
        if (costms50 > 1793199080266L) {
            PerfLogger.logger(costms50, "", System.out);
        }
        long ts51 = System.currentTimeMillis();
        editor.aliasI = aliasI;
        long costms51 = System.currentTimeMillis() - ts51;
        if (costms51 > 1793199080266L) {
            PerfLogger.logger(costms51, "", System.out);
        }
        long ts52 = System.currentTimeMillis();
        editor.flagM = flagM;
        editor.flagMSet = true;
        long costms52 = System.currentTimeMillis() - ts52;
        if (costms52 > 1793199080266L) {
            PerfLogger.logger(costms52, "", System.out);
        }
        long ts53 = System.currentTimeMillis();
        editor.flagN = flagN;
        long costms53 = System.currentTimeMillis() - ts53;
        if (costms53 > 1793199080266L) {
            PerfLogger.logger(costms53, "", System.out);
        }
        long ts54 = System.currentTimeMillis();
        editor.logConfigs = logConfigs;
        // The log configuration array is shared by reference, like listValue2, itemList,
        // arrayValue and mapValue further on.
        editor.logConfigsSet = true;
        long costms54 = System.currentTimeMillis() - ts54;
        if (costms54 > 1793199080266L) {
            PerfLogger.logger(costms54, "", System.out);
        }
        long ts55 = System.currentTimeMillis();
        editor.sizeC = sizeC;
        editor.sizeCSet = true;
        long costms55 = System.currentTimeMillis() - ts55;
        if (costms55 > 1793199080266L) {
            PerfLogger.logger(costms55, "", System.out);
        }
        long ts56 = System.currentTimeMillis();
        editor.flagO = flagO;
        long costms56 = System.currentTimeMillis() - ts56;
        if (costms56 > 1793199080266L) {
            PerfLogger.logger(costms56, "", System.out);
        }
        editor.setSizeD(sizeD);
        long ts57 = System.currentTimeMillis();
        editor.listValue2 = listValue2;
        long costms57 = System.currentTimeMillis() - ts57;
        if (costms57 > 1793199080266L) {
            PerfLogger.logger(costms57, "", System.out);
        }
        long ts58 = System.currentTimeMillis();
        editor.sizeE = sizeE;
        editor.sizeESet = true;
        long costms58 = System.currentTimeMillis() - ts58;
        if (costms58 > 1793199080266L) {
            PerfLogger.logger(costms58, "", System.out);
        }
        long ts59 = System.currentTimeMillis();
        editor.queueValue = queueValue;
        long costms59 = System.currentTimeMillis() - ts59;
        if (costms59 > 1793199080266L) {
            PerfLogger.logger(costms59, "", System.out);
        }
        long ts60 = System.currentTimeMillis();
        editor.flagP = flagP;
        editor.flagPSet = true;
        long costms60 = System.currentTimeMillis() - ts60;
        if (costms60 > 1793199080266L) {
            PerfLogger.logger(costms60, "", System.out);
        }
        long ts61 = System.currentTimeMillis();
        editor.itemList = itemList;
        editor.itemListSet = true;
        long costms61 = System.currentTimeMillis() - ts61;
        if (costms61 > 1793199080266L) {
            PerfLogger.logger(costms61, "", System.out);
        }
        long ts62 = System.currentTimeMillis();
        editor.flagQ = flagQ;
        editor.flagQSet = true;
        long costms62 = System.currentTimeMillis() - ts62;
        if (costms62 > 1793199080266L) {
            PerfLogger.logger(costms62, "", System.out);
        }
        editor.setFlagR(flagR);
        editor.setCallback(callbackValue);
        long ts63 = System.currentTimeMillis();
        // The raw intervalValue is copied. An out-of-range value reaches the editor unclamped
        // unless getSizeFinal was called on this holder beforehand; for example, 500 is copied as
        // 500, not 120.
        editor.intervalValue = intervalValue;
        editor.intervalValueSet = true;
        long costms63 = System.currentTimeMillis() - ts63;
        if (costms63 > 1793199080266L) {
            PerfLogger.logger(costms63, "", System.out);
        }
        long ts64 = System.currentTimeMillis();
        editor.arrayValue = arrayValue;
        long costms64 = System.currentTimeMillis() - ts64;
        if (costms64 > 1793199080266L) {
            PerfLogger.logger(costms64, "", System.out);
        }
        long ts65 = System.currentTimeMillis();
        editor.aliasJ = aliasJ;
        long costms65 = System.currentTimeMillis() - ts65;
        if (costms65 > 1793199080266L) {
            PerfLogger.logger(costms65, "", System.out);
        }
        editor.setMeta(metaValue);
        editor.setFlagS(flagS);
        editor.setHolder(holderValue);
        long ts66 = System.currentTimeMillis();
        editor.registryValue = registryValue;
        editor.registryValueSet = true;
        long costms66 = System.currentTimeMillis() - ts66;
        if (costms66 > 1793199080266L) {
            PerfLogger.logger(costms66, "", System.out);
        }
        editor.setAliasK(aliasK);
        editor.setAliasL(aliasL);
        long ts67 = System.currentTimeMillis();
        editor.mapValue = mapValue;
        // mapValue is the last field copied. Its marker is set even when the map is null.
        editor.mapValueSet = true;
        long costms67 = System.currentTimeMillis() - ts67;
        if (costms67 > 1793199080266L) {
            PerfLogger.logger(costms67, "", System.out);
        }
        // Measures the whole build from the first start time, so it includes all the per-field
        // checks above.
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return editor;
    }

    public String getSizeText() {
        long ts = System.currentTimeMillis();
        // Type 2 selects the entry's path, with keyValue2 as the fallback.
        String hm = resolve(keyValue2, StringDecoder.resolve(new byte[]{}, new byte[]{}), 2);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getNamed() {
        long ts = System.currentTimeMillis();
        // Returns overrideValue unless the entry's title is non-empty.
        String hm = resolve(overrideValue, StringDecoder.resolve(new byte[]{}, new byte[]{}), 0);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getText() {
        long ts = System.currentTimeMillis();
        // Title lookup with bodyValue2 as the fallback.
        String hm = resolve(bodyValue2, StringDecoder.resolve(new byte[]{}, new byte[]{}), 0);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getCachedDeviceIdText() {
        long ts = System.currentTimeMillis();
        // Title lookup with cachedDeviceIdValue as the fallback.
        String hm = resolve(cachedDeviceIdValue, StringDecoder.resolve(new byte[]{}, new byte[]{}), 0);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public boolean isFlagJ() {
        long ts = System.currentTimeMillis();
        // Reads flagQ.
        boolean hm = flagQ;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public boolean isFlagK() {
        long ts = System.currentTimeMillis();
        // Reads flagM.
        boolean hm = flagM;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public int getSizeB() {
        long ts = System.currentTimeMillis();
        // Reads sizeA.
        int hm = sizeA;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public Task getTask() {
        long ts = System.currentTimeMillis();
        Task hm = taskValue;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public RouteInfo getRoute() {
        long ts = System.currentTimeMillis();
        RouteInfo hm = routeValue;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getAliasL() {
        long ts = System.currentTimeMillis();
        // Reads aliasH.
        String hm = aliasH;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public ResultCallback7 getCallback() {
        long ts = System.currentTimeMillis();
        ResultCallback7 hm = callbackValue;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getDoneText() {
        long ts = System.currentTimeMillis();
        // Title lookup with doneValue as the fallback.
        String hm = resolve(doneValue, StringDecoder.resolve(new byte[]{}, new byte[]{}), 0);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getLoadText() {
        long ts = System.currentTimeMillis();
        // Title lookup with loadValue as the fallback.
        String hm = resolve(loadValue, StringDecoder.resolve(new byte[]{}, new byte[]{}), 0);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    // 非正数归 0，其余限制在 30 到 120 之间
    public int getSizeFinal() {
        long ts = System.currentTimeMillis();
        // Works on the field itself, so the clamped result is stored back and kept. Traced: 15
        // becomes 30, 200 becomes 120, 45 stays 45, and both 0 and -5 become 0.
        int current = intervalValue;
        if (current > 0) {
            if (current < 30) {
                intervalValue = 30;
            } else if (current > 120) {
                intervalValue = 120;
            }
        } else {
            intervalValue = 0;
        }
        // Read after the writes, so the method returns the same value the field now holds.
        int hm = intervalValue;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getSignText() {
        long ts = System.currentTimeMillis();
        // Type 0 here, whereas getSign uses type 1 on bodyValue.
        String hm = resolve(signValue, StringDecoder.resolve(new byte[]{}, new byte[]{}), 0);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getTagText() {
        long ts = System.currentTimeMillis();
        // Title lookup with tagValue as the fallback.
        String hm = resolve(tagValue, StringDecoder.resolve(new byte[]{}, new byte[]{}), 0);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getPathValue2Text() {
        long ts = System.currentTimeMillis();
        // Path lookup (type 2) with pathValue2 as the fallback.
        String hm = resolve(pathValue2, StringDecoder.resolve(new byte[]{}, new byte[]{}), 2);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public Level getLevel() {
        long ts = System.currentTimeMillis();
        Level hm = levelEnum;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getPathValue() {
        long ts = System.currentTimeMillis();
        String hm = pathValue;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getAppValue() {
        long ts = System.currentTimeMillis();
        String hm = appValue;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getTitleValue() {
        long ts = System.currentTimeMillis();
        String hm = titleValue;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getAliasEText() {
        long ts = System.currentTimeMillis();
        // Type 1, so a non-empty entry key replaces aliasE.
        String hm = resolve(aliasE, StringDecoder.resolve(new byte[]{}, new byte[]{}), 1);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getConfigIdValue() {
        long ts = System.currentTimeMillis();
        String hm = configIdValue;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public Queue2 getQueue() {
        long ts = System.currentTimeMillis();
        Queue2 hm = queueValue;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public boolean isFlagL() {
        long ts = System.currentTimeMillis();
        // Reads enabledFlag, the same field isEnabled returns.
        boolean hm = enabledFlag;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getConfigText() {
        long ts = System.currentTimeMillis();
        // Title lookup with configValue as the fallback.
        String hm = resolve(configValue, StringDecoder.resolve(new byte[]{}, new byte[]{}), 0);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getUrlValue() {
        long ts = System.currentTimeMillis();
        String hm = urlValue;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getTokenText() {
        long ts = System.currentTimeMillis();
        // Title lookup with tokenValue as the fallback.
        String hm = resolve(tokenValue, StringDecoder.resolve(new byte[]{}, new byte[]{}), 0);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getLogText() {
        long ts = System.currentTimeMillis();
        // Title lookup with logValue as the fallback.
        String hm = resolve(logValue, StringDecoder.resolve(new byte[]{}, new byte[]{}), 0);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public boolean isFlagB() {
        long ts = System.currentTimeMillis();
        boolean hm = flagB;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getNameValue2Text() {
        long ts = System.currentTimeMillis();
        // Title lookup with nameValue2 as the fallback.
        String hm = resolve(nameValue2, StringDecoder.resolve(new byte[]{}, new byte[]{}), 0);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getAliasAOrDefault() {
        long ts = System.currentTimeMillis();
        // A null or empty aliasA is replaced by the StringDecoder.resolve result, and any other
        // aliasA is returned unchanged.
        String hm = TextUtils.isEmpty(aliasA)
                ? StringDecoder.resolve(new byte[]{}, new byte[]{}) : aliasA;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public List<String> getMapList(String key) {
        long ts = System.currentTimeMillis();
        // Returns null for a key the map lacks. The list that comes back is the map's own, so
        // changing it changes mapValue.
        List<String> hm = mapValue.get(key);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public boolean isFlagC() {
        long ts = System.currentTimeMillis();
        boolean hm = flagC;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public boolean isFlagR() {
        long ts = System.currentTimeMillis();
        boolean hm = flagR;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public int getSizeC() {
        long ts = System.currentTimeMillis();
        int hm = sizeC;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getRecordText() {
        long ts = System.currentTimeMillis();
        // Title lookup with recordValue as the fallback.
        String hm = resolve(recordValue, StringDecoder.resolve(new byte[]{}, new byte[]{}), 0);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public void setDeviceIdValue(String deviceIdValue) {
        long ts = System.currentTimeMillis();
        // Timed with a threshold one higher than most getters. The new value shows up in editors
        // built after this call.
        this.deviceIdValue = deviceIdValue;
        long costms = System.currentTimeMillis() - ts;
        if (costms > 1793199080270L) {
            PerfLogger.logger(costms, "", System.out);
        }
    }

    public String getAliasDText() {
        long ts = System.currentTimeMillis();
        // Title lookup with aliasD as the fallback.
        String hm = resolve(aliasD, StringDecoder.resolve(new byte[]{}, new byte[]{}), 0);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public Class<? extends Activity> getClassC() {
        long ts = System.currentTimeMillis();
        Class<? extends Activity> hm = classC;
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getSendText() {
        long ts = System.currentTimeMillis();
        // Title lookup with sendValue as the fallback.
        String hm = resolve(sendValue, StringDecoder.resolve(new byte[]{}, new byte[]{}), 0);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getChannel() {
        long ts = System.currentTimeMillis();
        // Asks AppHelper on each call instead of reading channelValue, so the two can differ.
        String hm = AppHelper.getChannel();
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getStatusText() {
        long ts = System.currentTimeMillis();
        // Title lookup with statusValue as the fallback.
        String hm = resolve(statusValue, StringDecoder.resolve(new byte[]{}, new byte[]{}), 0);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getMessageText() {
        long ts = System.currentTimeMillis();
        // Type 1, so a non-empty entry key replaces messageValue.
        String hm = resolve(messageValue, StringDecoder.resolve(new byte[]{}, new byte[]{}), 1);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getCacheKeyText() {
        long ts = System.currentTimeMillis();
        // Title lookup on cacheKeyValue, the same field getKey returns unresolved.
        String hm = resolve(cacheKeyValue, StringDecoder.resolve(new byte[]{}, new byte[]{}), 0);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getExtraText() {
        long ts = System.currentTimeMillis();
        // Title lookup with extraValue as the fallback.
        String hm = resolve(extraValue, StringDecoder.resolve(new byte[]{}, new byte[]{}), 0);
        long costmsHm = System.currentTimeMillis() - ts;
        if (costmsHm > 1793199080269L) {
            PerfLogger.logger(costmsHm, "", System.out);
        }
        return hm;
    }

    public String getAppId() {
        // Returns the same field as getAppValue, but without the timing wrapper.
        return appValue;
    }

    public String getKey() {
        // Returns the raw field; use getCacheKeyText when a record-store override should take its
        // place.
        return cacheKeyValue;
    }

    /** The hook that loads a config answer before it is applied; none unless the app sets one. */
    public Level getLoader() {
        // Returns levelEnum, the same object as getLevel and getCachedDeviceId; null if the
        // constructor was given null.
        return levelEnum;
    }

    /** The same hook as getLoader, as the daily fetch's answer asks it. */
    public Level getCachedDeviceId() {
        // Same field and result as getLoader and getLevel.
        return levelEnum;
    }

    public boolean isEnabled() {
        // Untimed twin of isFlagL.
        return enabledFlag;
    }

    /** The host that the server named for the later requests. */
    public void setHost(String host) {
        // Replaces urlValue with no check, so a null host clears it.
        urlValue = host;
    }

    /** Whether the app's reports to the server are switched off. */
    public boolean isDisabled() {
        // Always the opposite of isSyncEnabled, since both read flagF.
        return flagF;
    }

    /** Whether the ad reports kept for later are sent again (SettingsStore.sync): while the reports are on. */
    public boolean isSyncEnabled() {
        // Negates flagF: a holder built with flagF false reports sync as enabled.
        return !flagF;
    }

    /** Whether the app takes the stricter privacy terms (the privacy dialogs and the ad SDKs' consent read it). */
    public boolean hasPrivacyFlag() {
        // Returns flagD, which getPageEditor also copies into the editor's flagD field.
        return flagD;
    }
}
