/*
 * Wraps the inherited loader cache and request methods of AdManager4 with per-call timing, and
 * adds price-based selection over ad configs that may be groups with children. The load methods
 * fill an AdConfigBuilder from their arguments, always marking it child-directed, and hand the
 * built config to requestLoader or requestLoaders. selectLoader and loadAdPair then compare the
 * floorPrice of the loader returned for a config's own settings with those returned for each
 * child, and keep the higher. Cache queries build a key from a prefix plus an id and scan the
 * ConcurrentSkipListSet stored under it. Each method takes a start time with
 * System.currentTimeMillis and calls TimingLogger.log only when the elapsed milliseconds exceed a
 * fixed threshold, so logging never changes the returned value.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

import unnamed.AdConfig2.AdConfigBuilder;

// AdLoaderManager: manager for ad loaders. Handles loading, selecting the
// highest-priced loader across a group, group loads, and basic
// cache queries.
public final class AdLoaderManager extends AdManager4 implements AdSourceC {
  /**
   * Replaces the inherited keyPrefix with the value TimingLogger.toKey builds from a StringBuilder
   * seeded with the current prefix.
   */
  public AdLoaderManager() {
    StringBuilder builder = new StringBuilder().append(super.keyPrefix);
    super.keyPrefix = TimingLogger.toKey(new byte[]{}, new byte[]{}, builder);
  }

  // Builds a load request for the ad unit and requests a loader for it.
  public AdLoader loadAd(String adUnitId, String adUnitGroupData, String groupBackMap,
                         AdLoader adLoader, boolean isGroup, boolean isVerbose, boolean isChild) {
    long startTime = System.currentTimeMillis();
    // The ad unit id is appended to a decoded prefix here, so callers pass the bare id.
    AdConfigBuilder adConfigBuilder = AdConfigBuilder.forAdUnit(
        StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
    adConfigBuilder.setChildDirected(true);
    adConfigBuilder.setContentUrl(adUnitGroupData);
    adConfigBuilder.setKeyword(groupBackMap);
    adConfigBuilder.setLoader(adLoader);
    // The flags map by position, not by name: isVerbose feeds setVerbose, isGroup feeds setTesting
    // and isChild feeds setPersonalized, so selectLoader's winnerOfWinners ends up as the verbose
    // flag.
    adConfigBuilder.setVerbose(isVerbose);
    adConfigBuilder.setTesting(isGroup);
    adConfigBuilder.setPersonalized(isChild);
    AdLoader loader = this.requestLoader(adConfigBuilder.build());

    // Elapsed milliseconds for the whole call; only a duration above the threshold is logged, and
    // the loader is returned either way.
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1793199080168L) {
      TimingLogger.log(endTime, "", System.out);
    }

    return loader;
  }

  // Get the loader entries stored for the key.
  public Set<PrioritizedAdEntry> getLoaderSet(String key) {
    long timeStart = System.currentTimeMillis();
    // Delegates to the inherited findLoaders with the decoded prefix added, so callers pass the
    // unprefixed key.
    Set<PrioritizedAdEntry> result =
        this.findLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
    long timeProcess = System.currentTimeMillis() - timeStart;

    if (timeProcess > 1793199080168L) {
      TimingLogger.log(timeProcess, "", System.out);
    }

    return result;
  }

  // Loads a loader for the config and, for groups, for each child; keeps the one
  // with the highest floor price.
  public AdLoader selectLoader(AdConfig4 request, AdLoader adLoader, boolean winnerOfWinners,
                               boolean isGroup, boolean isChild) {
    long startTime = System.currentTimeMillis();
    // The instance from AdManager4.getInstance is cast to AdLoaderManager, so it must be one or
    // the cast throws ClassCastException. The config's priority, as a string, is passed as the ad
    // unit id, and the placement and fallback ids fill the content-url and keyword slots.
    AdSourceC mgr = AdManager4.getInstance();
    AdLoader bestMatchAdLoader = ((AdLoaderManager) mgr).loadAd(String.valueOf(request.getPriority()),
        request.getPlacementId(),
        request.getFallbackId(),
        adLoader, isGroup, winnerOfWinners, isChild);
    if (bestMatchAdLoader != null) {
      StringDecoder.decode(new byte[]{}, new byte[]{});
      request.getPlacementId();
      StringDecoder.decode(new byte[]{}, new byte[]{});
      bestMatchAdLoader.getSlotId();
      StringDecoder.decode(new byte[]{}, new byte[]{});
      bestMatchAdLoader.getFloorPrice();
    } else {
      StringDecoder.decode(new byte[]{}, new byte[]{});
      request.getPlacementId();
      StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Only a group config goes on to load its children; a non-group config returns the parent's
    // loader, which may be null.
    if (request.isGroup()) {
      StringDecoder.decode(new byte[]{}, new byte[]{});
      AdLoader bestChildLoader = null;
      // Each child is loaded with the verbose flag forced to true. A child replaces
      // bestChildLoader only when its floor price is strictly higher, so ties keep the earlier
      // child; children priced 1.0, 2.5, 2.5 leave the first 2.5 loader.
      for (AdConfig4 child : request.getChildren()) {
        AdSourceC childManager = AdManager4.getInstance();
        AdLoader childLoader = ((AdLoaderManager) childManager).loadAd(
            String.valueOf(child.getPriority()), child.getPlacementId(),
            child.getFallbackId(), adLoader, isGroup, true, isChild);
        if (childLoader != null
            && (bestChildLoader == null || bestChildLoader.getFloorPrice() < childLoader.getFloorPrice())) {
          bestChildLoader = childLoader;
        }
      }

      if (bestChildLoader != null) {
        // The parent's loader is kept when its floor price is greater than or equal to the best
        // child's; a child wins only when strictly higher or when the parent returned null.
        // Example: parent 2.0 and child 2.0 keep the parent, while a null parent and a 0.5 child
        // return the child.
        if (bestMatchAdLoader != null
            && !(bestMatchAdLoader.getFloorPrice() < bestChildLoader.getFloorPrice())) {
          StringDecoder.decode(new byte[]{}, new byte[]{});
          bestChildLoader.getSlotId();
          StringDecoder.decode(new byte[]{}, new byte[]{});
          bestChildLoader.getFloorPrice();
          StringDecoder.decode(new byte[]{}, new byte[]{});
          bestMatchAdLoader.getSlotId();
          StringDecoder.decode(new byte[]{}, new byte[]{});
          bestMatchAdLoader.getFloorPrice();
          StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
          StringDecoder.decode(new byte[]{}, new byte[]{});
          bestChildLoader.getLabel();
          StringDecoder.decode(new byte[]{}, new byte[]{});
          bestChildLoader.getSlotId();
          StringDecoder.decode(new byte[]{}, new byte[]{});
          bestChildLoader.getFloorPrice();
          StringDecoder.decode(new byte[]{}, new byte[]{});
          bestMatchAdLoader = bestChildLoader;
        }
      } else {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        request.getPlacementId();
        StringDecoder.decode(new byte[]{}, new byte[]{});
      }
    }

    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1793199080168L) {
      TimingLogger.log(endTime, "", System.out);
    }
    // Null only when neither the config nor any child produced a loader.
    return bestMatchAdLoader;
  }

  // Describes the cached loaders for the ad unit.
  public String describeLoaders(String adUnitId) {
    long startTime = System.currentTimeMillis();
    StringBuilder strBuilderDescribe = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
    StringBuilder keyBuilder = new StringBuilder();
    // The lookup key is built from adUnitId by TimingLogger.buildKey rather than by plain prefix
    // concatenation.
    String key = TimingLogger.buildKey(new byte[]{}, new byte[]{}, keyBuilder, adUnitId);
    ConcurrentSkipListSet<PrioritizedAdEntry> loaders = this.cache.get(key);
    // With no set under the key, the result is just the decoded header; otherwise the key follows,
    // then each entry's slot id with a decoded separator, in the set's sort order.
    if (loaders != null) {
      TimingLogger.appendKey(new byte[]{}, new byte[]{}, strBuilderDescribe, key);
      strBuilderDescribe.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      for (PrioritizedAdEntry loadEntry : loaders) {
        strBuilderDescribe.append(loadEntry.loader.getSlotId());
        strBuilderDescribe.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    String strDescribeResult = strBuilderDescribe.toString();
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1793199080168L) {
      TimingLogger.log(endTime, "", System.out);
    }
    return strDescribeResult;
  }

  // Load loader from cache, if available.
  public AdLoader loadFromCache(String placementId, String fallbackId, int priority) {
    long startTime = System.currentTimeMillis();
    // The placement id is prefixed, while the fallback id and priority pass through unchanged to
    // the inherited getCachedLoader.
    AdLoader loader = this.getCachedLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId,
        fallbackId, priority);
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1793199080168L) {
      TimingLogger.log(endTime, "", System.out);
    }

    return loader;
  }

  // Calls tryLoad for the config alone, or for each group member and the group itself.
  public boolean isLoaded(String feedId, final AdConfig4 adConfig) {
    long startTime = System.currentTimeMillis();
    StringBuilder keyBuilder = new StringBuilder();
    // adId is used only for a non-group config; group members get keys built from their own
    // priority instead.
    final String adId = TimingLogger.buildKey(new byte[]{}, new byte[]{}, keyBuilder, feedId);
    long startTimeLevel2 = System.currentTimeMillis();
    if (adConfig != null) {
      if (!adConfig.isGroup()) {
        // fromCache tells tryLoad whether the placement is already cached under adId.
        final boolean fromCache = this.isCached(adId, adConfig.getPlacementId());
        boolean result = this.tryLoad(adId, adConfig.getPlacementId(), adConfig.getFallbackId(),
            fromCache);
        long endTimeLevelTwo = System.currentTimeMillis() - startTimeLevel2;
        // The inner timer starts after key building, so it measures only the lookup and load work.
        if (endTimeLevelTwo > 1793199080172L) {
          TimingLogger.log(endTimeLevelTwo, "", System.out);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1793199080168L) {
          TimingLogger.log(endTime, "", System.out);
        }
        return result;
      } else {
        // The ArrayList constructor copies getChildren, so appending the parent does not change
        // the config's own child list.
        final List<AdConfig4> children = new ArrayList<>(adConfig.getChildren());
        children.add(adConfig);  // The group itself is tried after its children.
        for (final AdConfig4 child : children) {
          final boolean isGroup = child.isGroup(); // True if ad config is group.
          String fullAdId =
              StringDecoder.decode(new byte[]{}, new byte[]{}) + child.getPriority();

          // Members that are not groups pass fromCache true without a lookup; only members that
          // are groups, including the appended parent, check isCached under their priority-based
          // key.
          final boolean fromCache = !isGroup || isCached(fullAdId, child.getPlacementId());
          final boolean loadedAtChild = this.tryLoad(fullAdId, child.getPlacementId(),
              child.getFallbackId(), fromCache);
          // The first member that loads ends the search, so later members and the parent are not
          // tried.
          if (loadedAtChild) {
            long endTimeLevelTwo = System.currentTimeMillis() - startTimeLevel2;
            if (endTimeLevelTwo > 1793199080172L) {
              TimingLogger.log(endTimeLevelTwo, "", System.out);
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080168L) {
              TimingLogger.log(endTime, "", System.out);
            }
            return true;  // Value loaded we can exit.
          }
        }
      }
    }
    // Reached for a null config or when no group member loaded; both cases return false.
    long endTimeLevelTwo = System.currentTimeMillis() - startTimeLevel2;
    if (endTimeLevelTwo > 1793199080172L) {
      TimingLogger.log(endTimeLevelTwo, "", System.out);
    }

    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1793199080168L) {
      TimingLogger.log(endTime, "", System.out);
    }
    return false;
  }

  // Load multiple loaders.
  public AdLoader[] loadAllLoaders(String adUnitId, String adUnitGroupInfo, String adUnitBackMap,
      AdLoader loader, boolean isGroup, boolean isVerbose) {
    long startTime = System.currentTimeMillis();
    final AdConfigBuilder adConfigBuilder =
        AdConfigBuilder.forAdUnit(StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
    adConfigBuilder.setChildDirected(true);
    adConfigBuilder.setContentUrl(adUnitGroupInfo);
    adConfigBuilder.setKeyword(adUnitBackMap);
    adConfigBuilder.setLoader(loader);
    // Here isGroup feeds setVerbose and isVerbose feeds setTesting, the reverse of loadAd's order;
    // personalization is always set to true.
    adConfigBuilder.setVerbose(isGroup);
    adConfigBuilder.setTesting(isVerbose);
    adConfigBuilder.setPersonalized(true);
    // loadAdPair reads indexes 0 and 1 of this array, so it relies on at least two elements.
    AdLoader[] loaders = this.requestLoaders(adConfigBuilder.build());

    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1793199080168L) {
      TimingLogger.log(endTime, "", System.out);
    }
    return loaders;
  }

  // Gets the groups of loader entries.
  public Collection<? extends SortedSet<PrioritizedAdEntry>> getPriorityGroups() {
    long startTime = System.currentTimeMillis();
    // Returns whatever the inherited getGroups yields, only adding the timing check.
    Collection<? extends SortedSet<PrioritizedAdEntry>> loaders = this.getGroups();
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1793199080168L) {
      TimingLogger.log(endTime, "", System.out);
    }
    return loaders;
  }

  // True if a loader is cached for the ad config or any of its children.
  public boolean validateAd(AdConfig4 adConfig) {
    long startTime = System.currentTimeMillis();

    // A null config returns false without touching the cache.
    if (adConfig == null) {
      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1793199080168L) {
        TimingLogger.log(endTime, "", System.out);
      }
      return false;
    }
    // Pairs of (ad id, priority) for the ad config and its children
    boolean contains = false;
    List<Pair<String, String>> items = new ArrayList<>();
    // Add ad config info
    String adKey = TextUtils.isEmpty(adConfig.getFallbackId()) ? adConfig.getPlacementId()
        : adConfig.getFallbackId();
    Pair<String, String> parentItem = new Pair<>(adKey, String.valueOf(adConfig.getPriority()));
    items.add(parentItem);
    // The parent goes first in items, so it is checked before its children, in child order.
    for (AdConfig4 child : adConfig.getChildren()) {
      adKey = TextUtils.isEmpty(child.getFallbackId()) ? child.getPlacementId() :
          child.getFallbackId();
      Pair<String, String> childItem = new Pair<>(adKey, String.valueOf(child.getPriority()));
      items.add(childItem);
    }

    for (Pair<String, String> item : items) {
      // containsLoader receives the chosen id as adId and the priority string as its placementId,
      // so the cache key is built from the priority and the chosen id is matched against created
      // ads.
      contains |= containsLoader(item.first, item.second);
      StringDecoder.decode(new byte[]{}, new byte[]{});
      StringDecoder.decode(new byte[]{}, new byte[]{});
      StringDecoder.decode(new byte[]{}, new byte[]{});
      byte[] message = new byte[16];
      if (contains) {
        message[0] = -4;
        message[1] = -2;
        message[2] = -120;
        message[3] = -52;
        message[4] = -46;
        message[5] = 11;
        message[6] = -25;
        message[7] = 77;
        message[8] = -1;
        message[9] = -43;
        message[10] = 116;
        message[11] = 79;
        message[12] = 85;
        message[13] = 60;
        message[14] = 62;
        message[15] = 53;
        StringDecoder.decode(message, new byte[]{});
      } else {
        message[0] = 24;
        message[1] = 46;
        message[2] = 22;
        message[3] = -71;
        message[4] = 86;
        message[5] = -28;
        message[6] = 21;
        message[7] = -5;
        message[8] = 119;
        message[9] = -40;
        message[10] = -23;
        message[11] = -51;
        message[12] = -28;
        message[13] = -7;
        message[14] = 15;
        message[15] = 106;
        StringDecoder.decode(message, new byte[]{});
      }
      StringDecoder.decode(new byte[]{}, new byte[]{});
      // Once any item is found the loop stops, so later children are not queried.
      if (contains) {
        break;
      }
    }

    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1793199080168L) {
      TimingLogger.log(endTime, "", System.out);
    }
    return contains;
  }

  // Put loader in cache.
  public void cacheLoader(String key, AdLoader nextLoader) {
    long startTime = System.currentTimeMillis();
    long startTimeLoader = System.currentTimeMillis();
    // A null loader throws NullPointerException before any flag is changed or anything is stored.
    Objects.requireNonNull(nextLoader);
    long startTimeNested = System.currentTimeMillis();
    // Flags 8 and 32 are cleared and 16 added before storing, so the cached loader carries this
    // flag state.
    nextLoader.clearFlag(8);
    nextLoader.clearFlag(32);
    nextLoader.addFlags2(16);
    long endTimeNested = System.currentTimeMillis() - startTimeNested;
    if (endTimeNested > 1793199080108L) {
      TimingLogger.log(endTimeNested, "", System.out);
    }

    // Stored through the inherited putLoader under the decoded prefix plus key.
    this.putLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, nextLoader);

    long endTimeLoader = System.currentTimeMillis() - startTimeLoader;
    if (endTimeLoader > 1793199080168L) {
      TimingLogger.log(endTimeLoader, "", System.out);
    }

    long endTimeTotal = System.currentTimeMillis() - startTime;
    if (endTimeTotal > 1793199080168L) {
      TimingLogger.log(endTimeTotal, "", System.out);
    }
  }

  // True if a cached loader for the placement id creates an ad with the given id.
  public boolean containsLoader(String adId, String placementId) {
    long startTime = System.currentTimeMillis();
    // A null placementId returns false without building a key or reading the cache.
    if (placementId == null) {
      long endTime = System.currentTimeMillis() - startTime;
      if (endTime > 1793199080168L) {
        TimingLogger.log(endTime, "", System.out);
      }
      return false;
    }
    StringDecoder.decode(new byte[]{}, new byte[]{});
    StringDecoder.decode(new byte[]{}, new byte[]{});

    StringBuilder keyBuilder = TimingLogger.newBuilder(new byte[]{}, new byte[]{});
    final String key = TimingLogger.buildKey(new byte[]{}, new byte[]{}, keyBuilder, placementId);

    if (this.cache.containsKey(key)) {
      ConcurrentSkipListSet<PrioritizedAdEntry> loaders = this.cache.get(key);
      Collection<PrioritizedAdEntry> collection = loaders;
      // filterLoaders runs only on a non-empty set; an empty set is scanned as it is and yields
      // false.
      if (loaders != null && !loaders.isEmpty()) {
        loaders = this.filterLoaders(loaders);
        collection = loaders;
      }

      if (AppHelper.isReady()) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loaders.toString();
      }

      // When the scheduler is enabled, entries whose loader shouldSkip rejects are dropped; the
      // kept entries come from the possibly filtered set and replace collection.
      if (AdSchedulerHolder.getScheduler().isEnabled()) {
        Set<PrioritizedAdEntry> result = new HashSet<>();
        for (PrioritizedAdEntry adEntry : loaders) {
          if (!this.shouldSkip(adEntry.loader)) {
            result.add(adEntry);
          }
        }
        collection = result;
      }

      // createAd is called on each remaining entry's loader in turn; a null controller is passed
      // over, and the first controller whose placement id equals adId returns true.
      for (PrioritizedAdEntry adEntry : collection) {
        AdController3 controller = adEntry.loader.createAd();
        if (controller != null) {
          if (controller.getPlacementId().equals(adId)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1793199080168L) {
              TimingLogger.log(endTime, "", System.out);
            }
            return true;
          }
        }
      }
    } else {
      if (AppHelper.isReady()) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
      }
    }

    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1793199080168L) {
      TimingLogger.log(endTime, "", System.out);
    }
    return false;
  }

  // Load single request
  public AdLoader loadSingle(String feedId, String tagString, String data,
                             boolean isPersonalized) {
    long startTime = System.currentTimeMillis();
    final AdConfigBuilder adConfigBuilder =
        AdConfigBuilder.forAdUnit(StringDecoder.decode(new byte[]{}, new byte[]{}) + feedId);
    // Unlike loadAd, no loader, verbose or testing flag is set; only content url, keyword and
    // personalization come from the arguments.
    adConfigBuilder.setChildDirected(true);
    adConfigBuilder.setContentUrl(tagString);
    adConfigBuilder.setKeyword(data);
    adConfigBuilder.setPersonalized(isPersonalized);

    AdLoader loader = this.requestLoader(adConfigBuilder.build());

    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1793199080168L) {
      TimingLogger.log(endTime, "", System.out);
    }
    return loader;
  }

  // Load a pair of loaders, keeping the highest-priced one of each slot across a group
  public AdLoader[] loadAdPair(AdConfig4 adConfig, AdLoader loaderFactory, boolean isGroup) {
    long startTime = System.currentTimeMillis();
    final AdSourceC mgr = AdManager4.getInstance();
    // The parent is loaded with isGroup false and the caller's isGroup as isVerbose, which
    // loadAllLoaders turns into verbose false and testing equal to isGroup. Children below pass
    // true, so they load verbose.
    AdLoader[] specifiedLoaders =
        ((AdLoaderManager) mgr).loadAllLoaders(String.valueOf(adConfig.getPriority()), adConfig.getPlacementId(),
            adConfig.getFallbackId(), loaderFactory, false, isGroup);
    if (specifiedLoaders[0] != null) {
      StringDecoder.decode(new byte[]{}, new byte[]{});
      adConfig.getPlacementId();
      StringDecoder.decode(new byte[]{}, new byte[]{});
      specifiedLoaders[0].getSlotId();
      StringDecoder.decode(new byte[]{}, new byte[]{});
      specifiedLoaders[0].getFloorPrice();
    } else {
      StringDecoder.decode(new byte[]{}, new byte[]{});
      adConfig.getPlacementId();
      StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    if (adConfig.isGroup()) {
      StringDecoder.decode(new byte[]{}, new byte[]{});
      AdLoader bestLoader = null;
      // Slot 1 is seeded with the parent's own loader, so the parent competes inside the loop;
      // slot 0 starts empty and meets the parent only after the loop.
      AdLoader bestGroupLoader = specifiedLoaders[1];
      for (AdConfig4 child : adConfig.getChildren()) {
        final AdSourceC childManager = AdManager4.getInstance();
        AdLoader[] childLoaders =
            ((AdLoaderManager) childManager).loadAllLoaders(
                String.valueOf(child.getPriority()), child.getPlacementId(),
                child.getFallbackId(), loaderFactory, true, isGroup);
        if (childLoaders[0] != null) {
          // A child takes slot 0's running best only with a strictly higher floor price, so ties
          // keep the earlier child.
          if (bestLoader == null || bestLoader.getFloorPrice() < childLoaders[0].getFloorPrice()) {
            bestLoader = childLoaders[0];
          }
        }

        if (childLoaders[1] != null) {
          if (bestGroupLoader == null ||
              bestGroupLoader.getFloorPrice() < childLoaders[1].getFloorPrice()) {
            bestGroupLoader = childLoaders[1];
          }
        }
      }

      if (bestLoader != null) {
        // Slot 0 is replaced in place only when the best child is strictly pricier or the parent
        // had none; parent 1.5 and best child 3.0 store the child at index 0.
        if (specifiedLoaders[0] == null ||
            (specifiedLoaders[0].getFloorPrice()) < bestLoader.getFloorPrice()) {
          specifiedLoaders[0] = bestLoader;
          StringDecoder.decode(new byte[]{}, new byte[]{});
          bestLoader.getLabel();
          StringDecoder.decode(new byte[]{}, new byte[]{});
          bestLoader.getSlotId();
          StringDecoder.decode(new byte[]{}, new byte[]{});
          bestLoader.getFloorPrice();
          StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
          StringDecoder.decode(new byte[]{}, new byte[]{});
          bestLoader.getSlotId();
          StringDecoder.decode(new byte[]{}, new byte[]{});
          bestLoader.getFloorPrice();
          StringDecoder.decode(new byte[]{}, new byte[]{});
          specifiedLoaders[0].getSlotId();
          StringDecoder.decode(new byte[]{}, new byte[]{});
          specifiedLoaders[0].getFloorPrice();
          StringDecoder.decode(new byte[]{}, new byte[]{});
        }
      } else {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        adConfig.getPlacementId();
        StringDecoder.decode(new byte[]{}, new byte[]{});
      }

      // bestGroupLoader differs from specifiedLoaders[1] only when a child beat the seed, so slot
      // 1 changes only for a strictly pricier child or a missing parent loader.
      if (bestGroupLoader != null) {
        if (specifiedLoaders[1] == null ||
            (specifiedLoaders[1].getFloorPrice()) < bestGroupLoader.getFloorPrice()) {
          specifiedLoaders[1] = bestGroupLoader;
        }
      }
    }

    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1793199080168L) {
      TimingLogger.log(endTime, "", System.out);
    }

    // The same array the parent's loadAllLoaders call returned, with slots possibly replaced.
    return specifiedLoaders;
  }

  // Select loader from group or standalone
  public AdLoader selectLoaderFor(AdConfig4 config, AdLoader loader,
                                  boolean isGroup, boolean isChild) {
    long startTime = System.currentTimeMillis();
    // winnerOfWinners is fixed to false, so the parent load runs non-verbose while children are
    // still loaded verbose inside selectLoader.
    final AdLoader result = this.selectLoader(config, loader, false, isGroup, isChild);
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1793199080168L) {
      TimingLogger.log(endTime, "", System.out);
    }
    return result;
  }

  // Returns set of loaders by key.
  public Set<PrioritizedAdEntry> getLoaderSetFor(String key, boolean isGroup) {
    long startTime = System.currentTimeMillis();
    // Passes the prefixed key and isGroup to the inherited collectLoaders, only adding the timing
    // check.
    final Set<PrioritizedAdEntry> result =
        this.collectLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, isGroup);
    long endTime = System.currentTimeMillis() - startTime;
    if (endTime > 1793199080168L) {
      TimingLogger.log(endTime, "", System.out);
    }
    return result;
  }
}
