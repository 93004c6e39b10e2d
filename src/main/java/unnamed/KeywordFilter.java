/*
 * Keeps two lazily built sets of decoded strings and reports whether a piece of text contains any
 * entry of one set as a substring. Both check methods follow the same path: start a timer, return
 * false at once for null or empty text, call initWords if their set is still null, then scan the
 * set with String.contains and return on the first hit. On every return they pass the elapsed
 * milliseconds to TimingLogger, but only when that time exceeds a fixed threshold. initWords fills
 * both sets in one pass, so the first check of either kind pays the cost of decoding every entry.
 * The public static fields are the only shared state, and nothing in the class synchronizes access
 * to them.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Every member is static, so callers use the class without creating instances. The word sets live
 * as long as the class stays loaded, and any part of the program sees the same two sets.
 */
public class KeywordFilter {
    /**
     * This set is scanned by containsPrimaryWord. It stays null until initWords runs, and because
     * it is public, code outside the class can read it, add to it or replace it.
     * CopyOnWriteArraySet copies its backing array on each add, so the long run of adds in
     * initWords costs more than with a plain set. In return, a scan always iterates a stable
     * snapshot even while another thread adds entries.
     */
    public static CopyOnWriteArraySet<String> primaryWords;
    /**
     * This set is scanned by containsSecondaryWord and follows the same lazy lifecycle as
     * primaryWords. initWords rebuilds both sets together, whichever check method triggered the
     * call.
     */
    public static CopyOnWriteArraySet<String> secondaryWords;

    /**
     * This value is decoded once, during class initialization, from its pair of byte arrays. Being
     * static final, it cannot change afterwards. An exception thrown by the decoder here would
     * surface as an ExceptionInInitializerError on the first use of KeywordFilter, before any
     * method body runs.
     */
    public static final String firstConstant = StringDecoder.decode(new byte[] {  }, new byte[] {  });
    /**
     * Decoded in the same way as firstConstant, right after it in declaration order, during the
     * same class initialization.
     */
    public static final String secondConstant = StringDecoder.decode(new byte[] {  }, new byte[] {  });

