/*
 * A mutable builder. Each setter stores one value in a public field and returns this so that calls
 * chain, and build hands every value field to the ConfigHolder4 constructor. Fields without a
 * setter keep the Java defaults (null, false, 0) unless code assigns them directly, since all of
 * them are public. Setter names often differ from the field they fill, so read the body before
 * relying on a name. Calling build more than once gives separate holders, each with the values set
 * at the moment of that call.
 */
package unnamed;

import android.app.Activity;

import com.a1.p.base.log.LogConfigE;

import java.util.List;
import java.util.Map;

/**
 * Builds a ConfigHolder4: the app's configuration, set field by field.
 */
public class PageEditor {
    public int resolveCode;
    public boolean enabledFlagArg;
    public boolean enabledFlag;
    public String overrideValue;
    public String overrideValueArg;
    public String helperKey;
    public String cacheKeyValue;
    public String cachedDeviceIdValue;
    public String nameValue;
    public String pathValue;
    public String urlValue;
    public String titleValue;
    public String storeValue;
    public String deviceIdValue;
    public String configIdValue;
    public String instanceValue;
    public String instanceValueArg;
    public int counterA;
    public int sizeValue;
    public String buildParamsValue;
    public String versionValue;
    public AppHelper.Initializer2 initializerValue;
    public TrackerState trackerStateValue;
    public String signValue;
    public String bodyValue;
    public String tokenValue;
    public String statusValue;
    public String channelValue;
    public String stateValue;
    public String sendValue;
    public String nameValueArg;
    public String extraValue;
    public String logValue;
    public String messageValue;
    public String hintValue;
    public boolean flagB;
    public String infoValue;
    public boolean infoValueSet;
    public String appValue;
    public boolean appValueSet;
    public List<String> listValue;
    public boolean flagC;
    public boolean flagD;
    public String initValueText;
    public String signBodyText;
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
    public boolean flagE;
    public boolean flagF;
    public boolean flagFSet;
    public boolean legacyFlag;
    public boolean legacyFlagSet;
    public String aliasA;
    public String aliasB;
    public String aliasC;
    public String aliasD;
    public String aliasE;
    public boolean flagG;
    public boolean flagH;
    public boolean flagHSet;
    public int sizeA;
    public boolean sizeASet;
    public boolean flagI;
    public boolean flagJ;
    public boolean flagJSet;
    public String aliasF;
    public boolean flagK;
    public boolean flagKSet;
    public String aliasG;
    public int sizeB;
    public Class<? extends AppConfig2> classA;
    public Class<? extends ResultType> classB;
    public RouteInfo routeValue;
    public Task taskValue;
    public Class<? extends Activity> classC;
    public Level levelEnum;
    public String aliasH;
    public String aliasI;
    public boolean flagM;
    public boolean flagMSet;
    public boolean flagN;
    public LogConfigE[] logConfigs;
    public boolean logConfigsSet;
    public int sizeC;
    public boolean sizeCSet;
    public boolean flagO;
    public int sizeD;
    public List<String> listValue2;
    public int sizeE;
    public boolean sizeESet;
    public Queue2 queueValue;
    public boolean flagP;
    public boolean flagPSet;
    public List<Item> itemList;
    public boolean itemListSet;
    public boolean flagQ;
    public boolean flagQSet;
    public boolean flagR;
    public ResultCallback7 callbackValue;
    public int intervalValue;
    public boolean intervalValueSet;
    public String[] arrayValue;
    public String aliasJ;
    public Meta metaValue;
    public boolean flagS;
    public Holder holderValue;
    public UrlFilterRegistry registryValue;
    public boolean registryValueSet;
    public String aliasK;
    public String aliasL;
    public Map<String, List<String>> mapValue;
    public boolean mapValueSet;

    public PageEditor initValue(int value) {
        // Stored in resolveCode, the first constructor argument; it stays 0 when initValue is
        // never called.
        this.resolveCode = value;
        return this;
    }

    public PageEditor signBodyValue(boolean value) {
        // Fills enabledFlagArg, the second argument. enabledFlag, the third, has no setter here
        // and stays false unless it is assigned directly.
        this.enabledFlagArg = value;
        return this;
    }

    public PageEditor setSetup(String value) {
        // Fills overrideValueArg, the fifth argument, and leaves overrideValue, the fourth,
        // untouched.
        this.overrideValueArg = value;
        return this;
    }

    public PageEditor setName(String value) {
        // setName stores into helperKey, not nameValue; nameValue and nameValue2 have no setter
        // here.
        this.helperKey = value;
        return this;
    }

    public PageEditor setKey(String value) {
        // setKey fills cacheKeyValue, the seventh argument; cacheKeyValue2 is filled by no setter
        // here.
        this.cacheKeyValue = value;
        return this;
    }

    public PageEditor setPath(String value) {
        // setPath fills cachedDeviceIdValue, while the field named pathValue is filled by
        // setTitle.
        this.cachedDeviceIdValue = value;
        return this;
    }

    public PageEditor setTitle(String value) {
        // setTitle fills pathValue, the tenth argument; titleValue is filled by setLevel instead.
        this.pathValue = value;
        return this;
    }

    public PageEditor setUrl(String value) {
        this.urlValue = value;
        return this;
    }

    public PageEditor setLevel(String value) {
        // setLevel takes a String and stores it in titleValue; levelEnum, the Level-typed field,
        // has no setter here.
        this.titleValue = value;
        return this;
    }

    public PageEditor setState(String value) {
        // setState fills storeValue; stateValue and stateValue2 are left as they are.
        this.storeValue = value;
        return this;
    }

    public PageEditor setInfo(String value) {
        // setInfo fills deviceIdValue, not infoValue.
        this.deviceIdValue = value;
        return this;
    }

