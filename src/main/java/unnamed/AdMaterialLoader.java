/*
 * Matches ad loaders held by four managers against a provider unit, slot and session, then issues
 * a fresh ad request for each matched loader that has no usable ad yet. initAdMaterials is the
 * entry point. It checks the config through isMaterialAvailable and uses the shared loadingFlag so
 * only one pass runs at a time. It then fills one ArrayMap through four collectMatchingLoaders
 * calls, hands that map to preloadAds, and clears the flag. Separately, addMaterial and
 * hasMaterial write to and read from the database holder's in-memory material cache, and
 * addMaterial can trigger a background sync.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.a1.p.adcore.ad.material.repo.db.MaterialInfo;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdMaterialLoader {
    public static final String logTag;
    /**
     * Re-entrancy guard for initAdMaterials: compareAndSet(false, true) admits one caller, and the
     * flag is set back to false after preloadAds returns.
     */
    public static final AtomicBoolean loadingFlag;
    public static String defaultValue;
    public static String fallbackText;
    /**
     * Starts at 0 in the static block; addMaterial passes it with the TTL to
     * CacheTimeProvider.hasElapsed to decide whether to sync.
     */
    public static volatile long lastRefreshTime;

    /**
     * Walks every non-null loader in the map and issues a new AdController3 request only when
     * createAd returns an ad that is not cached, failed or ready and that none of the other
     * managers can supply. Every other outcome leaves skip true and moves to the next entry.
     */
    public static void preloadAds(Context context, ArrayMap<String, AdLoader> loaderMap) {
        long startTime = System.currentTimeMillis();
        // An empty map returns at once, before loadAd is declared.
        if (loaderMap.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            // The threshold is about 56 years, so these timing logs never fire in practice.
            if (elapsed > 1793199080206L) {
                DebugUtils.dumpPerfLog(elapsed, "", System.out);
            }
            return;
        }

        // Set to true for each entry that reaches the request step, even with a null context; when
        // it stays false, one extra decode runs at the end.
        boolean loadAd = false;

        for (String adId : loaderMap.keySet()) {
            AdLoader adLoader = loaderMap.get(adId);
            if (adLoader == null) {
                continue;
            }

            // Defaults to true; the innermost else branch below is the only place that turns it
            // false, so every other path skips the request.
            boolean skip = true;

            long entryStart = System.currentTimeMillis();
            // A null ad means there is nothing to check, so skip stays true and no request is
            // made.
            if (adLoader.createAd() == null) {
                long elapsed = System.currentTimeMillis() - entryStart;
                if (elapsed > 1793199080206L) {
                    DebugUtils.dumpPerfLog(elapsed, "", System.out);
                }
            } else {
                AdController3 ad = adLoader.createAd();
                // The cached, failed and ready branches only read the label and slot id and log
                // timing; each leaves skip true.
                if (ad.isCached()) {
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    adLoader.getLabel();
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    adLoader.getSlotId();
                    long elapsed = DebugUtils.elapsedSince(new byte[] {}, new byte[] {}, entryStart);
                    if (elapsed > 1793199080206L) {
                        DebugUtils.dumpPerfLog(elapsed, "", System.out);
                    }
                } else if (ad.isFailed()) {
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    adLoader.getLabel();
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    adLoader.getSlotId();
                    long elapsed = DebugUtils.elapsedSince(new byte[] {}, new byte[] {}, entryStart);
                    if (elapsed > 1793199080206L) {
                        DebugUtils.dumpPerfLog(elapsed, "", System.out);
                    }
                } else if (ad.isReady()) {
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    adLoader.getLabel();
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    adLoader.getSlotId();
                    long elapsed = DebugUtils.elapsedSince(new byte[] {}, new byte[] {}, entryStart);
                    if (elapsed > 1793199080206L) {
                        DebugUtils.dumpPerfLog(elapsed, "", System.out);
                    }
                } else if (AdManager4.getProvider().requestLoader(String.valueOf(ad.getPriority()), null, true, true) != null) {
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    adLoader.getLabel();
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    adLoader.getSlotId();
                    long elapsed = DebugUtils.elapsedSince(new byte[] {}, new byte[] {}, entryStart);
                    if (elapsed > 1793199080206L) {
                        DebugUtils.dumpPerfLog(elapsed, "", System.out);
                    }
                } else {
                    boolean found = false;
                    // The request sink is only asked when the ad has no parent, or its parent has
                    // no parent of its own; otherwise found stays false and control falls through
                    // to the loader manager.
                    if (!(ad.getParent() != null && ad.getParent().hasParent())) {
                        AdManager4 bs = AdManager4.getRequestSink();
                        String adUnit = ad.getAdUnitId();
                        if (bs.requestLoader(adUnit, null, true, true) != null) {
                            StringDecoder.decode(new byte[] {}, new byte[] {});
                            adLoader.getLabel();
                            StringDecoder.decode(new byte[] {}, new byte[] {});
                            adLoader.getSlotId();
                            long elapsed = DebugUtils.elapsedSince(new byte[] {}, new byte[] {}, entryStart);
                            if (elapsed > 1793199080206L) {
                                DebugUtils.dumpPerfLog(elapsed, "", System.out);
                            }
                            found = true;
                        }
                    }
                    if (!found) {
                        AdSourceC loaderManager = AdManager4.getLoaderManager();
                        String unit = ad.getAdUnit();
                        String provider = ad.getPlacement();
                        String fromToken = ad.getUserId();
                        // loadSingle is keyed by unit, placement and user id; a null result means
                        // the loader manager has no match, so source E is tried next by slot key.
                        if (((AdLoaderManager) loaderManager).loadSingle(unit, provider, fromToken, true) == null) {
                            AdManager4 requestSink = AdManager4.getSourceE();
                            String slotKey = ad.getSlotKey();
                            if (requestSink.requestLoader(slotKey, null, true, true) != null) {
                                StringDecoder.decode(new byte[] {}, new byte[] {});
                                adLoader.getLabel();
                                StringDecoder.decode(new byte[] {}, new byte[] {});
                                adLoader.getSlotId();
                                long elapsed = DebugUtils.elapsedSince(new byte[] {}, new byte[] {}, entryStart);
                                if (elapsed > 1793199080206L) {
                                    DebugUtils.dumpPerfLog(elapsed, "", System.out);
                                }
                            } else {
                                long elapsed = System.currentTimeMillis() - entryStart;
                                if (elapsed > 1793199080206L) {
                                    DebugUtils.dumpPerfLog(elapsed, "", System.out);
                                }
                                // Reached only when all four lookups came back empty, so this
                                // entry gets a fresh request below.
                                skip = false;
                            }
                        } else {
                            StringDecoder.decode(new byte[] {}, new byte[] {});
                            adLoader.getLabel();
                            StringDecoder.decode(new byte[] {}, new byte[] {});
                            adLoader.getSlotId();
                            long elapsed = DebugUtils.elapsedSince(new byte[] {}, new byte[] {}, entryStart);
                            if (elapsed > 1793199080206L) {
                                DebugUtils.dumpPerfLog(elapsed, "", System.out);
                            }
                        }
                    }
                }
            }

            if (skip) {
                continue;
            }

            long eventStart = System.currentTimeMillis();
            // With a null context no request is built, yet loadAd is still set to true for this
            // entry.
            if (context != null) {
                StringDecoder.decode(new byte[] {}, new byte[] {});
                adLoader.getLabel();
                StringDecoder.decode(new byte[] {}, new byte[] {});
                // The listener is built from the loader's label, and the controller gets no third
                // or fourth argument.
                AdEventListener listener = new AdEventListener(adLoader.getLabel());
                AdController3 request = new AdController3(context, listener, null, null);
                long initStart = System.currentTimeMillis();
                // Options 2048 and 2 are applied after init and before load, the same order every
                // request here follows.
                request.init();
                request.setOption(2048);
                request.setOption(2);
                request.load();
                long initElapsed = System.currentTimeMillis() - initStart;
                if (initElapsed > 1793199080250L) {
                    DebugUtils.dumpPerfLog(initElapsed, "", System.out);
                }
                long elapsed = System.currentTimeMillis() - eventStart;
                if (elapsed > 1793199080206L) {
                    DebugUtils.dumpPerfLog(elapsed, "", System.out);
                }
            } else {
                long elapsed = System.currentTimeMillis() - eventStart;
                if (elapsed > 1793199080206L) {
                    DebugUtils.dumpPerfLog(elapsed, "", System.out);
                }
            }
            loadAd = true;
        }

        if (!loadAd) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080206L) {
            DebugUtils.dumpPerfLog(elapsed, "", System.out);
        }
    }

    /**
     * A loader matches when its ad spec id equals targetId, its slot id equals label and its
     * session key equals placement. initAdMaterials passes sessionLabel as placement and
     * placementKey as label, so the slot id is compared with placementKey. Each match is marked
     * running, gets flag 8 and is put into output.
     */
    public static void collectMatchingLoaders(
            Collection<? extends SortedSet<PrioritizedAdEntry>> priorityGroups,
            String targetId,
            String placement,
            String label,
            ArrayMap<String, AdLoader> output,
            String sourceTag) {
        long startTime = System.currentTimeMillis();

        // A null or empty group collection returns before the loop, and output is left unchanged.
        if ((priorityGroups == null) || priorityGroups.isEmpty()) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            long elapsed = DebugUtils.elapsedSince(new byte[] {}, new byte[] {}, startTime);
            if (elapsed > 1793199080206L) {
                DebugUtils.dumpPerfLog(elapsed, "", System.out);
            }
            return;
        }

        boolean adAdded = false;

        for (SortedSet<PrioritizedAdEntry> ads : priorityGroups) {
            // Null sets, null entries and entries without a loader are skipped one at a time, so
            // one bad entry does not stop the scan.
            if (ads == null) {
                continue;
            }

            for (PrioritizedAdEntry item : ads) {
                if (item == null) {
                    continue;
                }

                AdLoader loader = item.loader;
                if (loader == null) {
                    continue;
                }

                String slotKey = loader.getSlotId();
                String sessionId = loader.getSession().getKey();
                // equals is called on the arguments, so targetId, label and placement must be
                // non-null. A null from the loader's getters is simply a mismatch.
                if (!targetId.equals(loader.getAdSpec().getId())) {
                    continue;
                }
                if (!label.equals(slotKey)) {
                    continue;
                }
                if (!placement.equals(sessionId)) {
                    continue;
                }

                // The key is the loader's session id, or its label when the session id is empty. A
                // repeated key overwrites the earlier entry, so the last matching loader wins.
                String key = TextUtils.isEmpty(loader.getSessionId()) ? loader.getLabel() : loader.getSessionId();
                StringDecoder.decode(new byte[] {}, new byte[] {});
                StringDecoder.decode(new byte[] {}, new byte[] {});
                StringDecoder.decode(new byte[] {}, new byte[] {});
                loader.getSlotId();
                StringDecoder.decode(new byte[] {}, new byte[] {});

                // Running and flag 8 are set on every matched loader before the put, including one
                // whose map entry is later overwritten by a duplicate key.
                loader.setRunning(true);

                loader.addFlags(8);
                output.put(key, loader);

                adAdded = true;
            }
        }

        // Runs only when no loader in any group matched.
        if (!adAdded) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            StringDecoder.decode(new byte[] {}, new byte[] {});
            StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080206L) {
            DebugUtils.dumpPerfLog(elapsed, "", System.out);
        }
    }

    /**
     * Hands the shared MaterialCacheTask.INSTANCE to TaskExecutor.execute and logs how long that
     * call took.
     */
    public static void syncMaterials() {
        long startTime = System.currentTimeMillis();
        TaskExecutor.execute(MaterialCacheTask.INSTANCE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080206L) {
            DebugUtils.dumpPerfLog(elapsed, "", System.out);
        }
    }

    /**
     * The first config item whose name equals providerUnitId and whose types contain feature
     * decides the result: true when enabledOnly is false, otherwise that item's enabled value.
     * Every other case returns false.
     */
    public static boolean isMaterialAvailable(String providerUnitId, int feature, boolean enabledOnly) {
        long startTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(providerUnitId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199080206L) {
                DebugUtils.dumpPerfLog(elapsed, "", System.out);
            }
            return false;
        }

        // Zero and negative feature values are rejected before the config is read.
        if (feature <= 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199080206L) {
                DebugUtils.dumpPerfLog(elapsed, "", System.out);
            }
            return false;
        }

        ConfigReply resData = CacheKeys.getConfig();
        if (resData == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199080206L) {
                DebugUtils.dumpPerfLog(elapsed, "", System.out);
            }
            return false;
        }

        // A null state and a null item list are both treated like an empty list, which ends in
        // false.
        List<ConfigReply.MaterialItem> list = resData.state != null ? resData.state.items : null;
        if ((list != null) && (list.size() > 0)) {
            for (ConfigReply.MaterialItem item : list) {
                if (!providerUnitId.equals(item.name)) {
                    continue;
                }

                // An item with a matching name but without this feature is passed over, so a later
                // item with the same name can still decide. Example: items [{name "a", types [1]},
                // {name "a", types [2], enabled false}] with feature 2 give false when enabledOnly
                // is true and true when it is false.
                if ((item.types != null) && item.types.contains(feature)) {
                    if (!enabledOnly) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1793199080206L) {
                            DebugUtils.dumpPerfLog(elapsed, "", System.out);
                        }
                        return true;
                    }
                    if (!item.enabled) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1793199080206L) {
                            DebugUtils.dumpPerfLog(elapsed, "", System.out);
                        }
                        return false;
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1793199080206L) {
                        DebugUtils.dumpPerfLog(elapsed, "", System.out);
                    }
                    return true;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080206L) {
            DebugUtils.dumpPerfLog(elapsed, "", System.out);
        }

        return false;
    }

    /**
     * Builds a MaterialInfo from providerUnitId, placementKey and sessionLabel, in that argument
     * order. It stores the object in the in-memory cache under its unique id, then hands a
     * MaterialTask with the holder and material to TaskExecutor.
     */
    public static void addMaterial(String providerUnitId, String sessionLabel, String placementKey) {
        long startTime = System.currentTimeMillis();

        MaterialDatabaseHolder databaseHolder = MaterialDatabaseHolder.getInstance();
        // Throws NullPointerException when the holder instance is null, before anything is
        // written.
        Objects.requireNonNull(databaseHolder);

        long updateTime = System.currentTimeMillis();

        MaterialInfo material = MaterialInfo.createInstance(providerUnitId, placementKey, sessionLabel);
        // The in-memory entry is written before the task is handed off.
        databaseHolder.materialCache.put(material.getUniqueId(), material);
        TaskExecutor.execute(new MaterialTask(databaseHolder, material));

        long updateElapsed = System.currentTimeMillis() - updateTime;
        if (updateElapsed > 1793199080208L) {
            DebugUtils.dumpPerfLog(updateElapsed, "", System.out);
        }

        long refreshCheckTime = System.currentTimeMillis();

        // syncMaterials runs when hasElapsed returns false for lastRefreshTime against the current
        // TTL.
        if (!CacheTimeProvider.hasElapsed(lastRefreshTime, CacheTimeProvider.getTtl())) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            syncMaterials();
        }

        long refreshElapsed = System.currentTimeMillis() - refreshCheckTime;
        if (refreshElapsed > 1793199080206L) {
            DebugUtils.dumpPerfLog(refreshElapsed, "", System.out);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080206L) {
            DebugUtils.dumpPerfLog(elapsed, "", System.out);
        }
    }

    /**
     * Answers from the holder's in-memory materialCache alone, using the key
     * MaterialInfo.getSessionId builds from sessionLabel and providerUnitId; no task or sync is
     * started.
     */
    public static boolean hasMaterial(String providerUnitId, String sessionLabel) {
        long startTime = System.currentTimeMillis();

        MaterialDatabaseHolder databaseHolder = MaterialDatabaseHolder.getInstance();
        Objects.requireNonNull(databaseHolder);

        long checkTime = System.currentTimeMillis();

        String key = MaterialInfo.getSessionId(sessionLabel, providerUnitId);
        boolean exists = databaseHolder.materialCache.containsKey(key);

        long checkElapsed = System.currentTimeMillis() - checkTime;
        if (checkElapsed > 1793199080208L) {
            DebugUtils.dumpPerfLog(checkElapsed, "", System.out);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080206L) {
            DebugUtils.dumpPerfLog(elapsed, "", System.out);
        }

        return exists;
    }

    /**
     * Runs one guarded loader pass for a provider unit: it checks availability, claims
     * loadingFlag, gathers matching loaders from four managers into one map, preloads them, then
     * releases the flag.
     */
    public static void initAdMaterials(Context context,
                                       String providerUnitId,
                                       String sessionLabel,
                                       String placementKey,
                                       int feature,
                                       boolean enabledOnly) {
        long startTime = System.currentTimeMillis();

        // Returns early when the config rejects the unit or feature, or when sessionLabel is
        // empty. The decode calls run only for a non-empty label, and the branch among them
        // follows enabledOnly.
        if (!isMaterialAvailable(providerUnitId, feature, enabledOnly) || TextUtils.isEmpty(sessionLabel)) {
            if (!TextUtils.isEmpty(sessionLabel)) {
                StringDecoder.decode(new byte[] {}, new byte[] {});
                StringDecoder.decode(new byte[] {}, new byte[] {});
                StringDecoder.decode(new byte[] {}, new byte[] {});
                if (enabledOnly) {
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                } else {
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                }
                StringDecoder.decode(new byte[] {}, new byte[] {});
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199080206L) {
                DebugUtils.dumpPerfLog(elapsed, "", System.out);
            }
            return;
        }

        StringDecoder.decode(new byte[] {}, new byte[] {});
        StringDecoder.decode(new byte[] {}, new byte[] {});

        // A caller arriving while another pass holds the flag returns without collecting or
        // preloading.
        if (!loadingFlag.compareAndSet(false, true)) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199080206L) {
                DebugUtils.dumpPerfLog(elapsed, "", System.out);
            }
            return;
        }

        // One map is shared by all four collect calls, so a key found in a later source replaces
        // the loader from an earlier one.
        ArrayMap<String, AdLoader> loaderMap = new ArrayMap<String, AdLoader>();

        StringDecoder.decode(new byte[] {}, new byte[] {});
        // Sources are scanned in a fixed order: provider, request sink, loader manager, then
        // source E.
        collectMatchingLoaders(AdManager4.getProvider().getGroups(), providerUnitId, sessionLabel, placementKey, loaderMap, StringDecoder.decode(new byte[] {
        }, new byte[] {
        }));

        StringDecoder.decode(new byte[] {}, new byte[] {});
        collectMatchingLoaders(AdManager4.getRequestSink().getGroups(), providerUnitId, sessionLabel, placementKey, loaderMap, StringDecoder.decode(new byte[] {
        }, new byte[] {
        }));

        StringDecoder.decode(new byte[] {}, new byte[] {});
        collectMatchingLoaders(((AdLoaderManager) AdManager4.getLoaderManager()).getPriorityGroups(), providerUnitId, sessionLabel, placementKey, loaderMap, StringDecoder.decode(new byte[] {
        }, new byte[] {
        }));

        StringDecoder.decode(new byte[] {}, new byte[] {});
        collectMatchingLoaders(AdManager4.getSourceE().getGroups(), providerUnitId, sessionLabel, placementKey, loaderMap, StringDecoder.decode(new byte[] {
        }, new byte[] {
        }));

        // Preloading sees the merged map only after all four sources have been scanned.
        preloadAds(context, loaderMap);

        // Clearing the flag here lets the next initAdMaterials call claim it.
        loadingFlag.set(false);
        StringDecoder.decode(new byte[] {}, new byte[] {});

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080206L) {
            DebugUtils.dumpPerfLog(elapsed, "", System.out);
        }
    }

    static {
        logTag = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });

        // A new AtomicBoolean starts false, so the first compareAndSet in initAdMaterials
        // succeeds.
        loadingFlag = new AtomicBoolean();

        defaultValue = "";
        fallbackText = "";

        lastRefreshTime = 0L;
    }
}
