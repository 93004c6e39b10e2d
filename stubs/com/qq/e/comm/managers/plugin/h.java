// Stand-in for the Tencent GDT ad SDK's com.qq.e.comm.managers.plugin.h: the plugin files: the name, the folder, the version file, the copy and the check.
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class h {
    public static String 寄劾栔瘕瓹剘嫻烱 = "gdt_plugin.jar";

    public static File 艌滑(Context context) {
        File dir = context.getDir("e_qq_com_plugin", Context.MODE_PRIVATE);
        dir.mkdirs();
        return dir;
    }

    public static boolean 瑊縪(String version, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(version.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean a(InputStream in, File file) {
        try (InputStream input = in; FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean 筬薟廋鉐仭偛擳薜鷲逇(File file, Context context) {
        return file != null && file.isFile() && file.length() > 0;
    }
}