    public PageEditor setConfigId(String value) {
        this.configIdValue = value;
        return this;
    }

    public PageEditor setCount(String value) {
        // setCount takes a String and fills instanceValueArg; instanceValue, the argument just
        // before it, stays unchanged.
        this.instanceValueArg = value;
        return this;
    }

    public PageEditor setSize(int value) {
        // setSize fills counterA. sizeValue and sizeA, sizeC and sizeE are left alone; only sizeB
        // and sizeD have setters of their own.
        this.counterA = value;
        return this;
    }

    public PageEditor setBuild(String value) {
        // setBuild fills buildParamsValue; versionValue, the next argument, has no setter here.
        this.buildParamsValue = value;
        return this;
    }

    public PageEditor setInit(TrackerState value) {
        // setInit takes the TrackerState; initializerValue, the AppHelper.Initializer2 field
        // before it, has no setter here.
        this.trackerStateValue = value;
        return this;
    }

    public PageEditor setMsg(String value) {
        // setMsg fills signValue; messageValue has no setter here.
        this.signValue = value;
        return this;
    }

    public PageEditor setInitApp(String value) {
        // setInitApp fills bodyValue, the argument after signValue; bodyValue2 is left alone.
        this.bodyValue = value;
        return this;
    }

    public PageEditor setToken(String value) {
        this.tokenValue = value;
        return this;
    }

    public PageEditor setStatus(String value) {
        this.statusValue = value;
        return this;
    }

    public PageEditor setSend(String value) {
        this.sendValue = value;
        return this;
    }

    public PageEditor setNameValue(String value) {
        // setNameValue fills nameValueArg, which build passes right after sendValue.
        this.nameValueArg = value;
        return this;
    }

    public PageEditor setHint(String value) {
        this.hintValue = value;
        return this;
    }

    public PageEditor setFlagB(boolean value) {
        // flagB is the only flag among flagB to flagD with a setter; flagC and flagD keep false
        // unless assigned directly.
        this.flagB = value;
        return this;
    }

    public PageEditor setAliasA(String value) {
        this.aliasA = value;
        return this;
    }

    public PageEditor setFlagG(boolean value) {
        this.flagG = value;
        return this;
    }

    public PageEditor setFlagI(boolean value) {
        this.flagI = value;
        return this;
    }

    public PageEditor setAliasG(String value) {
        this.aliasG = value;
        return this;
    }

    public PageEditor setSizeB(int value) {
        this.sizeB = value;
        return this;
    }

    public PageEditor setSizeD(int value) {
        this.sizeD = value;
        return this;
    }

    public PageEditor setFlagR(boolean value) {
        this.flagR = value;
        return this;
    }

    public PageEditor setCallback(ResultCallback7 value) {
        // The callback object is kept as given and reaches ConfigHolder4 as the same reference.
        this.callbackValue = value;
        return this;
    }

    public PageEditor setMeta(Meta value) {
        this.metaValue = value;
        return this;
    }

    public PageEditor setFlagS(boolean value) {
        this.flagS = value;
        return this;
    }

    public PageEditor setHolder(Holder value) {
        this.holderValue = value;
        return this;
    }

    public PageEditor setAliasK(String value) {
        this.aliasK = value;
        return this;
    }

    public PageEditor setAliasL(String value) {
        this.aliasL = value;
        return this;
    }

    public ConfigHolder4 build() {
        // The arguments follow the order in which the value fields are declared above, so a new
        // field must be added here at the position that matches the ConfigHolder4 constructor. Two
        // neighbouring arguments of the same type, such as two Strings, would still compile if
        // swapped and would silently trade values. Lists, arrays and the map are passed as the
        // references the fields hold.
        return new ConfigHolder4(resolveCode,
                enabledFlagArg,
                enabledFlag,
                overrideValue,
                overrideValueArg,
                helperKey,
                cacheKeyValue,
                cachedDeviceIdValue,
                nameValue,
                pathValue,
                urlValue,
                titleValue,
                storeValue,
                deviceIdValue,
                configIdValue,
                instanceValue,
                instanceValueArg,
                counterA,
                sizeValue,
                buildParamsValue,
                versionValue,
                initializerValue,
                trackerStateValue,
                signValue,
                bodyValue,
                tokenValue,
                statusValue,
                channelValue,
                stateValue,
                sendValue,
                nameValueArg,
                extraValue,
                logValue,
                messageValue,
                hintValue,
                flagB,
                infoValue,
                appValue,
                listValue,
                flagC,
                flagD,
                initValueText,
                signBodyText,
                recordValue,
                stateValue2,
                loggerValue,
                tagValue,
                cacheKeyValue2,
                bodyValue2,
                doneValue,
                keyValue2,
                configValue,
                loadValue,
                nameValue2,
                pathValue2,
                flagE,
                flagF,
                legacyFlag,
                aliasA,
                aliasB,
                aliasC,
                aliasD,
                aliasE,
                flagG,
                flagH,
                sizeA,
                flagI,
                flagJ,
                aliasF,
                flagK,
                aliasG,
                sizeB,
                classA,
                classB,
                routeValue,
                taskValue,
                classC,
                levelEnum,
                aliasH,
                aliasI,
                flagM,
                flagN,
                logConfigs,
                sizeC,
                flagO,
                sizeD,
                listValue2,
                sizeE,
                queueValue,
                flagP,
                itemList,
                flagQ,
                flagR,
                callbackValue,
                intervalValue,
                arrayValue,
                aliasJ,
                metaValue,
                flagS,
                holderValue,
                registryValue,
                aliasK,
                aliasL,
                mapValue);
    }
}