    // Builds both word sets; the elapsed time is logged only above the threshold.
    public static void initWords() {
        // The clock is read before either set is created, so the measured time covers building and
        // filling both sets. That is the cost the first check call pays when it triggers this
        // method.
        long startWordTime = System.currentTimeMillis();
        // A fresh set replaces whatever the field held, so each call discards earlier entries,
        // including any added from outside the class. The field already points at the new, still
        // empty set while the adds below run. A reader on another thread can therefore iterate a
        // set that holds only some of its entries.
        secondaryWords = new CopyOnWriteArraySet<>();
        // Each entry is decoded at call time rather than stored as a plain literal. The set
        // ignores an add whose string equals an entry already present, so the final size can be
        // smaller than the number of add calls.
        secondaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        secondaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        // primaryWords is built after secondaryWords. During the first initWords call there is a
        // span where secondaryWords is assigned and primaryWords is still null. A
        // containsPrimaryWord call on another thread in that span would see null and start its own
        // initWords.
        primaryWords = new CopyOnWriteArraySet<>();
        // A CopyOnWriteArraySet iterates in insertion order, so containsPrimaryWord tests entries
        // in the order of these add calls and stops at the first one found in the text. Reordering
        // these lines changes only which entry is found first, never the boolean result.
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        primaryWords.add(StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        // Subtracting two wall-clock readings gives the elapsed milliseconds. Because
        // currentTimeMillis follows the system clock, a clock adjustment during the build can make
        // this difference negative or inflated.
        long diffWordTime = System.currentTimeMillis() - startWordTime;
        // This fixed threshold gates the logging, so ordinary runs produce no output. For example,
        // a build that takes 40 ms gives diff 40; 40 > threshold is false, and nothing is written.
        // The same literal guards every log call in the class, so changing it here leaves the
        // checks in the other methods unchanged.
        if (diffWordTime > 1793199086963L) {
            // The measured time, an empty label and the standard output stream are handed to
            // TimingLogger, which decides what gets printed.
            TimingLogger.logElapsed(diffWordTime, "", System.out);
        }
    }

    /**
     * Returns true when text contains at least one entry of secondaryWords as a substring.
     * Matching is exact and case-sensitive, because String.contains compares chars one for one.
     * For example, with an entry "ab", text "xaby" gives true and "xAby" gives false.
     */
    public static boolean containsSecondaryWord(String text) {
        // The timer starts before the empty check, so every return path, including the early
        // false, measures from the same point.
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and zero-length text, so neither input can throw
        // here. Such calls return before the sets are touched, and they never trigger initWords.
        if (TextUtils.isEmpty(text)) {
            // On this path the elapsed time covers only the isEmpty check.
            long diff = System.currentTimeMillis() - start;
            if (diff > 1793199086963L) {
                TimingLogger.logElapsed(diff, "", System.out);
            }
            // Empty or null input counts as containing no entry, whatever the sets hold.
            return false;
        }
        // This is lazy initialization: a call that finds the field null builds the sets. initWords
        // also rebuilds primaryWords, replacing it even if it was already filled.
        if (secondaryWords == null)
            initWords();
        // The field is checked again because it is public, so other code could set it to null
        // between the two reads. A null set is treated as having no entries, which leads to the
        // false return below.
        if (secondaryWords != null) {
            // The enhanced for loop uses the set's snapshot iterator. Adds or removals made
            // meanwhile by other threads do not throw, and this scan does not see them.
            for (String s : secondaryWords) {
                // Each test is a full substring search over text. A text with no match therefore
                // costs one search per entry, while a match returns at once and skips the
                // remaining entries.
                if (text.contains(s)) {
                    // On the match path the time is taken just before returning, so it includes
                    // any lazy build plus the scan up to the matching entry.
                    long diff = System.currentTimeMillis() - start;
                    if (diff > 1793199086963L) {
                        TimingLogger.logElapsed(diff, "", System.out);
                    }
                    // true means at least one entry was found; which entry matched is not reported
                    // to the caller.
                    return true;
                }
            }
        }
        // This point is reached after every entry failed to match, or when the set was null at the
        // second check. The elapsed time here also includes any initWords run triggered by this
        // call.
        long diff = System.currentTimeMillis() - start;
        if (diff > 1793199086963L) {
            TimingLogger.logElapsed(diff, "", System.out);
        }
        // false means no entry of the set occurred anywhere in text.
        return false;
    }

    /**
     * Same contract as containsSecondaryWord, but against primaryWords: the result is true as soon
     * as any entry appears in text as a substring. primaryWords receives far more add calls in
     * initWords than secondaryWords, so a text that matches nothing does correspondingly more
     * contains searches here.
     */
    public static boolean containsPrimaryWord(String text) {
        // Timing starts first, so the logged duration on every return path includes the empty
        // check and any lazy build.
        long start = System.currentTimeMillis();
        // Null or zero-length text returns false here, before the set is read and before any call
        // to initWords.
        if (TextUtils.isEmpty(text)) {
            // The elapsed time on this early path is only the cost of the isEmpty call.
            long diff = System.currentTimeMillis() - start;
            if (diff > 1793199086963L) {
                TimingLogger.logElapsed(diff, "", System.out);
            }
            // An empty input never matches, even if the set were to hold an entry that matched
            // every text.
            return false;
        }
        // A null primaryWords triggers initWords, which also replaces secondaryWords with a
        // freshly built set. Code still holding a reference to the old secondary set keeps that
        // old instance.
        if (primaryWords == null)
            initWords();
        // Checked again because another thread or outside code may have reassigned the public
        // field after initWords returned; a null set yields false.
        if (primaryWords != null) {
            // Iteration follows insertion order and sees a snapshot taken when the loop starts.
            // For example, if the entries are "cat" then "at" and text is "hat", the first test
            // fails, the second succeeds, and the method returns true.
            for (String phrase : primaryWords) {
                // The search is case-sensitive and ignores word boundaries: an entry "at" matches
                // inside "hat", "late" and "at" alike.
                if (text.contains(phrase)) {
                    // The elapsed time at a match depends on how many entries were tested before
                    // it, so matches near the start of the insertion order return sooner.
                    long diff = System.currentTimeMillis() - start;
                    if (diff > 1793199086963L) {
                        TimingLogger.logElapsed(diff, "", System.out);
                    }
                    // The first match ends the method; the entries after it are never searched.
                    return true;
                }
            }
        }
        // On the no-match path the time covers a full scan of every entry, the slowest way through
        // this method apart from a lazy build.
        long diff = System.currentTimeMillis() - start;
        // The same threshold literal as elsewhere, so a slow full scan is logged only when it
        // exceeds that value.
        if (diff > 1793199086963L) {
            TimingLogger.logElapsed(diff, "", System.out);
        }
        // false is returned both when no entry matched and when the set was null at the second
        // check, so the caller cannot tell these cases apart.
        return false;
    }
}
