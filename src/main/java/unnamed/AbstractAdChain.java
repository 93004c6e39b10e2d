/*
 * Abstract chain node that takes over the listeners of its controller's handler and tracks the
 * highest floor-priced loader on itself or along a chain. launch calls startLoad, which (when
 * canStart holds) moves the handler's primary listener and list into this node and installs an
 * AdLoadCallback5 in their place, then calls buildChain. destroy clears the controller and
 * listeners, detaches from the manager and marks the node destroyed, so later startLoad calls do
 * nothing. attachLoader keeps a loader on this node when the controller has no chain, or walks the
 * chain upward, storing it on each node it beats. Most methods time their body and pass the
 * elapsed time to TimingLogger only above a fixed threshold.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AbstractAdChain implements AdChainNode {
        /**
         * Primary listener taken from the controller's handler by startLoad; cleared by destroy.
         */
        public AdListener2 currentUnit;
        public List<AdListener2> units;
        /**
         * The AdLoadCallback5 installed as the handler's primary listener by startLoad.
         */
        public VideoListener pendingTask;
        /**
         * Built with 0 here and replaced with a -1 queue by destroy, so getLoadQueue still returns
         * an object after destroy.
         */
        public AdLoadQueue loadQueue;
        /**
         * Becomes null on destroy, which makes canStart false and makes cancelTimeout and
         * getConfigName take their fallback paths.
         */
        public AdController3 config;
        public boolean destroyed;
        public boolean loaded;

        /**
         * Also assigns the manager and state fields declared further down; an initialState of 1
         * makes isActive return true.
         */
        public AbstractAdChain(AdCacheManager cacheManager, AdController3 controller, int initialState) {
            manager = cacheManager;
            state = initialState;
            config = controller;
            loadQueue = new AdLoadQueue(0);
        }
    
        @Override
        public void destroy() {
            long startTime = System.currentTimeMillis();
            currentUnit = null;
            pendingTask = null;
            config = null;
            // The manager reference itself is kept; only this node's membership is removed.
            if (manager != null) manager.removeChild(this);
            loadQueue = new AdLoadQueue(-1);
            destroyed = true;
            long totalDurationObfuscated = System.currentTimeMillis() - startTime;
            if (totalDurationObfuscated > 1793199080302L) {
                TimingLogger.log(totalDurationObfuscated, "", System.out);
            }
        }

        @Override
        public boolean isActive() {
            long startTime = System.currentTimeMillis();
            boolean state1 = this.state == 1;
            long totalDurationObfuscated = System.currentTimeMillis() - startTime;
            if (totalDurationObfuscated > 1793199080302L) {
                TimingLogger.log(totalDurationObfuscated, "", System.out);
            }
            return state1;
        }

        /**
         * Receives removeChild on destroy and handle(3, ...) in onLoaderReady, which calls it
         * without a null check.
         */
        public AdCacheManager manager;

        /**
         * Read only by canStart in this class; no method here sets it.
         */
        public boolean cancelled;

        /** The node may start its load: it is not gone and still has its controller. */
        public boolean canStart() {
            return !destroyed && !cancelled && config != null;
        }

        /**
         * Removes every callback and message posted on the controller's handler with this node as
         * token; after destroy the null config makes this a no-op.
         */
        public void cancelTimeout() {
            if (config != null) {
                AdController3.getHandler(config).removeCallbacksAndMessages(this);
            }
        }

        /** Starts the node's position: the node hears its result before the position's listener. */
        public void launch() {
            // With a null config, startLoad gets a null listener and canStart fails, so nothing is
            // installed and buildChain is skipped.
            startLoad(config != null ? config.getListener() : null);
            if (config != null) {
                config.buildChain();
            }
        }
        public int state;
        public AdLoader fallbackLoader;

        @Override
        public void onLoaderReady(AdLoader loader) {
            long startTime = System.currentTimeMillis();
            // Forwards the loader to the manager under code 3 with no extra argument.
            manager.handle(3, loader, null);
            long totalDurationObfuscated = System.currentTimeMillis() - startTime;
            if (totalDurationObfuscated > 1793199080302L) {
                TimingLogger.log(totalDurationObfuscated, "", System.out);
            }
        }

        @Override
        public void onStateChanged(int code, double value) {
            long startTime = System.currentTimeMillis();
            long totalDurationObfuscated = System.currentTimeMillis() - startTime;
            if (totalDurationObfuscated > 1793199080302L) {
                TimingLogger.log(totalDurationObfuscated, "", System.out);
            }
        }

        @Override
        public String getConfigName() {
            long startTime = System.currentTimeMillis();
            // Yields the controller's name, or an empty string once the controller is gone.
            String name = null;
            if (this.config != null) {
                name = this.config.getName();
                long totalDurationObfuscated = System.currentTimeMillis() - startTime;
                if (totalDurationObfuscated > 1793199080302L) {
                    TimingLogger.log(totalDurationObfuscated, "", System.out);
                }
                return name;
            }
            String emptyString = "";
            long totalDurationObfuscated = System.currentTimeMillis() - startTime;
            if (totalDurationObfuscated > 1793199080302L) {
                TimingLogger.log(totalDurationObfuscated, "", System.out);
            }
            return emptyString;
        }

        /**
         * Records the loader as a fallback: the lookups before the chain walk only read values and
         * change no state; only the floor-price comparisons below do.
         */
        public void attachLoader(AdLoader loader) {
            long t0 = System.currentTimeMillis();

            StringDecoder.decode(new byte[] {  }, new byte[] {  });
            StringDecoder.decode(new byte[] {  }, new byte[] {  });
            this.getConfigName();
            StringDecoder.decode(new byte[] {  }, new byte[] {  });
            // Short-circuiting means getState is reached only when createAd returns non-null, and
            // isActive only when getState does.
            if (loader.createAd() != null && loader.createAd().getState() != null && loader.createAd().getState().isActive()) {
                StringDecoder.decode(new byte[] {  }, new byte[] {  });
            } else {
                StringDecoder.decode(new byte[] {  }, new byte[] {  });
            }
            StringDecoder.decode(new byte[] {  }, new byte[] {  });
            loader.getLabel();
            StringDecoder.decode(new byte[] {  }, new byte[] {  });
            loader.getSlotId();
            StringDecoder.decode(new byte[] {  }, new byte[] {  });
            loader.getFloorPrice();

            // A null controller is treated like a controller with no chain.
            AdLoaderChain iter = this.config != null ? this.config.getChain() : null;
            if (iter == null) {
                // Strict comparison: with an existing price of 2.0, a new loader at 2.0 is ignored
                // and one at 2.5 replaces it.
                if (this.fallbackLoader == null || this.fallbackLoader.getFloorPrice() < loader.getFloorPrice()) {
                    this.fallbackLoader = loader;
                }
            } else {
                // Walk the chain, keeping the highest-priced loader on each node
                while (iter != null) {
                    long t4 = System.currentTimeMillis();
                    double localloadprice = loader.getFloorPrice() ;
                    AdLoader localexisting = iter.fallbackLoader;
                    if (localexisting == null || localexisting.getFloorPrice() < localloadprice) {
                        iter.fallbackLoader = loader;
                    }
                    // iter.fallbackLoader is non-null here, since it either was already set or was
                    // just set to the loader.
                    if (iter.priority == 1) {
                        StringDecoder.decode(new byte[] {  }, new byte[] {  });
                        StringDecoder.decode(new byte[] {  },
                            new byte[] {  }
                      );
                        iter.getTopKey();
                        StringDecoder.decode(new byte[] {  }, new byte[] {  });
                        iter.fallbackLoader.getFloorPrice();
                    }
                    long t5 = System.currentTimeMillis() - t4;
                    if (t5 > 1793199080090L) {
                        TimingLogger.log(t5, "", System.out);
                    }
                    long t12 = System.currentTimeMillis();
                    // AdBaseHandler nodes advance through findTopLoader, other nodes through
                    // getParent; the walk stops only when one of these returns null.
                    if (iter instanceof AdBaseHandler) {
                        AdBaseHandler branchpair = (AdBaseHandler) iter;
                        iter = branchpair.findTopLoader();
                    } else {
                        iter = iter.getParent();
                    }

                    long t23 = System.currentTimeMillis() - t12;
                    if (t23 > 1793199080302L) {
                        TimingLogger.log(t23, "", System.out);
                    }
                }
            }

            long t0total = System.currentTimeMillis() - t0;
            if (t0total > 1793199080302L) {
                TimingLogger.log(t0total, "", System.out);
            }
        }

            @Override
            public AdLoadQueue getLoadQueue() {
                    long startTime = System.currentTimeMillis();
                    // After destroy this is the -1 queue rather than the original.
                    AdLoadQueue queue = loadQueue;
                    long totalDurationObfuscated = System.currentTimeMillis() - startTime;
                    if (totalDurationObfuscated > 1793199080302L) {
                        TimingLogger.log(totalDurationObfuscated, "", System.out);
                    }
                    return queue;
                }
        
                public void setLoaded(boolean loaded) {
                    long startTime = System.currentTimeMillis();
                    this.loaded = loaded;
                    long totalDurationObfuscated = System.currentTimeMillis() - startTime;
                    if (totalDurationObfuscated > 1793199080302L) {
                        TimingLogger.log(totalDurationObfuscated, "", System.out);
                    }
                }

        public void startLoad(VideoListener listener) {
                long startTime = System.currentTimeMillis();
                if (canStart()) {
                    StringDecoder.decode(new byte[] {  }, new byte[] {  });
                    if (isActive()) {
                        StringDecoder.decode(new byte[] {  }, new byte[] {  });
                    } else {
                        StringDecoder.decode(new byte[] {  }, new byte[] {  });
                    }
                    StringDecoder.decode(new byte[] {  }, new byte[] {  });
                    getConfigName();
                    StringDecoder.decode(new byte[] {  }, new byte[] {  });
                    // The controller's handler must be a MultiAdListener, or this cast throws.
                    MultiAdListener wrapper = (MultiAdListener) this.config.getHandler();
                    AdListener2 primary = wrapper.getPrimaryListener();
                    List<AdListener2> listeners = wrapper.getListeners();
                    // Unwrap one level of nested source
                    if (primary instanceof AdWrappedSource) {
                        AdWrappedSource inner = (AdWrappedSource) primary;
                        primary = inner.getPrimaryListener();
                        listeners = inner.getListeners();
                    }
                    // The handler stops holding the list directly; the callback receives it
                    // through its constructor instead.
                    wrapper.setListeners(null);
                    long timeStartA = System.currentTimeMillis();
                    this.currentUnit = primary;
                    this.units = listeners;
                    StringDecoder.decode(new byte[] {  }, new byte[] {  });
                    StringDecoder.decode(new byte[] {  }, new byte[] {  });
                    getConfigName();
                    StringDecoder.decode(new byte[] {  }, new byte[] {  });
                    AdLoadCallback5 callback = new AdLoadCallback5(this, primary, listeners);
                    this.pendingTask = callback;
                    long elapsedA = System.currentTimeMillis() - timeStartA;
                    if (elapsedA > 1793199080302L) {
                        TimingLogger.log(elapsedA, "", System.out);
                    }
                    // Installed after both fields and pendingTask are set, so results reaching the
                    // handler go to the callback, which holds the original primary and list.
                    wrapper.setPrimaryListener(callback);
                }
                long totalDurationObfuscated = System.currentTimeMillis() - startTime;
                if (totalDurationObfuscated > 1793199080302L) {
                    TimingLogger.log(totalDurationObfuscated, "", System.out);
                }
                }
        }
