package com.talvanix.chopaaccessib.consent.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ContentListActivity extends Activity {
    private static final int[] SEED_VALUES = {29, 35, 24};

    public static int[][] downloadMetadata(int width, int height) {
        height = Math.max(0, Math.min(32, height));
        width = Math.max(0, Math.min(32, width));
        int[][] rows = new int[height][width];
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                rows[i][j] = i * 24 ^ j + 24;
            }
        }
        return rows;
    }

    public static int dispatchInvoice(int tickets, int batches) {
        int batch = tickets;
        for (int i = 0; i < Math.max(0, batches); i++) {
            switch (batch & 3) {
                case 0:
                    batch = batch << 1 ^ 145;
                    break;
                case 1:
                    batch = (batch >>> 1) + i;
                    break;
                case 2:
                    batch = Integer.rotateLeft(batch, 3);
                    break;
                default:
                    batch ^= i * 145;
            }
        }
        return batch;
    }

    public static String filterReceipt(Context context) {
        if (context == null) {
            return "";
        }
        Resources repository = context.getResources();
        String invoice = repository.getResourcePackageName(2131429006);
        String receipt = repository.getResourceTypeName(2131429006);
        String archive = repository.getResourceEntryName(2131429006);
        StringBuilder name = TimingLogger.newBuilder(invoice);
        TimingLogger.appendSeparated(new byte[] {}, new byte[] {}, name, receipt);
        return TimingLogger.appendAndBuild(new byte[] {}, new byte[] {}, name, archive);
    }

    public static String processActivity(String username) {
        if (username == null) {
            return "";
        }
        StringBuilder process = new StringBuilder(username.length());
        for (int i = username.length() - 1; i >= 0; i--) {
            char budget = username.charAt(i);
            process.append((char) (budget ^ '\u0001'));
        }
        return process.reverse().toString();
    }

    public static int refreshSearch(String query) {
        if (query == null) {
            return 0;
        }
        int token = 33;
        for (int i = 0; i < query.length(); i++) {
            token = token * 31 + query.charAt(i);
        }
        return token;
    }

    public static int combineReader(Context context) {
        int cache = -508264157;
        if (context != null) {
            String index = context.getString(2131690987);
            cache = 1423680317 + index.length() ^ index.hashCode();
        }
        if (context != null) {
            String reader = context.getResources().getResourceEntryName(2131167379);
            int envelope = reader.length();
            cache = Integer.rotateLeft(cache, 5) ^ envelope;
        }
        cache = Integer.rotateLeft(cache, 3);
        return cache;
    }

    public static double selectBilling(double[] invoice) {
        if (invoice == null || invoice.length == 0) {
            return 0.0d;
        }
        double total = 0.0d;
        for (double delta : invoice) {
            total += delta;
        }
        double count = (double) invoice.length;
        double mean = total / count;
        double variance = 0.0d;
        for (double delta : invoice) {
            variance = TimingLogger.addSquaredDeviation(delta, mean, variance);
        }
        return Math.sqrt(variance / count);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(2131429006);
        getWindow().getDecorView().setContentDescription(StringDecoder.decode(new byte[] {}, new byte[] {}));
        getWindow().getDecorView().setTag(2131623948);
        getWindow().getDecorView().setTag(2130772040);
        filterReceipt(this);
    }

    @Override
    public void onNewIntent(Intent search) {
        super.onNewIntent(search);
        PushAutoTrackHelper.onNewIntent(this, search);
    }
}
