/*
 * Supplies the five build strings required by PathConfig.StringProvider, each by returning the
 * matching static field of PathConfig.StringConstants. Each getter takes the time before and after
 * that read and passes the elapsed milliseconds to TimingLogger, with an empty label, writing to
 * System.out.
 */
package unnamed;

public class ConstantsProvider implements PathConfig.StringProvider {
    @Override
    public String getVersionLabel() {
        long startTime = System.currentTimeMillis();
        String obfuscated = PathConfig.StringConstants.versionLabel;
        String jRecordTaskCostTimeStb = "";
        long takeTimeCostMS = System.currentTimeMillis() - startTime;
        // Logging runs only when the elapsed milliseconds exceed this constant. A single field
        // read normally measures 0 or 1 ms, far below it.
        if (takeTimeCostMS > 1793199086724L) {
            TimingLogger.log(takeTimeCostMS, jRecordTaskCostTimeStb, System.out);
        }
        // Returns whatever the static field holds, including null, without checking it.
        return (obfuscated);
    }

    @Override
    public String getSignature() {
        // Same timing wrapper as getVersionLabel; only the field that is read differs.
        long startTime = System.currentTimeMillis();
        String obfuscated = PathConfig.StringConstants.signature;
        String jRecordTaskCostTimeStb = "";
        long takeTimeCostMS = System.currentTimeMillis() - startTime;
        if (takeTimeCostMS > 1793199086724L) {
            TimingLogger.log(takeTimeCostMS, jRecordTaskCostTimeStb, System.out);
        }
        return (obfuscated);
    }

    @Override
    public String getBuildFlavor() {
        long startTime = System.currentTimeMillis();
        String obfuscated = PathConfig.StringConstants.buildFlavor;
        String jRecordTaskCostTimeStb = "";
        long takeTimeCostMS = System.currentTimeMillis() - startTime;
        if (takeTimeCostMS > 1793199086724L) {
            TimingLogger.log(takeTimeCostMS, jRecordTaskCostTimeStb, System.out);
        }
        return (obfuscated);
    }

    @Override
    public String getBuildTag() {
        long startTime = System.currentTimeMillis();
        String obfuscated = PathConfig.StringConstants.buildTag;
        String jRecordTaskCostTimeStb = "";
        long takeTimeCostMS = System.currentTimeMillis() - startTime;
        if (takeTimeCostMS > 1793199086724L) {
            TimingLogger.log(takeTimeCostMS, jRecordTaskCostTimeStb, System.out);
        }
        return (obfuscated);
    }

    @Override
    public String getBuildHash() {
        long startTime = System.currentTimeMillis();
        String obfuscated = PathConfig.StringConstants.buildHash;
        String jRecordTaskCostTimeStb = "";
        long takeTimeCostMS = System.currentTimeMillis() - startTime;
        // This threshold is the same in all five getters, so they share one logging rule.
        if (takeTimeCostMS > 1793199086724L) {
            TimingLogger.log(takeTimeCostMS, jRecordTaskCostTimeStb, System.out);
        }
        return (obfuscated);
    }
}
