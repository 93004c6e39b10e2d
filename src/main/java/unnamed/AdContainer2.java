/*
 * Abstract ad loader base that holds one ad request and the key used to identify it. The
 * constructor sets the inherited tag, passes it to the shared state and creates a SessionTracker.
 * setRequest stores a request and passes it to that tracker. isTerminal reads the stored request,
 * so it reports true until a non-null, unexpired request is set. Each method measures its own
 * elapsed milliseconds and passes them to TimingLogger only above a fixed threshold.
 */
package unnamed;

public abstract class AdContainer2 extends AdLoaderBase {

    /**
     * Built once, when the instance is created, from a decoded prefix followed by the inherited
     * adType; buildKey returns it unchanged.
     */
    public final String tag2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType;
    public AdConfig4 request;


    public AdContainer2(CacheConfig config, AdConfig4 adrequest) {
        super(config);
        this.tag =StringDecoder.decode(new byte[]{}, new byte[]{});
        state.setTag(this.tag);
        logger =new SessionTracker(this,adrequest,config,hasRootLoader());

    }


    public void setRequest(AdConfig4 request) {
        long time=System.currentTimeMillis();

        this.request = request;
        logger.track(request);

        long cost=System.currentTimeMillis()-time;

        if(cost>1793199080094L){
            TimingLogger.log(cost,"",System.out);
        }
    }

    /**
     * Lowers the inherited timeout by the given amount but never below zero: a 1000 ms timeout
     * lowered by 1500 becomes 0, not -500.
     */
    public void scheduleDelay(long frames) {
        long time=System.currentTimeMillis();
        setTimeoutMillis(Math.max(0, timeoutMillis - frames));

        long cost=System.currentTimeMillis()-time;

        if(cost>1793199080094L){
            TimingLogger.log(cost,"",System.out);
        }
    }


    @Override
    public String buildKey() {
        long time=System.currentTimeMillis();
        String r = tag2;

        long cost=System.currentTimeMillis()-time;

        if(cost>1793199080094L){
            TimingLogger.log(cost,"",System.out);
        }
        return r;
    }

    @Override
    public void reset() {
        long time=System.currentTimeMillis();
        super.reset();

        long cost=System.currentTimeMillis()-time;

        if(cost>1793199080094L){
            TimingLogger.log(cost,"",System.out);
        }
    }

    /**
     * True when no request has been set yet or the stored request reports itself expired.
     */
    @Override
    public boolean isTerminal() {
        long time=System.currentTimeMillis();
        boolean r = request == null || request.isExpired();

        long cost=System.currentTimeMillis()-time;

        if(cost>1793199080094L){
            TimingLogger.log(cost,"",System.out);
        }
        return r;
    }
}
